/*
 * UI state for the ImpegniDatore step: the draft Lavoratore, loading and error values, and whether
 * the last update succeeded.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore

@Keep
data class LavoratoriDomesticiIscrizioneImpegniDatoreState(
	val error: String? = null,
	val loading: Boolean = false,
	val bozza: Lavoratore = Lavoratore(),
	val successUpdate: Boolean = false,
)
