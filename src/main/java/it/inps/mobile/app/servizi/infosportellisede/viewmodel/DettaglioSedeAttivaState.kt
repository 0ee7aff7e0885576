/*
 * Mutable data class whose twelve fields are all nullable and default to null, so a no-argument
 * instance is valid and readers must null-check every value, the four Double fields included.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep

@Keep
data class DettaglioSedeAttivaState (
    var santoPatrono: String? = null,
    var contattiFax: String? = null,
    var contattiTelefono: String? = null,
    var contattiIndirizzo: String? = null,
    var codiceSede: String? = null,
    var denominazione: String? = null,
    var latitudine: Double? = null,
    var longitudine: Double? = null,
    var latitudineCorr: Double? = null,
    var longitudineCorr: Double? = null,
    var sportelliPrenotabili: String? = null,
    var idPuntoINPS: String? = null
)
