/*
 * Holds the detail state of one other problem as Compose state and fills it once, at construction,
 * from values in the SavedStateHandle.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO

class DettaglioAltreProblematicheViewModel(savedStateHandle : SavedStateHandle) : ViewModel() {

    /**
     * With structuralEqualityPolicy, assigning a state equal to the current one does not notify
     * readers.
     */
    private val _dettaglioAltreProblematicheState =
        mutableStateOf(DettaglioAltreProblematicheState(), structuralEqualityPolicy())
    /**
     * The same mutable object, not a read-only view, so callers can also assign to it.
     */
    val uiState = _dettaglioAltreProblematicheState

    init {
        // Missing keys fall back to a new AltreProblematicheVO and false, so
        // problematicaSelezionata is never null after init.
        _dettaglioAltreProblematicheState.value = uiState.value.copy(
            problematicaSelezionata = savedStateHandle.get<AltreProblematicheVO>("altreProblematiche") ?: AltreProblematicheVO(),
            remoteLoggingEnabled = savedStateHandle.get<Boolean>("remoteLoggingEnabled") ?: false
            )
    }

}
