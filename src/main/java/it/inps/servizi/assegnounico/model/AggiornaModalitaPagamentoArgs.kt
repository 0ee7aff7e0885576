/*
 * Immutable argument bundle of five nullable strings; isRichiedente defaults to true and
 * proprietarioIban to empty.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class AggiornaModalitaPagamentoArgs(
    val idDomanda: String?,
    val numeroProtocollo: String?,
    val dataPresentazione: String?,
    val pagoAl100: String?,
    val idMaster: String?,
    val isRichiedente: Boolean = true,
    val proprietarioIban: String = ""
)
