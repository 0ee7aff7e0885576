package parser

import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/** SAX handler for the payment methods: one ModalitaPagamento per element that holds a Codice. */
class ModalitaPagamentoParser : DefaultHandler() {
    var listaModalitaPagamento: ArrayList<ModalitaPagamento>? = null
    private var current: ModalitaPagamento? = null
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
            "Codice" -> item().Codice = value
            "Descrizione" -> item().Descrizione = value
            else -> current?.let { (listaModalitaPagamento ?: ArrayList<ModalitaPagamento>().also { l -> listaModalitaPagamento = l }).add(it); current = null }
        }
        content.setLength(0)
    }

    private fun item() = current ?: ModalitaPagamento().also { current = it }
}
