package app.core

import common.toModel
import it.inps.mobile.app.servizi.pagamentorrr.model.PagamentiResult
import it.inps.mobile.app.servizi.pagamentorrr.model.RataPagamento

/**
 * SAX handler of the outcome of a payment session ([ScreenLoadTask] kind 27): `<PagamentiResult>`,
 * one child per field, and one `<RataPagamento>` per installment paid.
 */
class ReportLoadAction : RecordGroupsHandler("PagamentiResult", "RataPagamento") {
    private val esito = groups[0]
    private val rate = groups[1]

    val result: PagamentiResult?
        get() = esito.records.firstOrNull()?.toModel(PagamentiResult::class.java)?.also { result ->
            result.listaRate = rate.records.mapTo(ArrayList()) { it.toModel(RataPagamento::class.java) }
        }
}
