package app.core

import common.toModel
import it.inps.mobile.app.servizi.pagamentorrr.model.PagamentoMainVO
import it.inps.mobile.app.servizi.pagamentorrr.model.PraticaPagamenti
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of a payment and its files ([ScreenLoadTask] kind 14): `<PagamentoMainVO>` with the
 * insured person in `<datiAssicurato>`, and one `<PraticaPagamenti>` per file, each with one child
 * per field. A `<segnalazione>` answer stops the parse, so the task reads it as the backend's own
 * message.
 */
class ContactLoadAction : DefaultHandler() {
    private val pagamento = RecordsHandler("PagamentoMainVO")
    private val assicurato = RecordsHandler("datiAssicurato")
    private val pratiche = RecordsHandler("PraticaPagamenti")
    private val all = listOf(pagamento, assicurato, pratiche)

    val payment: PagamentoMainVO?
        get() = pagamento.records.firstOrNull()?.toModel(PagamentoMainVO::class.java)?.also {
            it.datiAssicurato = assicurato.records.firstOrNull()?.toModel(PagamentoMainVO.Assicurato::class.java)
        }

    val list: ArrayList<PraticaPagamenti>?
        get() = pratiche.records.mapTo(ArrayList()) { it.toModel(PraticaPagamenti::class.java) }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("segnalazione", ignoreCase = true)) {
            throw SAXException("segnalazione")
        }
        all.forEach { it.startElement(uri, localName, qName, attributes) }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) = all.forEach { it.characters(ch, start, length) }

    override fun endElement(uri: String?, localName: String?, qName: String?) = all.forEach { it.endElement(uri, localName, qName) }
}
