/*
 * Holds the Compose-observed state for the first simulation step and, as soon as it is
 * constructed, starts two RecuperoCatalogoTask runs, each given this view model, the context and a
 * different numeric argument. The companion's increment and decrement functions keep a count of
 * pending work that drives the loading flag.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import common.RecuperoCatalogoTask
import it.inps.mobile.app.home.viewmodel.CommonViewModel

class PensamiSimulazionePrimoStepViewModel(
    context : Context,
    val sessionId : String?,
    val urlSgw : String,
    val appVersion : String,
    val serviceName : String,
    val catalogoUltimoLavoroSvolto : String,
    val catalogoGestioni : String,
    val controlloVerificaScenario : String
) : CommonViewModel() {

    /**
     * Replace this with a copy rather than mutating its fields, because only assignment through
     * this delegate notifies Compose observers.
     */
    var state by mutableStateOf(PensamiSimulazionePrimoStepState())

    val tag: String = "PensamiSimulazionePrimoStepViewModel"

    var loadingCount: Int = 0
        private set

    companion object {

        /**
         * Locking on the model stops concurrent callers from losing an update, and any increment
         * turns loading on, for example moving the count from 0 to 1.
         */
        fun incrementLoading(model: PensamiSimulazionePrimoStepViewModel) = synchronized(model) {
            model.loadingCount++
            model.state = model.state.copy(loading = true)
        }

        fun decrementLoading(model: PensamiSimulazionePrimoStepViewModel) = synchronized(model) {
            // Loading clears only when the count returns to zero: with two pending, the first
            // decrement leaves 1 and loading stays true, and the second leaves 0 and clears it.
            model.loadingCount--
            model.state = model.state.copy(loading = model.loadingCount != 0)
        }
    }

    init {
        // Both tasks are started back to back without waiting, so this code does not fix which one
        // finishes first.
        RecuperoCatalogoTask(
            this,
            context,
            6
        ).execute()
        RecuperoCatalogoTask(
            this,
            context,
            5
        ).execute()
    }

}
