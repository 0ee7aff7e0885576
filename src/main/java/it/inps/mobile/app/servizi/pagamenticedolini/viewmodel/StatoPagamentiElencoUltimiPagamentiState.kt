/*
 * Immutable UI state for the latest payments; listaPagamenti defaults to null rather than empty,
 * apart from the separate nessunPagamentoRilevato flag.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.PagamentoMovimentazione

@Keep
data class StatoPagamentiElencoUltimiPagamentiState (
    val error: String? = null,
    val loading: Boolean = false,
    val listaPagamenti: List<PagamentoMovimentazione>? = null,
    val segnalazione: Boolean = false,
    val nessunPagamentoRilevato: Boolean = false,
)
