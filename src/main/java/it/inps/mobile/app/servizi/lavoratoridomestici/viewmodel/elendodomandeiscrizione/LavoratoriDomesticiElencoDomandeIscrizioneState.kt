/*
 * Immutable state for a list of registration applications: an error text, a loading flag, a
 * nullable list of DomandaIscrizione, a receipt and an empty-state flag, all empty or false by
 * default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elendodomandeiscrizione

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DomandaIscrizione
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta

@Keep
data class LavoratoriDomesticiElencoDomandeIscrizioneState(
    val error: String? = null,
    val loading: Boolean = false,
    val domandaIscrizione: List<DomandaIscrizione>? = null,
    val file: Ricevuta? = null,
    val emptyStateAvaiable : Boolean = false
)
