/*
 * Serializable, mutable record of seven nullable String fields, each defaulting to null, so
 * callers must null-check every value they read.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentoAllegato(
    var DescrizioneBreve: String? =null,
    var DescrizioneEstesa: String? = null,
    var IdAllegato: String? = null,
    var IdDomanda: String? = null,
    var IdScheda: String? = null,
    var NomeFile: String? = null,
    var Tag: String? = null
) : Serializable
