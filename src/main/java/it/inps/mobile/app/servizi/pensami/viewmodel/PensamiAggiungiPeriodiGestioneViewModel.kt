/*
 * Holds one PensamiAggiungiPeriodiGestioneState in Compose observable state, seeded at
 * construction from SavedStateHandle entries with empty fallbacks. Callers read it with getState
 * and replace it wholesale with setState.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiAggiungiPeriodiGestioneViewModel(
    context: Context?,
    private val baseUrl: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val serviceName: String,
    private val controlloPeriodoContribuzione: String,
    savedStateHandle: SavedStateHandle,
) : CommonViewModel () {

    private var loadCount = 0
    /**
     * Compose mutableStateOf, so any composable reading state.value recomposes when setState
     * assigns a new snapshot.
     */
    private val state = mutableStateOf(PensamiAggiungiPeriodiGestioneState())

    private val TAG = PensamiAggiungiPeriodiGestioneViewModel::class.java.simpleName
    init {
        var newState = state.value
        // copy keeps the default error and loading values, and any missing saved key falls back to
        // an empty value instead of null.
        newState = newState.copy(
            pensamiDatiSelezionati = savedStateHandle["pensamiDatiSelezionati"] ?: PensamiDatiSelezionatiModel(),
            codiceGestione = savedStateHandle["codiceGestione"] ?: "",
            descrizioneGestione = savedStateHandle["descrizioneGestione"] ?: ""
        )
        setState(newState)
    }

    fun setState(state: PensamiAggiungiPeriodiGestioneState) {
        this.state.value = state
    }

    fun getState(): PensamiAggiungiPeriodiGestioneState {
        return state.value
    }

}
