/*
 * Holds a result with its description and two other values, every field a nullable string
 * defaulting to null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WaitingRequestsNumber(
    var Esito: String? = null,
    var Descrizione_esito: String? = null,
    var WaitingRequestsNumber: String? = null,
    var comunicazioniSempliciNonLette: String? = null
) : Serializable
