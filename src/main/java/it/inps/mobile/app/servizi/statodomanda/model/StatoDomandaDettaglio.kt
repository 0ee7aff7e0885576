package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep

/**
 * Kept through code shrinking. No field has a default, so every value must be supplied when
 * building it.
 */
@Keep
data class StatoDomandaDettaglio(
    val codiceFiscale: String,
    val protocollo: String,
    val numeroDomanda: String,
    val dataPresentazione: String,
    val dataUltimaMovimentazione: String,
    val sede: String,
    val modalitaPresentazione: String,
    val nomePrestazione: String,
    val patronatoDomanda: String,
    val esitoDomanda: String,
    val hasPdf: Boolean
)
