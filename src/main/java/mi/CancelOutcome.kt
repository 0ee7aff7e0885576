package mi

import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of a booking's cancellation: [success] when the answer's esito is "ok" or "true"
 * (any case), as the bookings' other answers are read. A Segnalazione element stops the parse,
 * so the caller reads it as the service's own message.
 */
class CancelOutcome : DefaultHandler() {
    var success: Boolean = false
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("Segnalazione", ignoreCase = true)) {
            throw SAXException("Segnalazione")
        }
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("esito", ignoreCase = true)) {
            val esito = text.toString().trim().lowercase()
            success = esito == "ok" || esito == "true"
        }
    }
}
