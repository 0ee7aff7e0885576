/*
 * Restores the search text and the selected type from the SavedStateHandle when the object is
 * built. It exposes them as Compose state, and each change replaces that state with a copy.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import kotlinx.coroutines.Job

class AmmTrasparenteFiltriViewModel(
    context: Context?,
    sessionId: String?,
    appVersion: String,
    urlSgw: String,
    servizio: String,
    metodo: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    var job: Job? = null

    val filtriState = mutableStateOf(AmmTrasparenteFiltriState())

    /**
     * This block must come after filtriState, because it reads and writes that value. A missing
     * key gives empty search text and, through setTipologia, the type "Tutti".
     */
    init {
        val testoRicerca = savedStateHandle.get<String>("testoRicerca") ?: ""
        filtriState.value = state.copy(testoRicerca = testoRicerca)
        val tipologia = savedStateHandle.get<String>("tipologia") ?: ""
        setTipologia(tipologia)
    }

    /**
     * This getter has no backing field, so init can read it safely, and it always returns the
     * current filtriState value.
     */
    val state: AmmTrasparenteFiltriState
        get() = filtriState.value

    // Una tipologia vuota equivale a "Tutti"
    fun setTipologia(tip: String) {
        filtriState.value = state.copy(selectedTipologia = if (tip.isEmpty()) "Tutti" else tip)
    }
}
