/*
 * Restores the selected data and institute from the SavedStateHandle, once in init, into a Compose
 * state holder that screens read through getState. With no setter, this class never changes the
 * snapshot after construction.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiRiscattiLaureaInoccupatoInserisciViewModel(
    context: Context,
    private val baseUrl: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val serviceName: String,
    private val controlloPeriodoContribuzione: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    private val tag = PensamiRiscattiLaureaInoccupatoInserisciViewModel::class.java.simpleName
    private var counter: Int = 0

    private val state = mutableStateOf(PensamiRiscattiLaureaInoccupatoInserisciState())

    fun getState() = state.value

    init {

        // A missing key falls back to a default-constructed model, so the screen opens empty
        // instead of failing.
        val pensamiDatiSelezionati:PensamiDatiSelezionatiModel = savedStateHandle["pensamiDatiSelezionati"] ?: PensamiDatiSelezionatiModel()
        val istitutoSelezionato: Istituti = savedStateHandle["istituti"] ?: Istituti()
        val state = getState()
        // The copy leaves error null and loading false, as in the default state.
        this.state.value = state.copy(
            pensamiDatiSelezionati = pensamiDatiSelezionati,
            istitutoSelezionato = istitutoSelezionato
        )

    }

}
