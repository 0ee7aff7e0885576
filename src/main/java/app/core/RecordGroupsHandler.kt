package app.core

import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler that reads the records of several element names at once, one [RecordsHandler] per
 * name in [itemTags], in that order in [groups]. A `<segnalazione>` answer stops the parse, so the
 * task reads it as the backend's own message.
 */
open class RecordGroupsHandler(vararg itemTags: String) : DefaultHandler() {
    protected val groups = itemTags.map { RecordsHandler(it) }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("segnalazione", ignoreCase = true)) {
            throw SAXException("segnalazione")
        }
        groups.forEach { it.startElement(uri, localName, qName, attributes) }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) = groups.forEach { it.characters(ch, start, length) }

    override fun endElement(uri: String?, localName: String?, qName: String?) = groups.forEach { it.endElement(uri, localName, qName) }
}
