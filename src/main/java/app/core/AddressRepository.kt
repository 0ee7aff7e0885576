package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DescrizioneServizioState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Privacy notice of the web CRM in the older version of the service: [ScreenLoadTask] (kind 10)
 * reads it from the gateway and publishes it in uiState.
 */
class AddressRepository(
    val context: Context,
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val metodo: String
) : ViewModel() {
    val tag: String = AddressRepository::class.java.simpleName
    val uiState = MutableStateFlow(DescrizioneServizioState())

    fun currentState(): DescrizioneServizioState = uiState.value

    init {
        ScreenLoadTask(this).execute()
    }
}
