/*
 * Wraps one document string that defaults to empty, never null.
 */
package it.inps.servizi.gestione730.model

import androidx.annotation.Keep

@Keep
data class DettaglioEsitoStampa(
  var documento: String = ""
)
