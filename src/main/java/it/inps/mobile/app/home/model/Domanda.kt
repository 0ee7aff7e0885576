/*
 * Question record with code, description and answer strings, all defaulting to empty rather than
 * null.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Domanda(

    var codice: String = "",

    var descrizione: String = "",

    var risposta: String = "",

    ) : Serializable {

    /**
     * Mixes all three fields by a factor of 31 each step, so three empty strings hash to 0.
     */
    override fun hashCode(): Int {
        var result = codice.hashCode()
        result = 31 * result + descrizione.hashCode()
        result = 31 * result + risposta.hashCode()
        return result
    }

}
