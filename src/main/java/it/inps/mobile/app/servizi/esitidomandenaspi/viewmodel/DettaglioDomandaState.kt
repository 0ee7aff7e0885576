/*
 * Holds screen state for one application's detail: error text, loading flag, the detail object,
 * and string-keyed lists of expandable entries.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.esitidomandenaspi.model.CampoListaEspandibileVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DettaglioDomandaVO
import java.util.HashMap

@Keep
data class DettaglioDomandaState(
    var error: String? = null,
    var loading:                Boolean = false,
    var dettaglioDomanda:       DettaglioDomandaVO? = null,
    var listDataChild:          HashMap<String, List<CampoListaEspandibileVO>> = hashMapOf()
)
