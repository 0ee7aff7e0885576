/*
 * On construction, decodes the selected DomandaDisagr from a JSON string in the SavedStateHandle,
 * puts it in uiState, then starts a DisagrTask given this view model.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.PreferencesHelper
import common.DisagrTask
import common.DomandaDisagr
import o.BaseViewModel

@SuppressLint("StaticFieldLeak")
class DisagrDettaglioIstruttoriaViewModel(
    val context: Context?,
    val versioneApp: String,
    val servizioId: String?,
    val nomeServizio: String,
    val nomeMetodo: String,
    val urlToService: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    var tag: String? = null
    /**
     * Backed by Compose state, so assigning a new copy, not mutating fields, triggers
     * recomposition.
     */
    var uiState by mutableStateOf(DisagrDettaglioIstruttoriaState())
    val classKey = "javaClass"
    val selectedDomanda: DomandaDisagr?

    init {
        // Throws NullPointerException when context is null, despite the nullable parameter.
        PreferencesHelper.getPreferences(context!!, "Impostazioni")
        val gson = Gson()
        // A missing key becomes an empty string, which Gson parses to null.
        val domanda = savedStateHandle.get<String>("domanda") ?: ""
        // The serialized domanda carries "££" in place of "/"
        val domandaObj = domanda.replace("££", "/")
        val modelSelectedDomanda = object : TypeToken<DomandaDisagr>() {}.type
        selectedDomanda = gson.fromJson(domandaObj, modelSelectedDomanda)
        // Set before the task starts, so domandaSelezionata is already in place when DisagrTask is
        // created.
        uiState = uiState.copy(domandaSelezionata = selectedDomanda)

        val dettaglioIstruttoriaTask = DisagrTask(this)
        dettaglioIstruttoriaTask.execute()
    }
}
