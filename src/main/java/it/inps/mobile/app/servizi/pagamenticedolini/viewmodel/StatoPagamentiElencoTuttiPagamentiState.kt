/*
 * Immutable UI state for the full payment list: the ListaPagamenti for the selected year string,
 * with loading, error and a flag for an empty result.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.ListaPagamenti

@Keep
data class StatoPagamentiElencoTuttiPagamentiState (
    val error: String? = null,
    val loading: Boolean = false,
    val listaPagamenti: ListaPagamenti = ListaPagamenti(),
    val anno: String = "",
    val segnalazione: Boolean = false,
    val nessunPagamentoRilevato:Boolean = false
)
