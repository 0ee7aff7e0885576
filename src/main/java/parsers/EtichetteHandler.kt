package parsers

import it.inps.mobile.app.servizi.assegnounico.model.Etichette
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/** SAX handler for the service's labels: one Etichette per element holding a NomeLabel. */
class EtichetteHandler : DefaultHandler() {
    val etichette = ArrayList<Etichette>()
    private var current: Etichette? = null
    private val content = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        content.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        content.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        val value = content.toString().trim()
        when (name) {
            "Lingua" -> item().Lingua = value
            "NomeLabel" -> item().NomeLabel = value
            "Valore" -> item().Valore = value
            else -> current?.let { if (it.NomeLabel != null) etichette.add(it); current = null }
        }
        content.setLength(0)
    }

    private fun item() = current ?: Etichette().also { current = it }
}
