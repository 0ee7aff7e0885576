/*
 * Immutable argument bundle pairing a nullable DettaglioScheda with a required idScheda;
 * tipoSoggetto defaults to empty.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class AggiungiAllegatoArgs(
    val idDomanda: String?,
    val numeroProtocollo: String?,
    val schedaMinoreJson: DettaglioDomanda.DettaglioScheda?,
    val idScheda: String,
    val tipoSoggetto: String = ""
)
