/*
 * Holds user-data state in a Compose mutableStateOf that is private, so it is read and replaced
 * only through getState and setState. A load task is started on creation with the connection
 * parameters.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import common.LoadTask

class DatiUtenteViewModel(
    val context: Context?,
    val cookies: String,
    val urlSgw: String,
    val servizio: String,
    val metodo: String
) : ViewModel() {

    private val tag = "DatiUtenteViewModel"
    private val uiState  = mutableStateOf(DatiUtenteState())

    fun getState(): DatiUtenteState {
        return uiState.value
    }

    /**
     * Callers replace the whole state object, which lets Compose readers of the value see the
     * change.
     */
    fun setState(state: DatiUtenteState) {
        uiState.value = state
    }

    init {
        LoadTask(this).execute()
    }

}
