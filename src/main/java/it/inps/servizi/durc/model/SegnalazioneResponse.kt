/*
 * Wraps one optional Segnalazione in a Serializable response object, null when absent.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep
import it.inps.mobile.app.model.Segnalazione
import java.io.Serializable

@Keep
data class SegnalazioneResponse(
  val segnalazione: Segnalazione? = null
) : Serializable
