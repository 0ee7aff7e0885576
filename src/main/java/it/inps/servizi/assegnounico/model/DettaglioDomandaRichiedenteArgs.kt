/*
 * Immutable arguments where schede stays null unless given, so readers must handle a missing list.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class DettaglioDomandaRichiedenteArgs(
    val schede: List<Domanda.Scheda>? = null,
    val idDomanda: String = "",
    val presenzaBloccoSchedaAttivo : String = "false"
)
