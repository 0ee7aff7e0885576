/*
 * Collects one document from a SAX parse: a documento element creates the Documento, and each
 * closing name, extension or content element copies into it the text gathered since the last
 * opening tag. A segnalazione element aborts the parse by exception.
 */
package parser

import it.inps.mobile.app.model.Documento
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of a document answer: `<documento><nome|nomeFile>..</..><estensione>..</estensione>
 * <contenuto|stream>Base64</..></documento>`. A `<segnalazione>` instead throws SAXException, so the
 * caller parses the same answer again with SegnalazioneHandler.
 */
class DocumentoResult : DefaultHandler() {
    var documento: Documento? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        val name = qName ?: localName
        if (name == "segnalazione") throw SAXException("segnalazione")
        if (name == "documento") documento = Documento()
        // Cleared at each opening tag so a closing leaf element sees only its own characters.
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        // Elements closed before any documento element are ignored.
        val doc = documento ?: return
        when (qName ?: localName) {
            "nome", "nomeFile" -> doc.nome = text.toString()
            "estensione" -> doc.estensione = text.toString()
            "contenuto", "stream" -> doc.contenuto = text.toString()
        }
    }
}
