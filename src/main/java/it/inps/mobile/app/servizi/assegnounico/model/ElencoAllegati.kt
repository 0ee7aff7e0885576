/*
 * Serializable record of eight nullable strings, all null by default.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ElencoAllegati (
    var DescrizioneBreve: String? = null,
    var DescrizioneEstesa: String? = null,
    var IdAllegato: String? = null,
    var IdDomanda: String? = null,
    var IdMaster: String? = null,
    var IdScheda: String? = null,
    var NomeFile: String? = null,
    var Tag: String? = null

): Serializable{}
