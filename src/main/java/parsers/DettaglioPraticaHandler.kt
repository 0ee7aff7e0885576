/*
 * Builds a file's detail from a SAX parse into a CedolinoXmlHandler object. Header fields come
 * from leaf elements closed outside any fase. Inside a fase, titolo and data become the group's
 * title and subtitle, and each descrizione adds an item that copies them. Closing fase numbers the
 * group and appends it to the detail's groups. Nothing is recorded before dettaglioPratica opens.
 */
package parsers

import details.CedolinoXmlHandler
import details.DettaglioGroup
import details.DettaglioItem
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * A file's detail: `<dettaglioPratica>` with numeroPratica, tipologia, titolare, protocollo,
 * sedeLavorazione and `<fase>` steps (titolo, data, descrizione), each step a group. A
 * `<segnalazione>` stops the parse with a SAXException, so the caller reads it as an error.
 */
class DettaglioPraticaHandler : DefaultHandler() {
    var dettaglioPratica: CedolinoXmlHandler? = null
    private var fase: DettaglioGroup? = null
    private var faseItems = ArrayList<DettaglioItem>()
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes?) {
        text.setLength(0)
        when {
            localName.equals("segnalazione", true) -> throw SAXException()
            localName.equals("dettaglioPratica", true) -> dettaglioPratica = CedolinoXmlHandler()
            localName.equals("fase", true) -> {
                // Each fase gets a new list shared with its group, so items added later land in
                // that group and not in the previous one.
                faseItems = ArrayList()
                fase = DettaglioGroup(faseItems)
            }
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        val value = text.toString().trim()
        val d = dettaglioPratica ?: return
        val f = fase
        if (f != null) {
            when {
                localName.equals("titolo", true) -> f.title = value
                localName.equals("data", true) -> f.subtitle = value
                // Items copy the title and date seen so far, so titolo and data must come before
                // descrizione within a fase. Item ids count from 1, so the third descrizione gets
                // 3.
                localName.equals("descrizione", true) -> faseItems.add(DettaglioItem(1).apply {
                    id = faseItems.size + 1
                    title = f.title
                    this.value = value
                    subtitle = f.subtitle
                })
                localName.equals("fase", true) -> {
                    // Groups are numbered from 1 in closing order, so with two groups stored the
                    // next gets 3; the list is created at the first fase.
                    f.id = (d.groups?.size ?: 0) + 1
                    (d.groups ?: ArrayList<DettaglioGroup>().also { d.groups = it }).add(f)
                    fase = null
                }
            }
            return
        }
        when {
            localName.equals("numeroPratica", true) -> d.numeroPratica = value
            localName.equals("tipologia", true) -> d.tipologia = value
            localName.equals("titolare", true) -> d.titolare = value
            localName.equals("protocollo", true) -> d.protocollo = value
            localName.equals("sedeLavorazione", true) -> d.sedeLavorazione = value
        }
        text.setLength(0)
    }
}
