/*
 * Holds the state of one selected other problem: error text, a loading flag, and whether remote
 * logging is enabled.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO

@Keep
data class DettaglioAltreProblematicheState(
    var error : String? = null,
    var loading : Boolean = false,
    var problematicaSelezionata : AltreProblematicheVO? = null,
    var remoteLoggingEnabled: Boolean = false
)
