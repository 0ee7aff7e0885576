package app.core

import it.inps.mobile.app.servizi.webcrm.model.Esito
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * Reads the outcome of a gateway submission (`<Esito>` and `<Descrizione_esito>`, in either
 * spelling) into [esito]; it stays null when the answer holds no outcome. [kind] names the
 * submission: 0 the check of a case reference, 2 a reply to an incoming communication, 3 a reply to a
 * request. An error answer (`<segnalazione>`) throws, so its caller reads it as one.
 */
class ResponseHandler(val kind: Int) : DefaultHandler() {
    var esito: Esito? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((qName ?: localName).equals("segnalazione", true)) throw SAXException()
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = (qName ?: localName ?: "").lowercase()
        val value = text.toString().trim()
        // A container element of the same name closes with only white space: it keeps the value read.
        if (value.isNotEmpty()) {
            when (name) {
                "esito" -> (esito ?: Esito().also { esito = it }).esito = value
                "descrizione_esito", "descrizioneesito" ->
                    (esito ?: Esito().also { esito = it }).descrizioneEsito = value
            }
        }
        text.setLength(0)
    }
}
