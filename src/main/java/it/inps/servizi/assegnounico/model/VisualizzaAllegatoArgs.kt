/*
 * Immutable holder for idDomanda, numeroProtocollo and an optional, nullable list of
 * DettaglioScheda entries.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class VisualizzaAllegatoArgs(
    val idDomanda: String,
    val numeroProtocollo: String,
    val schedeMinoriJson: List<DettaglioDomanda.DettaglioScheda>?,
)
