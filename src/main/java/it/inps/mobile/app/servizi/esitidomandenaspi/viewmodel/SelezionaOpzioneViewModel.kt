/*
 * Exposes a read-only StateFlow of SelezionaOpzioneState whose domanda is set once, at
 * construction, from the "domanda" entry of the SavedStateHandle. If that entry is absent, domanda
 * stays null.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DomandaVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SelezionaOpzioneViewModel(context: Context, savedStateHandle: SavedStateHandle) : ViewModel() {
    val uiState = MutableStateFlow(SelezionaOpzioneState()).apply {
        update {
            it.copy(domanda = savedStateHandle.get<DomandaVO>("domanda"))
        }
    }.asStateFlow()
}
