/*
 * Pairs a nullable IDFeedback with a nested EsitoOperazione; every field defaults to null, so an
 * instance can be built with no arguments.
 */
package it.inps.mobile.app.servizi.consultazioneconguagli.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InserimentoFeedback(
    var IDFeedback: String? = null,
    var esitoOperazione: EsitoOperazione? = null
) : Serializable {
    /**
     * This nested type is separate from UltimoFeedback.EsitoOperazione, so the two are not
     * interchangeable.
     */
    @Keep
    data class EsitoOperazione(
        var Stato: String? = null,
        var Codice: String? = null
    ) : Serializable
}
