/*
 * Holds a selected file: name, tag, content type and base64 string.
 */
package it.inps.servizi.bonusnido.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * All fields default to empty strings.
 */
@Keep
data class DocumentoSelezionatoBonusNido(
    var fileName: String = "",
    var docTag: String = "",
    var contentType: String = "",
    var base64: String = ""
) : Serializable
