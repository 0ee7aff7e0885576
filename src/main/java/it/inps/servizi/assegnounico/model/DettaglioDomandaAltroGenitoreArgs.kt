/*
 * Immutable arguments where presenzaBloccoSchedaAttivo is a String defaulting to the text "false",
 * not a Boolean.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class DettaglioDomandaAltroGenitoreArgs(
    val schede: List<Domanda.Scheda>? = null,
    val idDomanda: String = "",
    val presenzaBloccoSchedaAttivo : String = "false"
)
