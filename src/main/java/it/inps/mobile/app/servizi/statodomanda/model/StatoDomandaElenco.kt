/*
 * Plain holder of six text fields about an application, each an empty string by default.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep

@Keep
data class StatoDomandaElenco(
    val descrizione: String = "",
    val dataPresentazione: String = "",
    val numeroDomanda: String = "",
    val protocollo: String = "",
    val progressivoIstanza: String = "",
    val statoDomanda: String = ""
)
