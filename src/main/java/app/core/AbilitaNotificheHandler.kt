package app.core

import it.inps.mobile.app.home.model.EsitoAbilitaNotifiche
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * Reads the answer of the gateway's "enable notifications" method into [esito]
 * (codiceEsitoInserimentoDevice, descrizioneEsitoInserimentoDevice). An answer without them is
 * not this one (a segnalazione): endDocument throws, so the caller reads it as an error.
 */
class AbilitaNotificheHandler(val kind: Int = 0) : DefaultHandler() {
    var esito: EsitoAbilitaNotifiche? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        when (qName) {
            "codiceEsitoInserimentoDevice" -> (esito ?: EsitoAbilitaNotifiche().also { esito = it }).codiceEsitoInserimentoDevice = text.toString().trim()
            "descrizioneEsitoInserimentoDevice" -> (esito ?: EsitoAbilitaNotifiche().also { esito = it }).descrizioneEsitoInserimentoDevice = text.toString().trim()
        }
    }

    override fun endDocument() {
        if (esito == null) throw SAXException("no esito")
    }
}
