/*
 * Immutable state for a payment-method update form, holding messages, a loading flag, country and
 * payment-method choices, the current DatiPagamento, the args and a popupDatiAgiornati flag.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.AggiornaModalitaPagamentoArgs
import it.inps.servizi.assegnounico.model.DatiPagamento
import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import it.inps.mobile.app.servizi.assegnounico.model.Paese

@Keep
data class AggiornaModalitaPagamentoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val listaPaesi: List<Paese> = listOf(Paese(null, "Seleziona", null)),
    val listaModalitaPagamento: List<ModalitaPagamento> = listOf(ModalitaPagamento(null, "Seleziona")),
    val datiPagamento: DatiPagamento? = null,
    val args: AggiornaModalitaPagamentoArgs? = null,
    val popupDatiAgiornati:  Boolean = false,
)
