package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaDatiAnagraficiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The personal-data step of a new web CRM request: its screen state, and the gateway address,
 * service and method with the session cookie that ServiceCallTask2 (kind 5) uses to load the
 * citizen's data for a fiscal code.
 */
class DatiAnagraficiViewModel(
    val context: Context,
    val cookie: String,
    val dettaglioEndpoint: String,
    val serviceDescriptionEndpoint: String,
    val richiesteLineaEndpoint: String
) : ViewModel() {
    val tag: String = DatiAnagraficiViewModel::class.java.simpleName

    val uiStateFlow = MutableStateFlow(NuovaRichiestaDatiAnagraficiState())
}
