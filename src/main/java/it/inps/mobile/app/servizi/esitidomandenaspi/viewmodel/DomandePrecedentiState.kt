/*
 * Holds the calculation summary shown for a previous application, plus optional error text, with
 * no loading flag.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.esitidomandenaspi.model.ProspettoCalcoloVO

@Keep
data class DomandePrecedentiState(
    var error:                  String? = null,
    var prospettoCalcolo:       ProspettoCalcoloVO?  = null
)
