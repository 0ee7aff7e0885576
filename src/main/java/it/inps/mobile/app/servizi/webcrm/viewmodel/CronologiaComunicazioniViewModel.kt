/*
 * Holds the state for a message history. It reads rowId and requestType from the SavedStateHandle,
 * then starts a load task, and it exposes uiState as a read-only StateFlow.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.AccessFlags
import common.LoadTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CronologiaComunicazioniViewModel(
    val context: Context?,
    savedStateHandle: SavedStateHandle,
    val cookies: String,
    val urlSgw: String,
    val servizio: String,
    val servizioNoAuth: String,
    val metodo: String,
    metodoGetAttachment: String
) : ViewModel() {

    private val tag = "CronologiaComunicazioniViewModel"
    internal val uiState = MutableStateFlow(CronologiaComunicazioniState())
    val stateFlow = uiState.asStateFlow()
    var rowId: String = ""
    var requestType: String = ""
    /**
     * This is fixed to AccessFlags.DEFAULT and is not read from the saved state, unlike rowId.
     */
    val accessoConCredenziali: Boolean = AccessFlags.DEFAULT

    init {
        // Both keys are read before the task is built, so the task starts with them set; a missing
        // key becomes an empty string.
        rowId =  savedStateHandle.get<String>("rowId")?: ""
        requestType = savedStateHandle.get<String>("requestType")?: ""
        LoadTask(this).execute()
    }
}
