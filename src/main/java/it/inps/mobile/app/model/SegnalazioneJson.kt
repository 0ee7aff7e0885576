/*
 * Serializable wrapper holding one code-and-description pair under a segnalazione field.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SegnalazioneJson(
    val segnalazione: Segnalazione
): Serializable {
    /**
     * Unlike the top-level Segnalazione, these fields have no defaults.
     */
    @Keep
    data class Segnalazione(
        val codice: String,
        val descrizione: String
    ): Serializable
}
