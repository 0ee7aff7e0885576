/*
 * UI state for the Permesso step: the draft, loading and error values, update success, and
 * listaPermessi, listaMotivi and listaQuesture, each of which starts as a single Seleziona entry.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia


@Keep
data class LavoratoriDomesticiIscrizionePermessoState(
	val error: String? = null,
	val loading: Boolean = false,
	var bozza: Lavoratore = Lavoratore(),
	val successUpdate: Boolean = false,
	val listaPermessi: List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
	val listaMotivi: List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
	val listaQuesture: List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
)
