package parser

import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento

/** SAX handler for the payment methods: one ModalitaPagamento per element that holds a Codice. */
class ModalitaPagamentoParser : RecordParser<ModalitaPagamento>(::ModalitaPagamento) {
    var listaModalitaPagamento: ArrayList<ModalitaPagamento>? = null

    override fun field(name: String?): ((ModalitaPagamento, String) -> Unit)? = when (name) {
        "Codice" -> { m, v -> m.Codice = v }
        "Descrizione" -> { m, v -> m.Descrizione = v }
        else -> null
    }

    override fun add(item: ModalitaPagamento) {
        (listaModalitaPagamento ?: ArrayList<ModalitaPagamento>().also { listaModalitaPagamento = it }).add(item)
    }
}
