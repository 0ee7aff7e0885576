package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * History of one web CRM request in the older version of the service: [ScreenLoadTask] (kind 8)
 * asks the gateway for rowId and type, through the signed-in service when useServizio is set, else
 * through the one without credentials, and publishes the answer in stateFlow.
 */
class CaseRepository(
    val context: Context,
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val servizioAlt: String,
    val metodo: String,
    val rowId: String,
    val type: String,
    val useServizio: Boolean
) : ViewModel() {
    val tag: String = CaseRepository::class.java.simpleName
    val stateFlow = MutableStateFlow(CronologiaComunicazioniState())

    init {
        ScreenLoadTask(this).execute()
    }
}
