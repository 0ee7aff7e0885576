package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.mf2

/**
 * Both fields default to null and may be absent, so check them before use.
 */
@Keep
data class ListaPagamenti(
    @mf2("esito")
    var esito: Esito? = null,
    @mf2("listaPagamentoMovimentazione")
    var listaPagamentoMovimentazione: List<PagamentoMovimentazione>? = null
)
