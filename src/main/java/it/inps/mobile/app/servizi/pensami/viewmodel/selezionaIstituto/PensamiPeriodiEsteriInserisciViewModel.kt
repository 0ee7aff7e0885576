/*
 * Builds the state for the foreign-period insertion screen. On construction it reads the selected
 * data, the chosen institute and the foreign period from the SavedStateHandle. It copies them into
 * a Compose-observable holder that readers poll through getState. No setter is exposed, so the
 * value changes only inside init.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.PeriodoEstero

class PensamiPeriodiEsteriInserisciViewModel(
    context: Context,
    private val baseUrl: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val serviceName: String,
    private val controlloPeriodoContribuzione: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    private val tag = PensamiPeriodiEsteriInserisciViewModel::class.java.simpleName
    private var counter: Int = 0

    private val state = mutableStateOf(PensamiPeriodiEsteriInserisciState())

    fun getState() = state.value

    init {

        // Keys must match those the caller saved; an absent key quietly yields a
        // default-constructed model, not an error.
        val pensamiDatiSelezionati:PensamiDatiSelezionatiModel = savedStateHandle["pensamiDatiSelezionati"] ?: PensamiDatiSelezionatiModel()
        val istitutoSelezionato: Istituti = savedStateHandle["istituti"] ?: Istituti()
        val periodoEstero: PeriodoEstero = savedStateHandle["periodoEstero"] ?: PeriodoEstero()
        val state = getState()
        // Assigning a new copy, rather than mutating the old value, is what notifies Compose
        // readers.
        this.state.value = state.copy(
            pensamiDatiSelezionati = pensamiDatiSelezionati,
            istitutoSelezionato = istitutoSelezionato,
            periodoEstero = periodoEstero
        )

    }

}
