/*
 * Holds an attestation as an optional Base64-encoded string, and is Serializable.
 */
package it.inps.mobile.app.servizi.consultazioneisee.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Attestazione(
    var base64Binary: String? = null
): Serializable
