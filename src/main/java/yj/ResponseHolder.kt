package yj

import it.inps.mobile.app.servizi.pagamentold.model.DownloadDocumentoCP
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the payment-receipt answer: the receipt PDF arrives as Base64 text in
 * filePDFRicevuta. A Segnalazione element stops the parse, so the caller reads it as the
 * service's own message.
 */
class ResponseHolder : DefaultHandler() {
    var documento: DownloadDocumentoCP? = null
    private val text = StringBuilder()

    override fun startDocument() {
        documento = DownloadDocumentoCP()
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if (localName.equals("Segnalazione", ignoreCase = true)) throw SAXException("Segnalazione")
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.appendRange(ch, start, start + length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        when (localName) {
            "filePDFRicevuta" -> documento?.filePDFRicevuta = text.toString().trim()
            "value_DataPDF" -> documento?.value_DataPDF = text.toString().trim()
        }
    }
}
