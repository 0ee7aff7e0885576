/*
 * Builds the screen state once at construction from the SavedStateHandle. Default-constructed
 * models are used when the "pensamiDatiSelezionati" or "istituti" entries are missing. The state
 * is private, and nothing else in the class reads it or changes it.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle

import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiBeneficiUsurantiGravosiViewModel(
    context: Context?,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {
    private val state = mutableStateOf(PensamiBeneficiUsurantiGravosiState())

    init {

        val pensamiDatiSelezionati: PensamiDatiSelezionatiModel =
            savedStateHandle.get<PensamiDatiSelezionatiModel>("pensamiDatiSelezionati")
                ?: PensamiDatiSelezionatiModel()

        val istitutoSelezionato: Istituti =
            savedStateHandle.get<Istituti>("istituti") ?: Istituti()

        // Both values go in one copy, so observers never see one updated without the other.
        state.value = state.value.copy(
            pensamiDatiSelezionati = pensamiDatiSelezionati,
            istitutoSelezionato = istitutoSelezionato
        )
    }
}
