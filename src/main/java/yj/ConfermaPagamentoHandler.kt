package yj

import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult

/** The answer that confirms the payment's outcome: the transaction as PagamentiResult. */
class ConfermaPagamentoHandler : VoFieldsHandler<PagamentiResult>(PagamentiResult()) {
    val result: PagamentiResult? get() = result()
}
