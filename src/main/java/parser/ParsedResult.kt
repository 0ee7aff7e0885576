/*
 * Keeps the trimmed text of the last url element, matched ignoring case, from a SAX parse; url
 * stays null when the answer has none.
 */
package parser

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/** Reads the address of the document that a payslip request answers with (`<url>`). */
class ParsedResult : DefaultHandler() {
    var url: String? = null
    private val text = StringBuilder()

    /**
     * Clearing here keeps the text of earlier elements out of the url.
     */
    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        text.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val name = if (localName.isNullOrEmpty()) qName else localName
        if (name.equals("url", ignoreCase = true)) url = text.toString().trim()
        text.setLength(0)
    }
}
