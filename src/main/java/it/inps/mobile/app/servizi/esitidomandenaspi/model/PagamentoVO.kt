package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep
import java.io.Serializable

/** One payment of a NASpI application. */
@Keep
data class PagamentoVO(
    var dataPagamento: String? = null,
    var periodo: String? = null,
    var importoLordo: String? = null,
    var importoNetto: String? = null
) : Serializable
