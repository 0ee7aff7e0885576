/*
 * Backs the detail screen: on creation it reads idItem from the saved navigation arguments, stores
 * it in Compose-observable state and starts DettaglioSpettacoloSportTask with this view model.
 * Callers read and replace the whole state through getState and setState.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import o.ContextInfoProvider
import o.DettaglioSpettacoloSportTask

class DettaglioSpettacoloSportViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle
):CommonViewModel() {

    val logTag = DettaglioSpettacoloSportViewModel::class.java.simpleName
    /**
     * Held in Compose mutable state, so each replacement through setState is seen by composables
     * reading it.
     */
    private val state = mutableStateOf(DettaglioSpettacoloSportState())
    val contextInfo = ContextInfoProvider.contextInfo(context)
    val eccCode = "Ecc"
    val tempLabel = "Temp2"

    init {
        // idItem is stored and also handed to the task: the task's worker thread may not see this
        // write to the state yet.
        setState(
            state = getState().copy(
                idItem = savedStateHandle.get<String>(
                    "idItem"
                )
            )
        )
        DettaglioSpettacoloSportTask(
            viewModel = this,
            context = context,
            idItem = getState().idItem
        ).execute()
    }

    fun getState(): DettaglioSpettacoloSportState {
        return state.value
    }

    /**
     * Replaces the whole snapshot; change one field with getState().copy(...) so the other fields
     * are kept.
     */
    fun setState(state: DettaglioSpettacoloSportState) {
        this.state.value = state
    }
}
