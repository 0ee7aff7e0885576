/*
 * Exposes a read-only StateFlow of DomandePrecedentiState whose calculation summary is read once
 * from the SavedStateHandle at construction; the class has no other method that changes it.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DomandePrecedentiViewModel(savedStateHandle: SavedStateHandle): ViewModel() {

    private val _uiState                    = MutableStateFlow(DomandePrecedentiState())
    val uiState:                                StateFlow<DomandePrecedentiState> = _uiState.asStateFlow()

    init {

        _uiState.update {
            // An absent key yields null, leaving prospettoCalcolo unset.
            it.copy(prospettoCalcolo = savedStateHandle["prospettoCalcolo"])
        }
    }
}
