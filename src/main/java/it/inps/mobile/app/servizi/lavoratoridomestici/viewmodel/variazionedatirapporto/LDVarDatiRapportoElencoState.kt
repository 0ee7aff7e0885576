/*
 * Immutable list-screen state: error text, a loading flag, the loaded RapportoLavoroData (null
 * until set), and flags for the empty state and for an ended session.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoroData

@Keep
data class LDVarDatiRapportoElencoState(
    val error: String? = null,
    val loading: Boolean = false,
    val data: RapportoLavoroData? = null,
    val emptyStateAvaiable: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
)
