/*
 * Holds the state for a list of incoming messages. On creation it starts a load task with the
 * cookie string, gateway URL, service and method, and it publishes its state as a read-only
 * StateFlow over uiState.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import common.LoadTask
import it.inps.mobile.app.servizi.webcrm.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ComunicazioniEntrataViewModel(
    val context: Context?,
    val cookies: String,
    val urlSgw: String,
    val servizio: String,
    val metodo: String
) : ViewModel() {

    private val tag = "StoricoRichiesteViewModel"
    internal val uiState = MutableStateFlow(ComunicazioniEntrataState())
    val stateFlow = uiState.asStateFlow()

    /**
     * This is assigned outside this class, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var comunicazioni: List<Message>

    init {
        LoadTask(this).execute()
    }
}
