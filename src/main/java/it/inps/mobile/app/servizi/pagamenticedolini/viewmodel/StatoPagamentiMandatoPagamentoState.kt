/*
 * Immutable UI state for one payment's detail, holding the PagamentoMovimentazione and its
 * DettaglioPagamento; segnalazione is the message that clearState in the view model resets to
 * null.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pagamenticedolini.model.DettaglioPagamento
import it.inps.mobile.app.home.model.PagamentoMovimentazione

@Keep
data class StatoPagamentiMandatoPagamentoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val pagamento: PagamentoMovimentazione? = null,
    val dettaglio: DettaglioPagamento? = null,
    val isPensionato: Boolean? = null,
    val note: String? = null
)
