package app.core

import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaSedeContattiState

/**
 * Office and contacts step of a new web CRM request in the older version of the service:
 * [ScreenLoadTask] kind 18 asks the gateway for the office competent for istat and cap, then kind
 * 19 for the list of offices, through the signed-in service unless useAlternate is set.
 */
class NuovaRichiestaViewModel(
    val endpoint: String,
    val cookie: String?,
    val serviceName: String,
    val serviceNameAlt: String,
    val methodName: String,
    val methodNameAlt: String,
    val rowId: String,
    val istat: String?,
    val cap: String?,
    val useAlternate: Boolean
) : ViewModel() {
    val tag: String = NuovaRichiestaViewModel::class.java.simpleName
    var state = NuovaRichiestaSedeContattiState()
        private set
    var sedi: ArrayList<SedeCompetenza> = ArrayList()

    fun updateState(newState: NuovaRichiestaSedeContattiState) {
        state = newState
    }

    init {
        ScreenLoadTask(this, 18).execute()
    }
}
