/*
 * Fetches a PDF through a SOAP call and opens it in an external viewer, reporting failures in the
 * view model's state. The response is SAX-parsed as a PDF result. On a SAXException it is parsed
 * again as a reported problem, whose description becomes the error. A parsed document is saved
 * through PdfSaver and shared through a FileProvider URI. Each state change is a compare-and-set
 * retry loop on viewState.
 */
package app.core

import android.content.Intent
import androidx.core.content.FileProvider
import it.inps.mobile.app.home.model.customhome.estrattocontocontributivo.DocumentoPdfVO
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import java.io.StringReader
import java.util.Properties
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.SAXException

/**
 * EstrattoContoPdfCoroutine — fetches the estratto conto PDF, writes it to a file,
 * and opens it in an external viewer via FileProvider.
 */
suspend fun estrattoContoPdfCoroutine(viewModel: HomeViewModel, requestData: String) {
    val ref = viewModel.viewState
    val ctx = viewModel.context
    // A missing file or key yields an empty URL, and the call below is still made with it.
    val pdfUrl = try {
        val properties = Properties()
        ctx.openFileInput("endpoint.properties").use { stream -> properties.load(stream) }
        properties.getProperty("endpoint_getpdf_estrattoconto") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val soapResp = ServiceGateway.call(ctx, pdfUrl, emptyMap(), requestData)
    val pdfHandler = SoapResponseHandler(6)
    try {
        val xmlReader = SAXParserFactory.newInstance().newSAXParser().xmlReader
        xmlReader.contentHandler = pdfHandler
        xmlReader.parse(InputSource(StringReader(soapResp)))
    } catch (e: SAXException) {
        // Not a PDF response: read the reported problem instead
        val segHandler = SegnalazioneHandler()
        try {
            val xmlReader = SAXParserFactory.newInstance().newSAXParser().xmlReader
            xmlReader.contentHandler = segHandler
            xmlReader.parse(InputSource(StringReader(soapResp)))
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // Falls back to the generic error text when the second parse found no segnalazione or
        // failed as well.
        val segDesc = segHandler.segnalazione?.descrizione ?: ctx.getString(R.string.msg_errore_generico)
        // compareAndSet fails if another writer changed the state after the read, so the copy is
        // rebuilt from the fresh value until it lands.
        while (true) {
            val cur = ref.value
            if (ref.compareAndSet(cur, cur.copy(isLoading = false, error = segDesc))) break
        }
        return
    } catch (e: Exception) {
        while (true) {
            val cur = ref.value
            if (ref.compareAndSet(cur, cur.copy(isLoading = false, error = ctx.getString(R.string.msg_errore_generico)))) break
        }
        return
    }
    val pdfResult = pdfHandler.result as DocumentoPdfVO
    if (pdfResult.docStream != null) {
        // The file is named from the document name, e.g. nome "ABC" gives ecc_ABC.pdf.
        val saved = PdfSaver(ctx).save(pdfResult.docStream ?: "", "ecc_${pdfResult.nome}.pdf")
        if (saved != null) {
            try {
                val uri = FileProvider.getUriForFile(ctx, "it.inps.mobile.app.servizi.fileprovider", saved)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/pdf")
                    // NEW_TASK is needed to start an activity from a non-Activity context, and the
                    // read grant lets the viewer open the content URI.
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                ctx.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                while (true) {
                    val cur = ref.value
                    if (ref.compareAndSet(cur, cur.copy(isLoading = false, error = ctx.getString(R.string.msg_errore_generico)))) break
                }
            }
        }
    } else {
        while (true) {
            val cur = ref.value
            if (ref.compareAndSet(cur, cur.copy(isLoading = false, error = ctx.getString(R.string.msg_errore_generico)))) break
        }
    }
    // Reached after success and after the error branches that do not return, so any error set
    // above is kept while loading is cleared.
    while (true) {
        val cur = ref.value
        if (ref.compareAndSet(cur, cur.copy(isLoading = false))) break
    }
}
