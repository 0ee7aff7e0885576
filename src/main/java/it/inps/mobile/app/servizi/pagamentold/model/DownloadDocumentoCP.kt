/*
 * Carries two strings that default to empty plus a nullable java.util.ArrayList, initially null;
 * @Keep prevents shrinking.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class DownloadDocumentoCP(
    var value_DataPDF: String = "",
    var filePDFRicevuta: String = "",
    var listaStringRitorno: ArrayList<String>? = null
)
