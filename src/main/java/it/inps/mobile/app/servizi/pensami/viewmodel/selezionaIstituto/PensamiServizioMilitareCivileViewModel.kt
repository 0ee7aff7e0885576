/*
 * Fills a Compose-backed screen state once, in the constructor, from the saved state handle, and
 * keeps a counter of operations in progress so the loading flag covers overlapping ones.
 * beginLoading and endLoading, called in pairs, update both under the model's lock.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiServizioMilitareCivileViewModel(
    context: Context?,
    val serviceCode: String?,
    val urlSgw: String,
    val appVersion: String,
    val serviceName: String,
    val gestioniPerServizioMilitare: String,
    val controlloPeriodoContribuzione: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    private val tag = "PensamiServizioMilitareCivileViewModel"

    private val uiState = mutableStateOf(PensamiServizioMilitareCivileState())

    private var loadingCount = 0

    fun getState() = uiState.value


    init {
        with(savedStateHandle) {

            this@PensamiServizioMilitareCivileViewModel.uiState.value = getState().copy(
                pensamiDatiSelezionati = get("pensamiDatiSelezionati") ?: PensamiDatiSelezionatiModel(),
                istitutoSelezionato = get("istituti") ?: Istituti()
            )
        }
    }

    companion object {
        // Loading stays on until every started operation has ended.
        private fun beginLoading(model: PensamiServizioMilitareCivileViewModel) {
            // Locking on the model makes the counter change and the state write one step, so two
            // threads calling these at once do not interleave between them.
            synchronized(model) {
                model.loadingCount++
                model.uiState.value = model.getState().copy(loading = true)
            }
        }

        private fun endLoading(model: PensamiServizioMilitareCivileViewModel) {
            synchronized(model) {
                model.loadingCount--
                model.uiState.value = model.getState().copy(loading = model.loadingCount != 0)
            }
        }
    }


}
