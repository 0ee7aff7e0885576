/*
 * Wraps one nullable Richiesta so it travels as a single object.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RicercaRichiesta(
    var datiRichiesta: Richiesta? = null
): Serializable
