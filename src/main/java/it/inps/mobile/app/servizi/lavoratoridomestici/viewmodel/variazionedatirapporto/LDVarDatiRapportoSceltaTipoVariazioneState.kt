/*
 * Holds one immutable state snapshot with the relationship and request detail, two flags
 * controlling which info text is shown, loading and error fields, an ended-session flag and
 * reloadOnBack, all defaulting to empty or false.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda

@Keep
data class LDVarDatiRapportoSceltaTipoVariazioneState(
    val rdl: RapportoLavoro? = null,
    val showInfoTrasformazioneTempoIndeterminato: Boolean = false,
    val showInfoProrogaDelContratto: Boolean = false,
    val error: String? = null,
    val loading: Boolean = false,
    val dettaglioDomanda: DettaglioDomanda? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val reloadOnBack: Boolean = false,
)
