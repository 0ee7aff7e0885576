package aj

import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for the pension simulator's form texts: one element per text of the special cases'
 * forms (`<NonLavA>`, `<NonLavB>`, `<DisoccA>`, `<DisoccB>`, `<SceltaFondoA>`,
 * `<InformativaImporto>`), kept in [descrizioniForm]. A `<Segnalazione>` answer throws, so the
 * caller reads it again as the backend's error form.
 */
class DescrizioniResponseHolder : DefaultHandler() {
    var descrizioniForm: DescrizioniFormVO? = null
    private val text = StringBuilder()

    override fun startDocument() {
        descrizioniForm = DescrizioniFormVO()
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        if (name.equals("Segnalazione", ignoreCase = true)) throw SAXException()
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val form = descrizioniForm ?: return
        val value = text.toString().trim()
        when ((if (localName.isNullOrEmpty()) qName else localName)?.lowercase()) {
            "nonlava" -> form.nonLavA = value
            "nonlavb" -> form.nonLavB = value
            "disocca" -> form.disoccA = value
            "disoccb" -> form.disoccB = value
            "sceltafondoa" -> form.sceltaFondoA = value
            "informativaimporto" -> form.informativaImporto = value
        }
        text.setLength(0)
    }
}
