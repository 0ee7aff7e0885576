/*
 * Holds the state for the request history and starts a StoricoTask on creation. The results list
 * and the private Compose state are exposed through storicoRichieste and getState/setState.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import common.StoricoTask
import it.inps.mobile.app.servizi.webcrm.model.Request

class StoricoRichiesteViewModel(
    val context: Context,
    val cookies: String,
    val urlSgw: String,
    val servizio: String,
    val metodo: String
) : ViewModel() {

    private val tag = "StoricoRichiesteViewModel"
    private val uiState  = mutableStateOf(StoricoRichiesteState())
    /**
     * This starts empty rather than lateinit, so it can be read safely before the task fills it.
     */
    var storicoRichieste: List<Request> = emptyList()

    init {
        StoricoTask(this).execute()
    }

    fun getState(): StoricoRichiesteState {
        return uiState.value
    }

    fun setState(state: StoricoRichiesteState) {
        uiState.value = state
    }
}
