/*
 * Collects payslip rows as a SAX parse runs: each cedolino element starts a new item, its
 * descrizione and valore children fill it with their trimmed text, and its end tag appends it to
 * cedolini.
 */
package parser

import cedolino.CedolinoItem
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/** Reads the rows of a pension payslip (`<cedolino><descrizione/><valore/></cedolino>`...). */
class CedolinoResponse : DefaultHandler() {
    var cedolini: ArrayList<CedolinoItem> = ArrayList()
    private var current: CedolinoItem? = null
    private val text = StringBuilder()

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        // Uses the local name when the parser is namespace-aware, else the qualified name.
        val name = if (localName.isNullOrEmpty()) qName else localName
        text.setLength(0)
        if (name.equals("cedolino", ignoreCase = true)) current = CedolinoItem()
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        val item = current
        when {
            // Text outside a cedolino element is ignored, so a descrizione or valore found
            // elsewhere sets nothing.
            item == null -> {}
            name.equals("descrizione", ignoreCase = true) -> item.descrizione = text.toString().trim()
            name.equals("valore", ignoreCase = true) -> item.valore = text.toString().trim()
            name.equals("cedolino", ignoreCase = true) -> { cedolini.add(item); current = null }
        }
        text.setLength(0)
    }
}
