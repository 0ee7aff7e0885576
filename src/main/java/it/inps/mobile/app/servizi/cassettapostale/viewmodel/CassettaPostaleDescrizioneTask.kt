/*
 * Loads the mailbox welcome page each time execute is called. It marks the state as loading and
 * restores the "do not show again" checkbox from preferences. It then posts to the gateway URL off
 * the main thread and fills the recipient and description from the first record that carries
 * either field. On failure it stores the exception message instead.
 */
package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.SessionExpiredException
import app.core.XmlRecords
import it.inps.mobile.app.servizi.cassettapostale.ui.CassettaPostaleNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the welcome page of the mailbox: the service's text and the recipient of the communications. */
class CassettaPostaleDescrizioneTask(private val model: CassettaPostaleDescrizioneViewModel) {
    fun execute() {
        // The coroutine runs on Main, so every state update happens on the UI thread; only the
        // network post moves to IO.
        model.viewModelScope.launch(Dispatchers.Main) {
            val uiState = model.uiState as kotlinx.coroutines.flow.MutableStateFlow<CassettaPostaleDescrizioneState>
            uiState.update { it.copy(loading = true, checkboxState = model.preferences.getBoolean(CassettaPostaleNavigation.PREF_NON_VISUALIZZARE, false)) }
            try {
                val records = withContext(Dispatchers.IO) { XmlRecords.post(model.context, model.urlSgw, emptyMap(), model.appVersion) }
                // If no record has either key, pagina is null, so both fields become null while
                // loading still ends as false.
                val pagina = records.firstOrNull { it["Destinatario"] != null || it["descrizione"] != null }
                uiState.update { it.copy(loading = false, destinatario = pagina?.get("Destinatario"), descrizione = pagina?.get("descrizione")) }
            } catch (e: SessionExpiredException) {
                // An expired session is put in the state without being logged, unlike the other
                // failures below.
                uiState.update { it.copy(loading = false, error = e.message) }
            } catch (e: Exception) {
                Log.e(model.logTag, "descrizione", e)
                uiState.update { it.copy(loading = false, error = e.message) }
            }
        }
    }
}
