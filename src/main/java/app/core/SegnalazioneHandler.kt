/*
 * Collects the code and description of the backend's segnalazione while SAX streams the XML.
 * startElement clears the text buffer and starts a fresh Segnalazione at each segnalazione
 * element. characters gathers the text, which may arrive in several chunks, and endElement stores
 * it, trimmed, only while inside a segnalazione.
 */
package app.core

import it.inps.mobile.app.model.Segnalazione
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for the backend's error form:
 * `<inps><risposta><segnalazione><codice>..</codice><descrizione>..</descrizione></segnalazione></risposta></inps>`.
 * Without a segnalazione element the generic error of [Segnalazione] stays.
 */
class SegnalazioneHandler : DefaultHandler() {
    var segnalazione: Segnalazione = Segnalazione()
    private var inSegnalazione = false
    private val content = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        // Parsers that don't handle namespaces may leave localName empty, so qName is used in that
        // case.
        val name = if (localName.isNullOrEmpty()) qName else localName
        content.setLength(0)
        if (name.equals("segnalazione", ignoreCase = true)) {
            inSegnalazione = true
            // A second segnalazione replaces the first, so the last one in the document is the one
            // kept.
            segnalazione = Segnalazione()
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        content.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        when {
            name.equals("segnalazione", ignoreCase = true) -> inSegnalazione = false
            inSegnalazione && name.equals("codice", ignoreCase = true) -> segnalazione.codice = content.toString().trim()
            inSegnalazione && name.equals("descrizione", ignoreCase = true) -> segnalazione.descrizione = content.toString().trim()
        }
        // Clearing here keeps the text of an inner element from running into the text of its
        // parent.
        content.setLength(0)
    }
}
