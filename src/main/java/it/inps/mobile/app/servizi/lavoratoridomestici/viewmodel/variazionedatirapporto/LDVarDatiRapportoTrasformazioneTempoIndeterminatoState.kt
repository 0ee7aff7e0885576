/*
 * Immutable state for the TrasformazioneTempoIndeterminato screen, replaced as a whole through
 * copy rather than changed in place. Every field has a default, so the no-argument instance used
 * as the starting state has no data or error, is not loading, and has every flag off.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

@Keep
data class LDVarDatiRapportoTrasformazioneTempoIndeterminatoState(
    val rdl: RapportoLavoro ?= null,
    val error: String ?= null,
    val loading: Boolean = false,
    val data: String ?= null,
    val emptyStateAvaiable: Boolean = false,
    val showInfoTrasformazioneTempoIndeterminato: Boolean = false,
    val showInfoProrogaDelContratto: Boolean = false,
    val checkboxChecked: Boolean = false,
    val esito: Boolean = false,
    val isSessioneUtenteTerminata:Boolean = false,
    val dettaglioDomanda: DettaglioDomanda?=null,
    val backOnError: Boolean = false
)
