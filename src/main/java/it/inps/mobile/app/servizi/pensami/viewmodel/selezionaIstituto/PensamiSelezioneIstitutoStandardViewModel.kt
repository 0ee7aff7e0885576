/*
 * Fills a Compose-backed screen state once, in the constructor, from the saved state handle: the
 * selected data plus the institute stored under the istituti key, each defaulting to an empty
 * model.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel.selezionaIstituto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.Istituti
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiSelezioneIstitutoStandardViewModel(
    context: Context?,
    val serviceCode: String?,
    val urlSgw: String,
    val appVersion: String,
    val serviceName: String,
    val controlloPeriodoContribuzione: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    private val tag = "PensamiSelezioneIstitutoStandardViewModel"

    private val uiState = mutableStateOf(PensamiSelezioneIstitutoStandardState())

    private var loadingCount = 0

    /**
     * Returns the current snapshot; since its fields are var, changing them in place is not
     * observed by Compose, so updates must assign a new copy to uiState.
     */
    fun getState() = uiState.value

    init {
        with(savedStateHandle) {

            this@PensamiSelezioneIstitutoStandardViewModel.uiState.value = getState().copy(
                pensamiDatiSelezionati = get("pensamiDatiSelezionati") ?: PensamiDatiSelezionatiModel(),
                istitutoSelezionato = get("istituti") ?: Istituti()
            )
        }
    }



}
