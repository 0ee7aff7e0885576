package parser

import it.inps.mobile.app.servizi.assegnounico.model.RisultatiDomanda
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for the answer to a sent application: the fields NumeroDomanda, NumeroProtocollo,
 * Codice, Descrizione and Esito of its result element. Without them risultatiDomanda stays null.
 */
class RisultatiDomandaHandler : DefaultHandler() {
    var risultatiDomanda: RisultatiDomanda? = null
    private val content = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        content.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        content.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        val value = content.toString().trim()
        val r = risultatiDomanda ?: RisultatiDomanda()
        when (name) {
            "NumeroDomanda" -> r.NumeroDomanda = value
            "NumeroProtocollo" -> r.NumeroProtocollo = value
            "Codice" -> r.Codice = value
            "Descrizione" -> r.Descrizione = value
            "Esito" -> r.Esito = value
            else -> return
        }
        risultatiDomanda = r
        content.setLength(0)
    }
}
