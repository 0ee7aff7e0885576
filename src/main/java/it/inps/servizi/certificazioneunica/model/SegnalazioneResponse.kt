/*
 * Wraps an optional Segnalazione from the app model package, null by default.
 */
package it.inps.servizi.certificazioneunica.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SegnalazioneResponse(
    val segnalazione: it.inps.mobile.app.model.Segnalazione? = null
) : Serializable
