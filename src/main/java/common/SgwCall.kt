package common

import android.content.Context
import app.core.InpsHttpClient
import app.core.ServiceCall
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import java.util.Properties

/**
 * One service-gateway call (form fields Servizio, Metodo, Parametri as k;v|k;v) and the records of
 * its XML answer: each element named as the record (only inside the element [records]' within
 * names, when given) becomes a map of its child elements' text.
 */
object SgwCall {
    @JvmStatic
    fun properties(context: Context): Properties =
        Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }

    @JvmStatic
    fun cookie(context: Context): String = ServiceCall.cookie(context)

    @JvmStatic
    fun post(context: Context, url: String, servizio: String, metodo: String, parametri: Map<String, String?>, appVersion: String): String =
        ServiceCall.gateway(context, url, servizio, metodo, parametri.entries.joinToString("|") { it.key + ";" + (it.value ?: "") }, appVersion, "")

    /** The description of the answer's <segnalazione>, or null when there is none. */
    @JvmStatic
    fun error(xml: String): String? {
        val handler = SegnalazioneHandler()
        InpsHttpClient.parseXml(xml, handler)
        return handler.segnalazione.takeIf { it.codice != "-1" }?.descrizione
    }

    /** The answer of [call], with the error to show: session over, no answer, or the answer's segnalazione. */
    inline fun answer(call: () -> String): Pair<String?, String?> {
        val result = runCatching(call)
        val xml = result.getOrNull()
        return xml to when {
            result.exceptionOrNull() is SessionExpiredException -> "Sessione scaduta: accedi di nuovo."
            xml == null -> "Si è verificato un errore. Riprovare."
            else -> error(xml)
        }
    }

    @JvmStatic
    fun records(xml: String, item: String, within: String? = null): List<Map<String, String>> {
        val out = ArrayList<Map<String, String>>()
        InpsHttpClient.parseXml(xml, object : DefaultHandler() {
            var current: MutableMap<String, String>? = null
            var inside = within == null
            val text = StringBuilder()
            override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
                val name = if (localName.isNullOrEmpty()) qName else localName
                if (within != null && name == within) inside = true
                if (name == item && inside) current = LinkedHashMap()
                text.setLength(0)
            }
            override fun characters(ch: CharArray, start: Int, length: Int) { text.append(ch, start, length) }
            override fun endElement(uri: String?, localName: String?, qName: String?) {
                val name = if (localName.isNullOrEmpty()) qName else localName
                if (within != null && name == within) inside = false
                if (name == item && inside) { current?.let { out.add(it) }; current = null }
                else current?.put(name ?: "", text.toString().trim())
                text.setLength(0)
            }
        })
        return out
    }
}
