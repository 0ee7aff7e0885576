/*
 * UI state for the characteristics step, holding a non-null bozza that defaults to an empty
 * Lavoratore plus an update-success flag.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore

@Keep
data class LavoratoriDomesticiIscrizioneCaratteristicheState(
	val error: String? = null,
	val loading: Boolean = false,
	val bozza: Lavoratore = Lavoratore(),
	val successUpdate: Boolean = false
)
