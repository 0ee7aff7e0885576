/*
 * Immutable screen state holding loading, error and outcome flags plus citizenship and document
 * text fields. Every field has a default, so the no-argument constructor gives the initial state,
 * and mensileOOraria stays null until set.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

/**
 * Keeps the class name and members from being stripped or renamed by code shrinking.
 */
@Keep
data class LDVarDatiRapportoCittadinanzaDocumentoLavoratoreState(
    val error: String? = null,
    val loading: Boolean = false,
    val rapportoLavoro: RapportoLavoro? = null,
    val esito: Boolean = false,
    val cittadinanza: String = "",
    val tipoDocumento: String = "",
    val numero: String = "",
    val scadenza: String = "",
    val mensileOOraria : Boolean? = null,
    val isSessioneUtenteTerminata: Boolean = false
)
