package app.core

import common.toModel
import it.inps.mobile.app.servizi.pagamentorrr.model.PagamentiResult
import it.inps.mobile.app.servizi.pagamentorrr.model.RataPagamento
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler of the outcome of a payment session ([ScreenLoadTask] kind 27): `<PagamentiResult>`,
 * one child per field, and one `<RataPagamento>` per installment paid. A `<segnalazione>` answer
 * stops the parse, so the task reads it as the backend's own message.
 */
class ReportLoadAction : DefaultHandler() {
    private val esito = RecordsHandler("PagamentiResult")
    private val rate = RecordsHandler("RataPagamento")
    private val all = listOf(esito, rate)

    val result: PagamentiResult?
        get() = esito.records.firstOrNull()?.toModel(PagamentiResult::class.java)?.also { result ->
            result.listaRate = rate.records.mapTo(ArrayList()) { it.toModel(RataPagamento::class.java) }
        }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if ((if (localName.isNullOrEmpty()) qName else localName).equals("segnalazione", ignoreCase = true)) {
            throw SAXException("segnalazione")
        }
        all.forEach { it.startElement(uri, localName, qName, attributes) }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) = all.forEach { it.characters(ch, start, length) }

    override fun endElement(uri: String?, localName: String?, qName: String?) = all.forEach { it.endElement(uri, localName, qName) }
}
