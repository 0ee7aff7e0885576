/*
 * Holds the state for the reason step of a new request. It starts a RequestTask with flagAccesso
 * and the code 2. The state is private and can be replaced only through the companion's
 * updateState.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import common.AccessFlags
import common.RequestTask

class NuovaRichiestaMotivazioneViewModel(
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val servizioNoAuth: String, //servizioNoAuth
    val metodo: String,
    val metodoRiferimentoPratica: String,
    val metodoCheckPraticalReference: String
    ) : ViewModel() {

    val tag = "NuovaRichiestaMotivazioneViewModel"
    // Current UI state
    private val uiState  = mutableStateOf(NuovaRichiestaMotivazioneState())
    /**
     * This is fixed at AccessFlags.DEFAULT and passed to the task.
     */
    val flagAccesso = AccessFlags.DEFAULT

    init {
        RequestTask(this, flagAccesso, 2).execute()
    }

    fun getState(): NuovaRichiestaMotivazioneState {
        return uiState.value
    }

    companion object {
        /**
         * A companion object may touch the private uiState, so this is the only way shown to
         * replace it from outside.
         */
        fun updateState(model: NuovaRichiestaMotivazioneViewModel, newState: NuovaRichiestaMotivazioneState) {
            model.uiState.value = newState
        }
    }

}
