/*
 * Backs the contribution list: init reads keyPosizioneAssicurativa and addToBack from the saved
 * arguments, records both in Compose state and starts ListaContributiTask only when a key is
 * present. State is read and replaced whole through getState and setState.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import o.ContextInfoProvider
import o.ListaContributiTask

class ListaContributiViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {
    val logTag = ListaContributiViewModel::class.java.simpleName
    private val state = mutableStateOf(ListaContributiState())
    val contextInfo = ContextInfoProvider.contextInfo(context)
    val eccCode = "Ecc"
    val tempLabel = "Temp2"

    init {
        val keyPos = savedStateHandle.get<String>("keyPosizioneAssicurativa")
        // A missing addToBack argument falls back to true, the same as the state default.
        val addToBack = savedStateHandle.get<Boolean>("addToBack") ?: true
        setState(
            getState().copy(
                keyPosizioneAssicurativa = keyPos,
                addToBack = addToBack
            )
        )
        // Without a key no task runs, so the state keeps its defaults: loading false, no error and
        // no contributi.
        keyPos?.let {
            ListaContributiTask(
                viewModel = this,
                context = context,
                keyPosizioneAssicurativa = keyPos
            ).execute()
        }
    }

    fun getState(): ListaContributiState {
        return state.value
    }

    fun setState(state: ListaContributiState) {
        this.state.value = state
    }
}
