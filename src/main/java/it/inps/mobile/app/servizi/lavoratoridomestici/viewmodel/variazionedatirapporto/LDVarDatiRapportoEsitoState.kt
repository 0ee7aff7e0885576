/*
 * Immutable outcome-screen state, read and replaced by LDVarDatiRapportoEsitoViewModel. Besides
 * loading and error, it carries a receipt dialog flag, an optional base64 payload, the rdl code
 * and whether the flow is a cancellation.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoroData

@Keep
data class LDVarDatiRapportoEsitoState(
    val error: String? = null,
    val loading: Boolean = false,
    val data: RapportoLavoroData? = null,
    val emptyStateAvaiable: Boolean = false,
    val showDownloadRicevutaDialog: Boolean = false,
    val base64: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val rdl: String = "",
    val backPressTwice: Boolean = false,
    val isAnnullamentoState : Boolean = false
)
