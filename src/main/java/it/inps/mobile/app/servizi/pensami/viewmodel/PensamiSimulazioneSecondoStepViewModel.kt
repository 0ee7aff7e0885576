/*
 * Backs the second simulation step. On construction it restores the selected data from the
 * SavedStateHandle under the key pensamiDatiSelezionati, falling back to an empty model. It then
 * starts a CaricaDatiTask with this view model, the context and the same handle. Screen state sits
 * in a Compose state holder that is replaced by copy, and a synchronized counter keeps loading
 * true while any work is pending.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import common.CaricaDatiTask
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel

class PensamiSimulazioneSecondoStepViewModel(
    context: Context,
    val sessionId: String?,
    val urlSgw: String,
    val appVersion: String,
    val serviceName: String,
    val istitutiPerScenario: String,
    val controlloVerificaIstitutiScenario: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    var state by mutableStateOf(PensamiSimulazioneSecondoStepState())

    val tag: String = "PensamiSimulazioneSecondoStepViewModel"

    var loadingCount: Int = 0
        private set

    companion object {

        fun incrementLoading(model: PensamiSimulazioneSecondoStepViewModel) = synchronized(model) {
            model.loadingCount++
            model.state = model.state.copy(loading = true)
        }

        fun decrementLoading(model: PensamiSimulazioneSecondoStepViewModel) = synchronized(model) {
            // An unmatched extra call drives the count negative, which also reads as loading
            // because the flag only tests for zero.
            model.loadingCount--
            model.state = model.state.copy(loading = model.loadingCount != 0)
        }
    }

    init {

        // This runs before the task is created, so state holds the selections from the moment the
        // view model exists.
        state = state.copy(
            pensamiDatiSelezionati = savedStateHandle.get<PensamiDatiSelezionatiModel>(
                "pensamiDatiSelezionati"
            ) ?: PensamiDatiSelezionatiModel()
        )

        CaricaDatiTask(this, context, savedStateHandle).execute()
    }

}
