/*
 * Plain mutable holder for a document's extension, name and content, with TIFF and PDF as named
 * extension constants.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

@Keep
class Documento {

    companion object {
        const val EXT_TIFF = "TIFF"
        const val EXT_PDF = "PDF"
    }

    var estensione: String? = null
    var nome = "file_generico"
    var contenuto: String? = null
}
