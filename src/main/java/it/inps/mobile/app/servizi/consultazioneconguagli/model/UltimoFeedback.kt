/*
 * Holds five nullable strings plus a nested EsitoOperazione, all defaulting to null, so a value
 * that is never set stays null rather than empty.
 */
package it.inps.mobile.app.servizi.consultazioneconguagli.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UltimoFeedback(
    var Presente: String? = null,
    var Data: String? = null,
    var Giudizio: String? = null,
    var Commento: String? = null,
    var IDFeedback: String? = null,
    var esitoOperazione: EsitoOperazione? = null
) : Serializable {
    /**
     * Same fields as InserimentoFeedback.EsitoOperazione but a distinct type, so values must be
     * copied field by field between them.
     */
    @Keep
    data class EsitoOperazione(
        var Stato: String? = null,
        var Codice: String? = null
    ) : Serializable
}
