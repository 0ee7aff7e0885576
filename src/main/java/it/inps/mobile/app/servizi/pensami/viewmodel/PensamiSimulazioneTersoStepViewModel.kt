/*
 * Backs the third simulation step: construction restores the selections from the SavedStateHandle,
 * then starts a CaricaDatiTask with this view model, the context and the handle. State is a
 * Compose-observed data class replaced by copy, and a synchronized pending-work counter in the
 * companion drives its loading flag. generateReport launches work on the IO dispatcher, and
 * toggleShowPreDownloadDialog flips the dialog flag.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.CaricaDatiTask
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PensamiSimulazioneTersoStepViewModel(
    context: Context,
    val sessionId: String?,
    val urlSgw: String,
    val appVersion: String,
    val serviceName: String,
    val verificaScenario: String,
    generaReport: String,
    savedStateHandle: SavedStateHandle,
) : CommonViewModel() {

    var state by mutableStateOf(PensamiSimulazioneTersoStepState())

    val tag: String = "PensamiSimulazioneTersoStepViewModel"

    var loadingCount: Int = 0
        private set

    /**
     * This is a plain field outside state, so assigning it does not by itself notify Compose
     * observers.
     */
    var reportText: String = ""

    companion object {

        fun incrementLoading(model: PensamiSimulazioneTersoStepViewModel) = synchronized(model) {
            model.loadingCount++
            model.state = model.state.copy(loading = true)
        }

        fun decrementLoading(model: PensamiSimulazioneTersoStepViewModel) = synchronized(model) {
            // Loading stays true while the count is nonzero, so overlapping operations keep the
            // indicator up until the last one reports back.
            model.loadingCount--
            model.state = model.state.copy(loading = model.loadingCount != 0)
        }
    }

    init {

        state = state.copy(
            pensamiDatiSelezionati = savedStateHandle.get<PensamiDatiSelezionatiModel>(
                "pensamiDatiSelezionati"
            ) ?: PensamiDatiSelezionatiModel()
        )

        viewModelScope.launch { }

        CaricaDatiTask(this, context, savedStateHandle).execute()
    }

    fun generateReport(ct: Context, generaReport: String?) {
        // An uncaught throwable in this coroutine goes to the handler, which prints its stack
        // trace instead of letting it propagate further.
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler(
                fun(ex: kotlin.coroutines.CoroutineContext, throwable: Throwable) {
                    throwable.printStackTrace()
                }
            )
        ) {
            incrementLoading(this@PensamiSimulazioneTersoStepViewModel)
        }
    }

    fun toggleShowPreDownloadDialog() {
        // Each call flips the flag, so two calls leave the dialog as it was.
        state = state.copy(showPreDownloadDialog = !state.showPreDownloadDialog)
    }


}
