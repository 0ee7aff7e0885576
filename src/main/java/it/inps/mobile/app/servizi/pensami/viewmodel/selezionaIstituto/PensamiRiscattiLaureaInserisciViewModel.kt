/*
 * Builds the initial state of the insert screen once, from the navigation arguments in the
 * SavedStateHandle, and exposes it as a Compose MutableState. A missing argument falls back to a
 * default-constructed model or to 0. A redemption with id 0 becomes null. getState reads the
 * current value, and the init block uses that value as the base for copy, so stateFlow must be
 * declared before init.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.RiscattiLaurea

class PensamiRiscattiLaureaInserisciViewModel(
    context : Context,
    val pageTitle: String?,
    val urlSgw: String,
    val appVersion: String,
    val serviceName: String,
    val controlloPeriodoContribuzione: String,
    savedStateHandle: SavedStateHandle) : CommonViewModel() {

    val stateFlow : MutableState<PensamiRiscattiLaureaInserisciState> =
        mutableStateOf(PensamiRiscattiLaureaInserisciState())

    val logTag = "PensamiRiscattiLaureaInserisciViewModel"

    var pendingCount = 0

    init{
        // The lookup returns null when the key is absent, and that case passes through unchanged
        // as "nothing selected".
        val riscattoSelezionato = savedStateHandle.get<RiscattiLaurea>("riscattoSelezionato")
        // an id of 0 means that no redemption has been selected
        var riscattoSelezionatoNew : RiscattiLaurea?
        if(riscattoSelezionato!=null && riscattoSelezionato.id == 0)
            riscattoSelezionatoNew = null
        else
            riscattoSelezionatoNew = riscattoSelezionato

        // For example, if the arguments hold only titoloNumero=2, the result has default data and
        // institution, a null redemption and titoloNumero 2.
        val value =   getState().copy(
            pensamiDatiSelezionati = savedStateHandle.get<PensamiDatiSelezionatiModel>("pensamiDatiSelezionati") ?: PensamiDatiSelezionatiModel(),
            istitutoSelezionato = savedStateHandle.get<Istituti>("istituti")?: Istituti(),
            riscattoLaureaSelezionato = riscattoSelezionatoNew,
            titoloNumero = savedStateHandle.get<Int>("titoloNumero")?: 0
        )
      // Assigning a new copy, rather than mutating the var fields in place, is what notifies
      // Compose readers of the change.
      stateFlow.value = value
    }
    fun getState() : PensamiRiscattiLaureaInserisciState {
        return  stateFlow.value
    }
}
