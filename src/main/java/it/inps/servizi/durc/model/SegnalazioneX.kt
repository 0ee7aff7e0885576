/*
 * Pairs a required codice with its descrizione; neither may be null.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SegnalazioneX(
  val codice: String,
  val descrizione: String,
) : Serializable
