/*
 * Seeds a private, Compose-observable screen state once, at construction, from three saved state
 * entries, using an empty model for any entry that is absent or null.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiRiscattiLaureaViewModel(context: Context?, serviceCode: String?, urlSgw: String, appVersion: String, savedStateHandle: SavedStateHandle) :
  CommonViewModel() {

    private val uiState = mutableStateOf(PensamiRiscattiLaureaState())

    init {
        with(savedStateHandle) {

            // Inside with, get reads savedStateHandle; the entry under istitutoPrincipale becomes
            // istitutoSelezionato, and istitutoInoccupato keeps its own field.
            this@PensamiRiscattiLaureaViewModel.uiState.value = uiState.value.copy(
                pensamiDatiSelezionati = get("pensamiDatiSelezionati") ?: PensamiDatiSelezionatiModel(),
                istitutoSelezionato = get("istitutoPrincipale") ?: Istituti(),
                istitutoInoccupato = get("istitutoInoccupato") ?: Istituti()
            )

        }
    }

}
