/*
 * Carries an identifier plus a nested two-field result, all nullable with null defaults.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InserimentoFeedback(
        var IDFeedback: String? = null,
        var esitoOperazione: EsitoOperazione? = null
) : Serializable {

    /**
     * Separate type from UltimoFeedback's identically shaped result class.
     */
    @Keep
    data class EsitoOperazione(
            var Stato: String? = null,
            var Codice: String? = null
    ) : Serializable
}
