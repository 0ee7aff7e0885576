package parser

import it.inps.mobile.app.servizi.assegnounico.model.Simulazione
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the single allowance's simulation answer: the monthly amount (Importo) as a
 * Simulazione, null when the answer holds none. A Segnalazione element stops the parse.
 */
class SimulazioneHandler : DefaultHandler() {
    var simulazione: Simulazione? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        if (name.equals("Segnalazione", ignoreCase = true)) throw SAXException("Segnalazione")
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.appendRange(ch, start, start + length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        if (name.equals("Importo", ignoreCase = true)) simulazione = Simulazione(text.toString().trim())
        text.setLength(0)
    }
}
