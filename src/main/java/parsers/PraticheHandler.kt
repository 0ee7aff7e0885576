/*
 * Builds the list of files from a SAX parse. Each pratica element opens a Pratica, leaf children
 * closed inside it fill the field of the same name from the trimmed text, and closing pratica
 * appends it. The opening tags are matched ignoring case, but field names and the closing pratica
 * tag must match exactly.
 */
package parsers

import it.inps.mobile.app.servizi.statopratichegdp.model.Pratica
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * The files list: one `<pratica>` per file, its children named as Pratica's fields. A
 * `<segnalazione>` stops the parse with a SAXException, so the caller reads it as an error.
 */
class PraticheHandler : DefaultHandler() {
    val pratiche = ArrayList<Pratica>()
    private var pratica: Pratica? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes?) {
        text.setLength(0)
        // Aborts the parse at the first segnalazione, matched ignoring case.
        if (localName.equals("segnalazione", true)) throw SAXException()
        if (localName.equals("pratica", true)) pratica = Pratica()
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        // Elements outside a pratica, and unknown names inside one, are ignored.
        val p = pratica ?: return
        val v = text.toString().trim()
        when (localName) {
            "pratica" -> { pratiche.add(p); pratica = null }
            "dataProtocollo" -> p.dataProtocollo = v
            "numeroPratica" -> p.numeroPratica = v
            "numeroProtocollo" -> p.numeroProtocollo = v
            "posizioneInGraduatoria" -> p.posizioneInGraduatoria = v
            "posizioneInGraduatoriaBorsaStudio" -> p.posizioneInGraduatoriaBorsaStudio = v
            "sede" -> p.sede = v
            "sedeLavorazionePratica" -> p.sedeLavorazionePratica = v
            "statoPratica" -> p.statoPratica = v
            "tipoPratica" -> p.tipoPratica = v
            "identificativoPratica" -> p.identificativoPratica = v
            "borseConcorso" -> p.borseConcorso = v
            "esito" -> p.esito = v
            "statoSucc" -> p.statoSucc = v
        }
        text.setLength(0)
    }
}
