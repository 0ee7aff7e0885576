/*
 * Holds payment-list screen state: optional error text, a loading flag, and the payments, which
 * default to an empty list.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.esitidomandenaspi.model.PagamentoVO

@Keep
data class ListaPagamentiState(
    var error: String? = null,
    var loading:                Boolean = false,
    var listaPagamenti:         List<PagamentoVO> = emptyList()
)
