/*
 * Builds a list of municipalities while a SAX parser walks the answer. Each element start clears a
 * shared text buffer, characters fills it, and each element end reads it. A Comune end adds the
 * open item to the list that startDocument created fresh.
 */
package hf

import gf.ComuneItem
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the municipalities answer: one ComuneItem per Comune element, named by its Nome
 * (or its own text). A Segnalazione element stops the parse.
 */
class ResponseHolder : DefaultHandler() {
    var comuni: ArrayList<ComuneItem>? = null
    private val text = StringBuilder()
    private var comune: ComuneItem? = null

    override fun startDocument() {
        comuni = ArrayList()
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        // The exception stops the parse and leaves parse() with it, while comuni keeps the items
        // added before this point.
        if (localName.equals("Segnalazione", ignoreCase = true)) throw SAXException("Segnalazione")
        if (localName.equals("Comune", ignoreCase = true)) comune = ComuneItem()
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.appendRange(ch, start, start + length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val value = text.toString().trim()
        val current = comune
        if (current != null && localName.equals("Nome", ignoreCase = true)) {
            current.nome = value
        } else if (current != null && localName.equals("Comune", ignoreCase = true)) {
            // A Comune with no Nome child takes its own trimmed text, as in <Comune>Roma</Comune>,
            // which gives "Roma". With a Nome child, the buffer holds only the text after </Nome>,
            // so a non-empty Nome is kept.
            if (current.nome.isEmpty()) current.nome = value
            comuni?.add(current)
            comune = null
        }
        // Clearing here keeps a closed child's text out of its parent's value.
        text.setLength(0)
    }
}
