package hf

import gf.DatiPensioneBean
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the pension-data answer: each element's text goes into the bean field of the same
 * name (case ignored). A Segnalazione element stops the parse, so the caller reads the service's message.
 */
class DatiPensioneResponseHolder : DefaultHandler() {
    var datiPensione: DatiPensioneBean? = null
    private val text = StringBuilder()

    override fun startDocument() {
        datiPensione = DatiPensioneBean()
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if (localName.equals("Segnalazione", ignoreCase = true)) throw SAXException("Segnalazione")
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.appendRange(ch, start, start + length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val bean = datiPensione ?: return
        val value = text.toString().trim()
        when (localName?.lowercase()) {
            "datadecorrenzavecchiaia" -> bean.dataDecorrenzaVecchiaia = value
            "datapresentazione" -> bean.dataPresentazione = value
            "dataminimapresentazione" -> bean.dataMinimaPresentazione = value
            "datamassimapresentazione" -> bean.dataMassimaPresentazione = value
            "infodatapresentazione" -> bean.infoDataPresentazione = value
            "flagproseguirefinanziamento" -> bean.flagProseguireFinanziamento = value
            "datoobbligatorio" -> bean.datoObbligatorio = value
        }
        text.setLength(0)
    }
}
