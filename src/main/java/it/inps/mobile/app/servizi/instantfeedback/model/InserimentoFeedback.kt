/*
 * Serializable holder that pairs a nullable feedback ID with a nested EsitoOperazione; the nested
 * class must also be Serializable for the whole object to serialize.
 */
package it.inps.mobile.app.servizi.instantfeedback.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InserimentoFeedback(

    var IDFeedback: String?                   = null,
    var esitoOperazione: EsitoOperazione? = null

): Serializable{

    @Keep
    data class EsitoOperazione(

        var Stato: String?  = null,
        var Codice: String? = null

    ) : Serializable
}
