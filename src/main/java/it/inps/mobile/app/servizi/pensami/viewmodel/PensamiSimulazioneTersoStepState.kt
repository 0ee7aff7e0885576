/*
 * Snapshot of the third step's screen: error and loading flags, the restored selections, the
 * scenario list, whether to go back on error (true by default), the pre-download dialog flag and a
 * replaced XML string.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.Scenario
import java.util.ArrayList

@Keep
data class PensamiSimulazioneTersoStepState(
    var error: String? = null,
    var loading: Boolean = false,
    var pensamiDatiSelezionati: PensamiDatiSelezionatiModel = PensamiDatiSelezionatiModel(),
    var arrayVerificaScenario: ArrayList<Scenario> = arrayListOf(),
    var backOnError: Boolean = true,
    val showPreDownloadDialog: Boolean = false,
    val stringXmlReplacedPerTutteLePensioni: String = ""
)
