/*
 * Serializable holder of four non-null strings, each empty until set.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentoSelezionato (
    var fileName: String = "",
    var docTag: String = "",
    var contentType: String = "",
    var stream: String = ""
): Serializable{}
