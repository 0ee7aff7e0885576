package parser

import it.inps.mobile.app.servizi.assegnounico.model.Paese
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/** SAX handler for the countries: one Paese per element that holds an Id. */
class PaesiParser : DefaultHandler() {
    var listaPaesi: ArrayList<Paese>? = null
    private var current: Paese? = null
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
            "Id" -> item().Id = value
            "Paese" -> item().Paese = value
            "SiglaPaese" -> item().SiglaPaese = value
            else -> current?.let { (listaPaesi ?: ArrayList<Paese>().also { l -> listaPaesi = l }).add(it); current = null }
        }
        content.setLength(0)
    }

    private fun item() = current ?: Paese().also { current = it }
}
