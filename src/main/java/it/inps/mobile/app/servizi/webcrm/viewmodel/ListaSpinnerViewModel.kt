/*
 * Builds a spinner's state from a ListaItems stored under "lista" in the SavedStateHandle.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.webcrm.model.ListaItems

class ListaSpinnerViewModel(context: Context?, savedStateHandle: SavedStateHandle) : ViewModel() {
    val uiState  = mutableStateOf(ListaSpinnerState())
    init {
        // The copy sets the first constructor field of the state. A missing "lista" entry or a
        // null list inside it gives an empty list.
        uiState.value = uiState.value.copy( savedStateHandle.get<ListaItems>("lista")?.lista?: emptyList())
    }


}
