/*
 * Mutable document-download result: the two PDF strings default to empty, and the returned string
 * list defaults to null.
 */
package it.inps.servizi.pagamentild.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class DownloadDocumentoCP(
    var value_DataPDF: String = "",
    var filePDFRicevuta: String = "",
    var listaStringRitorno: ArrayList<String>? = null
)
