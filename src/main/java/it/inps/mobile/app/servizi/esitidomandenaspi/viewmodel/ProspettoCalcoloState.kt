/*
 * Holds the UI state for a calculation summary: error text, a loading flag, the loaded
 * ProspettoCalcoloVO and expandable-list children keyed by string.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.esitidomandenaspi.model.CampoListaEspandibileVO
import it.inps.mobile.app.servizi.esitidomandenaspi.model.ProspettoCalcoloVO
import java.util.HashMap

@Keep
data class ProspettoCalcoloState(
    var error: String? = null,
    var loading: Boolean = false,
    var prospettoCalcoloVO: ProspettoCalcoloVO? = null,
    var listDataChild: HashMap<String, List<CampoListaEspandibileVO>?> = HashMap(),
)
