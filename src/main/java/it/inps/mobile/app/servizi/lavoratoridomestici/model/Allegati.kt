/*
 * An attachment record in which only the file name can be reassigned.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class Allegati(
    val idAllegato: String,
    val idStoricoSospensione: String,
    var nomeFile: String
)
