/*
 * Immutable screen state for payment details: error and warning messages, a loading flag, the
 * country and payment-method choices, children, payment data and idMaster.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.DatiPagamento
import it.inps.servizi.assegnounico.model.Figlio
import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import it.inps.mobile.app.servizi.assegnounico.model.Paese

@Keep
data class DatiPagamentoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val listaPaesi: List<Paese> = listOf(Paese(null, "Seleziona", null)),
    val listaModalitaPagamento: List<ModalitaPagamento> = listOf(ModalitaPagamento(null, "Seleziona")),
    val figli: List<Figlio>? = null,
    val datiPagamento: DatiPagamento? = null,
    val idMaster: String? = null,
)
