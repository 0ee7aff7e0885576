/*
 * Immutable state for the numeroProtocollo and codiceFiscale inputs, both empty by default, plus
 * an optional Servizio and a dialog flag.
 */
package it.inps.servizi.durc.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.io.Serializable

@Keep
data class DatiPraticaDurcState(
  val numeroProtocollo: String = "",
  val codiceFiscale: String = "",
  val servizio : Servizio? = null,
  val dialogInserireAlmenoUnCampo: Boolean = false

) : Serializable
