package app.core

import common.toModel
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the domestic work relationships of an employer ([ScreenLoadTask] kinds 22 and 25):
 * one `<rapportoLavoro>` per relationship, one child per field, and the session `<cookie>` the
 * answer hands back. A `<segnalazione>` answer stops the parse, so the task reads it as the
 * backend's own message.
 */
class GenericLoadAction : DefaultHandler() {
    private val records = RecordsHandler("rapportoLavoro")

    val items: ArrayList<RapportoLavoroDomestico>
        get() = records.records.mapTo(ArrayList()) { it.toModel(RapportoLavoroDomestico::class.java) }

    val cookie: String? get() = records.fields["cookie"]

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("segnalazione", ignoreCase = true)) {
            throw SAXException("segnalazione")
        }
        records.startElement(uri, localName, qName, attributes)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) = records.characters(ch, start, length)

    override fun endElement(uri: String?, localName: String?, qName: String?) = records.endElement(uri, localName, qName)
}
