package app.core

import common.toModel
import it.inps.mobile.app.servizi.pagamentorrr.model.PagamentoMainVO
import it.inps.mobile.app.servizi.pagamentorrr.model.PraticaPagamenti

/**
 * SAX handler of a payment and its files ([ScreenLoadTask] kind 14): `<PagamentoMainVO>` with the
 * insured person in `<datiAssicurato>`, and one `<PraticaPagamenti>` per file, each with one child
 * per field.
 */
class ContactLoadAction : RecordGroupsHandler("PagamentoMainVO", "datiAssicurato", "PraticaPagamenti") {
    private val pagamento = groups[0]
    private val assicurato = groups[1]
    private val pratiche = groups[2]

    val payment: PagamentoMainVO?
        get() = pagamento.records.firstOrNull()?.toModel(PagamentoMainVO::class.java)?.also {
            it.datiAssicurato = assicurato.records.firstOrNull()?.toModel(PagamentoMainVO.Assicurato::class.java)
        }

    val list: ArrayList<PraticaPagamenti>?
        get() = pratiche.records.mapTo(ArrayList()) { it.toModel(PraticaPagamenti::class.java) }
}
