/*
 * A document result: PDF data as a string plus an optional list of returned strings.
 */
package it.inps.mobile.app.servizi.pagamentorrr.model

import java.util.ArrayList

public data class DownloadDocumentoCP (
        var value_DataPDF: String= "",
        var listaStringRitorno: ArrayList<String>?=null
)
