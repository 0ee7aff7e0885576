/*
 * Holds attachment data in string fields that all default to empty; every field except contentType
 * can be reassigned.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class GetSospensioneAllegatoValue(
    var file: String = "",
    val contentType: String = "",
    var idAllegato: String = "",
    var idStoricoSospensione: String = "",
    var nomeFile: String = ""
)
