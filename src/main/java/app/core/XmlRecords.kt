package app.core

import android.content.Context
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * The backend's XML answers read as records: every element whose children are plain text
 * elements, with those texts by lower-case tag name. A `<segnalazione>` answer is thrown as
 * [SegnalazioneException] with its description.
 */
object XmlRecords {
    /** One element of the answer and the text of its child elements, by lower-case name. */
    class Record(val name: String, val fields: Map<String, String>) {
        operator fun get(key: String): String? = fields[key.lowercase()]
    }

    class SegnalazioneException(val codice: String?, message: String?) : Exception(message)

    /** Posts the form to the address with the signed-in user's cookie and reads the answer's records. */
    @JvmStatic
    fun post(context: Context, url: String, params: Map<String, String>, appVersion: String, srcPortal: String = ""): List<Record> =
        parse(ServiceCall.direct(context, url, HashMap(params), appVersion, srcPortal))

    /** The value of a key of endpoint.properties, "" when the file or the key is missing. */
    @JvmStatic
    fun endpoint(context: Context, key: String): String = try {
        common.SgwCall.properties(context).getProperty(key) ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun parse(xml: String): List<Record> {
        if (xml.contains("<segnalazione>")) {
            val handler = SegnalazioneHandler()
            InpsHttpClient.parseXml(xml, handler)
            throw SegnalazioneException(handler.segnalazione.codice, handler.segnalazione.descrizione)
        }
        return RecordHandler().also { InpsHttpClient.parseXml(xml, it) }.records
    }

    /** Collects every element whose children are plain text elements. */
    class RecordHandler : DefaultHandler() {
        val records = ArrayList<Record>()
        private val open = ArrayList<Pair<String, MutableMap<String, String>>>()
        private val text = StringBuilder()

        override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
            open.add((if (localName.isNullOrEmpty()) qName!! else localName) to LinkedHashMap())
            text.setLength(0)
        }

        override fun characters(ch: CharArray, start: Int, length: Int) {
            text.append(ch, start, length)
        }

        override fun endElement(uri: String?, localName: String?, qName: String?) {
            val (name, children) = open.removeAt(open.size - 1)
            if (children.isEmpty()) open.lastOrNull()?.second?.put(name.lowercase(), text.toString().trim())
            else records.add(Record(name, children))
            text.setLength(0)
        }
    }
}
