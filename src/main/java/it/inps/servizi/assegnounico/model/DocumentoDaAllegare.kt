/*
 * Mutable, serializable record of five nullable Strings; MaxFileSize is text, so numeric use needs
 * parsing first.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentoDaAllegare(
    var DescrizioneTag: String? = null,
    var MaxFileSize: String? = null,
    var Nota1: String? = null,
    var Nota2: String? = null,
    var TagDocumento: String? = null
) : Serializable
