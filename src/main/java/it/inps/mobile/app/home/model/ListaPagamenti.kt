/*
 * Gson target for a payment-list response; both fields stay null when the JSON omits them.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListaPagamenti(
    @SerializedName("esito")
    var esito: Esito? = null,
    @SerializedName("listaPagamentoMovimentazione")
    var listaPagamentoMovimentazione: List<PagamentoMovimentazione>? = null
)
