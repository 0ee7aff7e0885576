/*
 * Holds a service description's state and starts a load task on creation. The state is internal,
 * so code in the same module can write it, while getState returns the current value.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import common.LoadTask

class DescrizioneServizioViewModel(
    val context: Context?,
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val getInfoPrivacy: String
) : ViewModel() {

    private val tag = "DescrizioneServizioViewModel"
    internal val uiState = mutableStateOf(DescrizioneServizioState())

    /**
     * This starts false, and nothing in this class changes it.
     */
    var isInfoPrivacy: Boolean = false

    init {
        LoadTask(this).execute()
    }

    fun getState(): DescrizioneServizioState {
        return uiState.value
    }

}
