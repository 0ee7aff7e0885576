/*
 * Builds the view model for the periods screen and starts its data load. The init block runs in a
 * fixed order: it reads the endpoint, sets the tag, and restores the relationship passed in saved
 * state. Only then does it start the loading task. All state goes through one observable holder,
 * and each update swaps in a new copy of the state.
 */
package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import android.content.Context

import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

import java.util.Properties

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.PreferencesHelper
import com.google.gson.Gson
import common.LoadDataTask
import kotlinx.coroutines.Job

class EstrattoContoLDPeriodiViewModel(
    val context: Context?,
    savedStateHandle: SavedStateHandle,
    val versioneApp: String,
    val initialData: String?
) : ViewModel() {

    /**
     * With structural equality, assigning a state equal to the current one, such as
     * `setState(state.copy())`, does not notify observers.
     */
    val stateHolder: MutableState<EstrattoContoLDPeriodiState> =
        mutableStateOf(EstrattoContoLDPeriodiState(), structuralEqualityPolicy())

    val state: EstrattoContoLDPeriodiState get() = stateHolder.value

    fun setState(newState: EstrattoContoLDPeriodiState) {
        stateHolder.value = newState
    }

    var job: Job? = null
    var log: String? = null
    val endpoint_elenco_periodi: String
    val tag: String

    init {
        // The endpoint is read from a properties file in the app's private storage; empty if missing.
        var endpoint = ""
        try {
            // A null context or a missing file is caught below, leaving the endpoint empty.
            val stream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            val property = properties.getProperty("endpoint_elenco_periodi")
            if (property != null) {
                endpoint = property
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpoint_elenco_periodi = endpoint

        PreferencesHelper.getPreferences(context!!, "Impostazioni")
        tag = "EstrattoContoLDPeriodiViewModel"

        // Only a non-empty JSON string is parsed into the relationship; otherwise `rapporto` keeps
        // its default of null.
        if (!savedStateHandle.get<String>("rapportoPeriodi").isNullOrEmpty()) {
            setState(
                state.copy(
                    rapporto = Gson().fromJson(
                        savedStateHandle.get<String>("rapportoPeriodi"),
                        object : TypeToken<RapportoLavoroDomestico>() {}.type
                    )
                )
            )
        }

        // The task is created after the endpoint, tag and relationship are assigned, so it
        // receives a view model whose fields are already set.
        LoadDataTask(this).execute(*arrayOfNulls<Void>(0))
    }
}
