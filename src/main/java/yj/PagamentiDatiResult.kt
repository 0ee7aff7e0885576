package yj

import app.core.PagamentiDettaglioXmlHandler
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * The quarter's payment answer (root pagamentild) as the bulletin screens read it: the detail, the
 * weeks of the period and the payment JSON model, parsed by PagamentiDettaglioXmlHandler.
 */
class PagamentiDatiResult : DefaultHandler() {
    private val handler = PagamentiDettaglioXmlHandler()

    val pagamentiDettaglio: PagamentiDettaglio? get() = handler.dettaglio
    val dettaglioPeriodo: DettaglioPeriodo? get() = handler.periodo
    val pagamentiDettaglioJson: PagamentiDettaglioJson? get() = handler.pagamentoJson

    override fun startDocument() = handler.startDocument()
    override fun endDocument() = handler.endDocument()
    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) =
        handler.startElement(uri, localName, qName, attributes)
    override fun endElement(uri: String?, localName: String?, qName: String?) = handler.endElement(uri, localName, qName)
    override fun characters(ch: CharArray?, start: Int, length: Int) = handler.characters(ch, start, length)
}
