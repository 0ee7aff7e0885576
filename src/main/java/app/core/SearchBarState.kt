package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.RicercaRichiestaState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The search of a web request by fiscal code, protocol and request number (its search bar): the
 * search ([BackgroundRequestTask] 3) asks the gateway (Servizio/Metodo at [endpoint]) and keeps the
 * outcome in [uiState].
 */
class SearchBarState(
    val context: Context,
    val cookie: String?,
    val endpoint: String?,
    val servizio: String,
    val metodo: String
) : ViewModel() {
    val tag: String = SearchBarState::class.java.simpleName
    val uiState = MutableStateFlow(RicercaRichiestaState())
    val stateFlow: StateFlow<RicercaRichiestaState> get() = uiState
}
