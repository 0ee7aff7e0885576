/*
 * Seeds the list screen's Compose state from navigation arguments when the view model is
 * constructed. It reads the same keys as the insert screen but leaves out the redemption and the
 * title number.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiRiscattiLaureaListaViewModel(
    context : Context,
    pageTitle: String?,
    urlSgw: String,
    appVersion: String,
    savedStateHandle: SavedStateHandle) : CommonViewModel() {

    val stateFlow : MutableState<PensamiRiscattiLaureaListaState> =
        mutableStateOf(PensamiRiscattiLaureaListaState())

    init{
        // A missing entry is replaced with a default model, so both state fields are never null.
        // Copying from the initial state keeps error null and loading false.
        val value =   stateFlow.value.copy(
            pensamiDatiSelezionati = savedStateHandle.get<PensamiDatiSelezionatiModel>("pensamiDatiSelezionati") ?: PensamiDatiSelezionatiModel(),
            istitutoSelezionato = savedStateHandle.get<Istituti>("istituti")?: Istituti(),
        )
      stateFlow.value = value
    }
}
