/*
 * Immutable UI state for the registration welcome screen: error text, a loading flag, an optional
 * bozza and a delete-success flag.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore

@Keep
data class LavoratoriDomesticiBenvenutoIscrizioneState(
	val error: String? = null,
	val loading: Boolean = false,
	val bozza: Lavoratore? = null,
	val successDelete: Boolean = false
)
