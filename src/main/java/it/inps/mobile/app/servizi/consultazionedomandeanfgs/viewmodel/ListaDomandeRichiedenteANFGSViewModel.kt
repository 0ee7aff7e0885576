/*
 * Holds the ANFGS request-list screen state and starts its loads as soon as it is built. The
 * constructor reads two endpoints from the private endpoint.properties file, copies one saved
 * preference into the state, then runs a list task and an information task, each receiving this
 * view model. The state is replaced whole through setState with copied values, and the progress
 * methods keep a pending-work counter in step with the loading flag.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel

import android.content.Context

import java.util.Properties

import kotlinx.coroutines.Job
import o.InformazioniANFGSTask
import androidx.compose.runtime.structuralEqualityPolicy
import app.core.PreferencesHelper
import o.ListaDomandeANFGSTask
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class ListaDomandeRichiedenteANFGSViewModel(val context: Context, val versioneApp: String, val origine: String?) :
    ViewModel() {
    var navigator: Job? = null

    var contenuto: String? = null

    /**
     * With structural equality, setting a state equal to the current one is not reported as a
     * change.
     */
    private val stateFlow =
        mutableStateOf(ListaDomandeRichiedenteANFGSState(), structuralEqualityPolicy())

    val listaDomandeEndpoint: String

    val informazioniEndpoint: String

    fun getState(): ListaDomandeRichiedenteANFGSState {
        return stateFlow.value as ListaDomandeRichiedenteANFGSState
    }

    fun setState(state: ListaDomandeRichiedenteANFGSState) {
        stateFlow.value = state
    }

    init {
        // A missing key, or any failure opening or parsing the file, leaves the endpoint empty.
        this.listaDomandeEndpoint = try {
            val inputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            inputStream.use { properties.load(it) }
            properties.getProperty(
                "endpoint_consultazionedomandeanfgs_lista_domande",
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        var informazioniEndpoint: String = ""
        try {
            val inputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            inputStream.use { properties.load(it) }
            informazioniEndpoint = properties.getProperty(
                "endpoint_consultazionedomandeanfgs_informazioni",
                informazioniEndpoint
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.informazioniEndpoint = informazioniEndpoint
        var state = getState().copy(
            onBackFinish = PreferencesHelper.getPreferences(context, "Impostazioni")
                .getBoolean("disagr_non_visualizzare_descrizione_settings", false)
        )

        setState(state)
        // Both endpoint fields are assigned before this is handed to the tasks.
        ListaDomandeANFGSTask(this).execute()
        InformazioniANFGSTask(this).execute()
    }

    fun decrementProgress() {
        // Loading is judged on the count before the decrement: 2 becomes 1 and loading stays true,
        // while 1 becomes 0 and loading turns false.
        synchronized(this) { setState(getState().copy(loading = (getState().progress > 1), progress = (getState().progress - 1))) }
    }

    fun incrementProgress() {
        // Locking on the view model keeps concurrent read-copy-write calls from losing an update.
        synchronized(this) {
            setState(
                getState().copy(
                    loading = true,
                    progress = (getState().progress + 1)
                )
            )
        }
    }
}
