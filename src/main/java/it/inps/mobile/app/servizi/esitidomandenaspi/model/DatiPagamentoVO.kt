/*
 * Serializable payment data whose two fields are nullable and default to null.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DatiPagamentoVO(
    var modalitaPagamento: String? = null,
    var iban: String? = null
) : Serializable
