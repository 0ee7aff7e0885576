/*
 * Immutable snapshot of the payment web-view screen; its defaults describe a screen still loading,
 * with no error, payment data or dialog.
 */
package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.pagamentild.model.PagamentiLDAlertDialog
import it.inps.servizi.pagamentild.model.PagamentoMainVO
import java.io.Serializable

@Keep
data class WebViewPagamentoState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val isGoBack: Boolean = false,
    val datiPagamento: PagamentoMainVO? = null,
    val webViewAlertDialog: PagamentiLDAlertDialog? = null
) : Serializable
