/*
 * Immutable UI state that holds an error message, a loading flag, the loaded RapportoLavoroData,
 * an optional Ricevuta and an empty-state flag. It changes only by being copied with new values.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elencodomandeiscrizione

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoroData
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta

@Keep
data class LavoratoriDomesticiElencoDomandeIscrizioneState(
    val error: String? = null,
    val loading: Boolean = false,
    val domandaIscrizione: RapportoLavoroData? = null,
    val file: Ricevuta? = null,
    val emptyStateAvaiable: Boolean = false,
)
