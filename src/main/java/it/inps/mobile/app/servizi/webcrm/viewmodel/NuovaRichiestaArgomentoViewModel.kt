/*
 * Holds the state for picking the topic of a new request. On creation it starts a RequestTask with
 * AccessFlags.DEFAULT, and getState returns the current value.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import common.AccessFlags
import common.RequestTask

class NuovaRichiestaArgomentoViewModel(
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val servizioNoAuth: String,
    val metodo: String
): ViewModel() {

    private val tag = "NuovaRichiestaArgomentoViewModel"
    internal val uiState  = mutableStateOf(NuovaRichiestaArgomentoState())

    init {
        // The access flag here is always AccessFlags.DEFAULT, whatever cookies are passed.
        RequestTask(this, AccessFlags.DEFAULT).execute()
    }

    fun getState(): NuovaRichiestaArgomentoState {
        return uiState.value
    }
}
