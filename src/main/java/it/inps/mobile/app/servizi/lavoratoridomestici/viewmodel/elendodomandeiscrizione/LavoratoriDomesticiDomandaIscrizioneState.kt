/*
 * Immutable state that the detail view model copies and replaces: an error text, a loading flag,
 * the fetched DettaglioDomanda, the receipt and an empty-state flag.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elendodomandeiscrizione

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta

@Keep
data class LavoratoriDomesticiDomandaIscrizioneState(
    val error: String? = null,
    val loading: Boolean = false,
    val dettaglioDomanda: DettaglioDomanda? = null,
    val file: Ricevuta? = null,
    val emptyStateAvaiable : Boolean = false
)
