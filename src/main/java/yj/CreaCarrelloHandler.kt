package yj

import it.inps.mobile.app.servizi.pagamentold.model.PagamentoMainVO
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import parser.RecordParser

/**
 * Puts the text of each element of the cart answer into the field of PagamentoMainVO with the
 * tag's name (so fields that share a name across the answer keep the last one). Used for the
 * created cart (pagamentoVo, with urlRedirect to the payment page).
 */
open class VoFieldsHandler<T : Any> internal constructor(private val vo: T) : RecordParser<T>({ vo }) {
    /** Set once any element of the answer filled a field. */
    protected var filled = false

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("Segnalazione", ignoreCase = true)) {
            throw SAXException("Segnalazione")
        }
        super.startElement(uri, localName, qName, attributes)
    }

    override fun field(name: String?): ((T, String) -> Unit)? {
        val field = name?.let { n -> vo.javaClass.declaredFields.firstOrNull { it.name == n && it.type == String::class.java } }
            ?: return null
        field.isAccessible = true
        return { item, value -> field.set(item, value); filled = true }
    }

    override fun add(item: T) {}

    protected fun result(): T? = if (filled) vo else null
}

class CreaCarrelloHandler : VoFieldsHandler<PagamentoMainVO>(PagamentoMainVO()) {
    val pagamentoVo: PagamentoMainVO? get() = result()
}
