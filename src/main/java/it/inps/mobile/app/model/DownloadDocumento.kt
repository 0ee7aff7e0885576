/*
 * Pairs a PDF data string with a mutable list of strings; both start empty rather than null.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class DownloadDocumento (
    var value_DataPDF: String = "",
    var listaStringRitorno: ArrayList<String> = ArrayList()
)
