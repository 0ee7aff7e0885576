/*
 * Serializable holder for a feedback record whose fields are all nullable, unparsed strings
 * defaulting to null, plus a nested EsitoOperazione outcome.
 */
package it.inps.mobile.app.servizi.instantfeedback.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UltimoFeedback(

    var Presente: String?                 = null,
    var Data: String?                     = null,
    var Giudizio: String?                 = null,
    var Commento: String?                 = null,
    var IDFeedback: String?               = null,
    var esitoOperazione: EsitoOperazione? = null

): Serializable{

    /**
     * Distinct from InserimentoFeedback.EsitoOperazione despite the same shape, so a value of one
     * type cannot be passed where the other is expected.
     */
    @Keep
    data class EsitoOperazione(

        var Stato: String?  = null,
        var Codice: String? = null

    ) : Serializable
}
