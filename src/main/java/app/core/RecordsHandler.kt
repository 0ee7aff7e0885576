package app.core

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for the backend's list and detail answers: every element named [itemTag] becomes
 * one record, the text of each of its child elements kept under the child's name. Text of a
 * child met outside any record goes to [fields] (answers such as `<esito>0</esito><id>3</id>`).
 */
class RecordsHandler(private val itemTag: String) : DefaultHandler() {
    val records = ArrayList<HashMap<String, String>>()
    val fields = HashMap<String, String>()
    private var current: HashMap<String, String>? = null
    private var depth = 0
    private val content = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        content.setLength(0)
        if (current != null) depth++
        if (current == null && name == itemTag) {
            current = HashMap()
            depth = 0
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        content.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = (if (localName.isNullOrEmpty()) qName else localName) ?: return
        val record = current
        if (record == null) {
            fields[name] = content.toString().trim()
        } else if (depth == 0) {
            records.add(record)
            current = null
        } else {
            if (depth == 1) record[name] = content.toString().trim()
            depth--
        }
        content.setLength(0)
    }

    /** The first record, or the loose fields when the answer has no record. */
    fun first(): Map<String, String> = records.firstOrNull() ?: fields

    companion object {
        /** The records named [itemTag] in [xml]; a `<segnalazione>` answer throws its description. */
        @JvmStatic
        fun parse(xml: String, itemTag: String): RecordsHandler {
            if (xml.contains("<segnalazione>")) {
                val segnalazione = SegnalazioneHandler()
                InpsHttpClient.parseXml(xml, segnalazione)
                throw IllegalStateException(segnalazione.segnalazione.descrizione)
            }
            val handler = RecordsHandler(itemTag)
            InpsHttpClient.parseXml(xml, handler)
            return handler
        }
    }
}
