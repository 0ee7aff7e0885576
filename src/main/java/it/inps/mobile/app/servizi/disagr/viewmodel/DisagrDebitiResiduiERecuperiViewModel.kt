/*
 * Rebuilds screen state from navigation arguments: on creation the view model reads three string
 * entries from the SavedStateHandle, decodes two as JSON with Gson and parses the third as a
 * boolean, storing each into uiState through copy.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.PreferencesHelper
import common.DomandaSelezionata
import common.RecuperoODebito

@SuppressLint("StaticFieldLeak")
class DisagrDebitiResiduiERecuperiViewModel(
    context: Context?,
    versioneApp: String,
    idServizio: String?,
    nomeServizio: String,
    nomeMetodo: String,
    urlToService: String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Compose mutable state: each copy builds a new object, and assigning it is what notifies
     * readers to recompose.
     */
    var uiState by mutableStateOf(value = DisagrDebitiResiduiERecuperiState())
    init {
        PreferencesHelper.getPreferences(context!!, "Impostazioni")

        // the saved JSON values carry "££" in place of "/"
        uiState = uiState.copy(
            domandaSelezionata = Gson().fromJson(
                (savedStateHandle.get<String>("domanda") ?: "").replace("££", "/"),
                object : TypeToken<DomandaSelezionata>() {}.type
            )
        )
        // toBoolean is true only for "true" in any letter case, so a missing entry or "yes" gives
        // false.
        uiState = uiState.copy(
            isRecupero = (savedStateHandle.get<String>("is_recupero") ?: "false").toBoolean()
        )
        // A missing entry becomes an empty string, for which Gson returns null, so the list stays
        // null; domandaSelezionata behaves the same way.
        uiState = uiState.copy(
            listaRecuperiODebiti = Gson().fromJson(
                (savedStateHandle.get<String>("lista_debiti_o_recuperi") ?: "").replace("££", "/"),
                object : TypeToken<ArrayList<RecuperoODebito>>() {}.type
            )
        )
    }
}
