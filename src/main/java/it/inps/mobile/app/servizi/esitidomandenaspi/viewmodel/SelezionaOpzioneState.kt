/*
 * Holds the UI state for option selection: optional error text, a loading flag and the DomandaVO
 * being shown.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DomandaVO

@Keep
data class SelezionaOpzioneState(
    var error: String? = null,
    var loading: Boolean = false,
    var domanda: DomandaVO? = null
)
