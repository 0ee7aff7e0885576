package common

import android.util.Log
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/** Whether the contact-request calls are made as the signed-in citizen (service sgw_servizio_webcrm). */
object AccessFlags {
    const val DEFAULT = true
}

/** How a contact-request call ended: its records, or why not. */
class WebCrmResult(val records: List<Map<String, String>>, val error: String?, val segnalazione: Boolean, val sessionExpired: Boolean)

/**
 * One contact-request gateway call (Servizio/Metodo/Parametri with the session cookie); the answer's
 * `<item>` elements are read as records of their leaf values.
 */
fun webCrmCall(url: String, servizio: String, metodo: String, parametri: String, cookies: String?, item: String): WebCrmResult {
    var xml: String? = null
    return try {
        xml = InpsHttpClient.postForm(url, hashMapOf("Servizio" to servizio, "Metodo" to metodo, "Parametri" to parametri),
            cookies.orEmpty(), "4.1.3", "")
        if (xml.contains("<segnalazione>", true)) {
            val handler = SegnalazioneHandler()
            InpsHttpClient.parseXml(xml, handler)
            WebCrmResult(emptyList(), handler.segnalazione.descrizione, true, false)
        } else {
            val handler = RecordHandler(item)
            InpsHttpClient.parseXml(xml, handler)
            WebCrmResult(handler.records, null, false, false)
        }
    } catch (e: SessionExpiredException) {
        WebCrmResult(emptyList(), null, false, true)
    } catch (e: Exception) {
        Log.e("WebCRM", "$metodo: $xml", e)
        WebCrmResult(emptyList(), it.inps.mobile.app.model.Segnalazione().descrizione, false, false)
    }
}

/** Records of the elements named [item]: each one's leaf elements by name (a leaf may share the item's name). */
class RecordHandler(private val item: String) : DefaultHandler() {
    val records = ArrayList<Map<String, String>>()
    private var current: HashMap<String, String>? = null
    private var depth = 0
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes?) {
        text.setLength(0)
        if (current != null) depth++ else if (localName == item) { current = HashMap(); depth = 0 }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        val c = current ?: return
        if (depth == 0) {
            records.add(c)
            current = null
        } else {
            c[localName] = text.toString().trim()
            depth--
        }
        text.setLength(0)
    }
}

/** A model filled from a record: each var field takes the value of the same-named leaf. */
fun <T : Any> Map<String, String>.toModel(type: Class<T>): T {
    val model = type.getDeclaredConstructor().newInstance()
    for (field in type.declaredFields) {
        val value = this[field.name] ?: continue
        if (field.type == String::class.java) {
            field.isAccessible = true
            field.set(model, value)
        }
    }
    return model
}
