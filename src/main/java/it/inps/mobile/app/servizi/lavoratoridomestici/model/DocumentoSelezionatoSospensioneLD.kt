/*
 * Carries one selected file as name, tag, content type and Base64 content, all nullable and
 * initially null.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentoSelezionatoSospensioneLD(
    var fileName: String? = null,
    var docTag: String? = null,
    var contentType: String? = null,
    var base64: String? = null
                                            ): Serializable
