package parser

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX base for the gateway's lists: the text of each child element that [field] knows is put into
 * the item in progress (made by [create] at its first field); any other element that closes ends
 * that item, which goes to [add].
 */
abstract class RecordParser<T : Any>(private val create: () -> T) : DefaultHandler() {
    private var current: T? = null
    private val content = StringBuilder()

    /** What puts the text of the child element [name] into an item, or null when it is no field. */
    protected abstract fun field(name: String?): ((T, String) -> Unit)?

    protected abstract fun add(item: T)

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        content.setLength(0)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        content.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        val setter = field(if (localName.isNullOrEmpty()) qName else localName)
        if (setter != null) setter(current ?: create().also { current = it }, content.toString().trim())
        else current?.let { add(it); current = null }
        content.setLength(0)
    }
}
