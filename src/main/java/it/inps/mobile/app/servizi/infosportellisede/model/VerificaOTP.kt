/*
 * Serializable holder for a verification result code and its two descriptions, each nullable and
 * null by default.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VerificaOTP(
    var esito: String? = null,
    var descrizioneEsito: String? = null,
    var descrizioneEsitoTedesco: String? = null
) : Serializable
