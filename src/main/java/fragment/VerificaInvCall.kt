/*
 * Posts one form request to the report-check gateway and feeds the XML answer to the caller's SAX
 * handler. LeafHandler, which the report-check fragments pass, collects the leaf texts by element
 * name.
 */
package fragment

import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import org.xml.sax.helpers.DefaultHandler

/** One report-check gateway call; null on success, else the message to show. */
internal fun verificaInvCall(url: String, servizio: String, metodo: String, parametri: String, cookie: String,
                             versione: String, srcPortal: String, handler: DefaultHandler): String? {
    var xml: String? = null
    return try {
        xml = InpsHttpClient.postForm(url, hashMapOf("Servizio" to servizio, "Metodo" to metodo, "Parametri" to parametri),
            cookie, versione, srcPortal)
        // An answer holding a segnalazione element (case ignored) counts as a failure, so the
        // catch parses it for the message.
        if (xml.contains("<segnalazione>", true)) throw org.xml.sax.SAXException("segnalazione")
        InpsHttpClient.parseXml(xml, handler)
        null
    } catch (e: Exception) {
        android.util.Log.e("VerificaInv", metodo, e)
        val segnalazione = SegnalazioneHandler()
        try {
            // xml stays null when the request itself failed, and then nothing is parsed here.
            if (xml != null) InpsHttpClient.parseXml(xml, segnalazione)
        } catch (e1: Exception) {
            android.util.Log.e("VerificaInv", "segnalazione", e1)
        }
        segnalazione.segnalazione.descrizione
    }
}

/** Collects the text of each leaf element by name (the last one wins). */
class LeafHandler : DefaultHandler() {
    val values = HashMap<String, String>()
    private val text = StringBuilder()
    override fun startElement(uri: String?, localName: String, qName: String?, attributes: org.xml.sax.Attributes?) {
        text.setLength(0)
    }
    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }
    override fun endElement(uri: String?, localName: String, qName: String?) {
        // The text resets at each start and end tag, so only a leaf's own text is kept. In
        // <a><titolo>X</titolo></a>, titolo becomes X, and a is skipped because its remaining text
        // is blank.
        if (text.isNotBlank()) values[localName] = text.toString().trim()
        text.setLength(0)
    }
}
