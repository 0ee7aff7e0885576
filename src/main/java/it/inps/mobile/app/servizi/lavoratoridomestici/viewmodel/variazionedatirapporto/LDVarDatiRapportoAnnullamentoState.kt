/*
 * Immutable state for the cancellation screen built by LDVarDatiRapportoAnnullamentoViewModel: an
 * optional RapportoLavoro and DettaglioDomanda, error text and flags, with loading false by
 * default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

@Keep
data class LDVarDatiRapportoAnnullamentoState(
    val rdl : RapportoLavoro? = null,
    val error : String? = null,
    val loading : Boolean = false,
    val checkboxChecked : Boolean = false,
    val esito: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val dettaglioDomanda: DettaglioDomanda? = null,
    val backOnError: Boolean =false
)
