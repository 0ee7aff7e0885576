package results

import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of a ticket's live queue: the answer's ticket element gives [ticket] with the
 * people ahead in the queue (numeroCoda), the open counters (sportelliAperti) and the average
 * wait in minutes (tempoMedio). A Segnalazione element stops the parse, so the caller reads it as
 * the service's own message.
 */
class TicketResult : DefaultHandler() {
    var ticket: TicketVO? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        if (name.equals("Segnalazione", ignoreCase = true)) throw SAXException("Segnalazione")
        if (name.equals("ticket", ignoreCase = true)) ticket = TicketVO()
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val value = text.toString().trim()
        when (if (localName.isNullOrEmpty()) qName else localName) {
            "numeroCoda" -> ticket?.numCoda = value
            "sportelliAperti" -> ticket?.numSportelli = value
            "tempoMedio" -> ticket?.tempoMedio = value
        }
    }
}
