package yj

import it.inps.mobile.app.servizi.pagamentold.model.PagamentoMainVO

/** The answer to the cart's cancellation: its outcome code ("0000" when cancelled). */
class AnnullaCarrelloHandler : VoFieldsHandler<PagamentoMainVO>(PagamentoMainVO()) {
    val esitoCodice: String? get() = result()?.codiceEsito
}
