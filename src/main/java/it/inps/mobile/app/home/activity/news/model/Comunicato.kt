package it.inps.mobile.app.home.activity.news.model

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults describe one page at index 0, no bitmap or renderer yet, zero width and 100% zoom.
 */
@Keep
data class Comunicato(

    var pageBitmap: Bitmap? = null, //consentirà di memorizzare l'immagine corrente del PDF corrispondente alla pagina visualizzata.

    var pageText: String = "",

    var widthPdfViewInPixels: Int = 0,

    var zoomLevel: Float = 1f, // Inizializza il livello di zoom a 1 (dimensione 100%)

    var currentPage: Int = 0,

    var pdfRenderer: PdfRenderer? = null,

    var pageCount: Int =  1,


): Serializable
