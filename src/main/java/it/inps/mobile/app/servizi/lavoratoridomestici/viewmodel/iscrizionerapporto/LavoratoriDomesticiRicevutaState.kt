/*
 * Immutable receipt screen state: an optional error message, a loading flag and an optional
 * Ricevuta, all empty by default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta

@Keep
data class LavoratoriDomesticiRicevutaState(
    val error: String? = null,
    val loading: Boolean = false,
    val file: Ricevuta? = null
)
