package app.core

import common.toModel
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the signed-in citizen's data for the web CRM ([ScreenLoadTask] kind 9): the
 * `<DatiUtente>` element, one child per field. A `<segnalazione>` answer stops the parse, so the
 * task reads it as the backend's own message.
 */
class DatiUtenteLoadAction : DefaultHandler() {
    private val records = RecordsHandler("DatiUtente")

    val datiUtente: DatiUtente? get() = records.records.firstOrNull()?.toModel(DatiUtente::class.java)

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("segnalazione", ignoreCase = true)) {
            throw SAXException("segnalazione")
        }
        records.startElement(uri, localName, qName, attributes)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) = records.characters(ch, start, length)

    override fun endElement(uri: String?, localName: String?, qName: String?) = records.endElement(uri, localName, qName)
}
