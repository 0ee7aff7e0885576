/*
 * Builds the list of applications from a SAX parse. startDocument gives a fresh list, each Domanda
 * element opens a Domanda, its leaf children fill fields by case-insensitive name, and closing
 * Domanda appends it. A Segnalazione element aborts the parse with a SAXException, so no later
 * element is read.
 */
package parser

import it.inps.servizi.assegnounico.model.Domanda
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the single allowance's list of applications: one Domanda per Domanda element,
 * from its IdDomanda, DataPresentazione, StatoMaster, CFGenitoreRichiedente and UtenteInserimento.
 * A Segnalazione element stops the parse, so the caller reads the service's message.
 */
class ListResponseHandler : DefaultHandler() {
    var domande: ArrayList<Domanda>? = null
    private var domanda: Domanda? = null
    private val text = StringBuilder()

    /**
     * Resetting here means a reused handler starts each parse with an empty list instead of adding
     * to the previous one.
     */
    override fun startDocument() {
        domande = ArrayList()
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        if (name.equals("Segnalazione", ignoreCase = true)) throw SAXException("Segnalazione")
        if (name.equals("Domanda", ignoreCase = true)) domanda = Domanda()
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.appendRange(ch, start, start + length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        // Lower-cased so IdDomanda, iddomanda and IDDOMANDA all match; fields outside a Domanda
        // are dropped because current is null.
        val name = (if (localName.isNullOrEmpty()) qName else localName)?.lowercase()
        val current = domanda
        val value = text.toString().trim()
        if (current != null) when (name) {
            "iddomanda" -> current.IdDomanda = value
            "datapresentazione" -> current.DataPresentazione = value
            "statomaster" -> current.StatoMaster = value
            "cfgenitorerichiedente" -> current.CFGenitoreRichiedente = value
            "utenteinserimento" -> current.UtenteInserimento = value
            "domanda" -> {
                domande?.add(current)
                domanda = null
            }
        }
        text.setLength(0)
    }
}
