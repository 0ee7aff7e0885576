/*
 * UI state for the DichiarazioniObbligatorie step: the draft, loading and error values, update
 * success, and listaParentele, which starts as a single Seleziona entry.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia


@Keep
data class LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieState(
	val error: String? = null,
	val loading: Boolean = false,
	val bozza: Lavoratore = Lavoratore(),
	val successUpdate: Boolean = false,
	val listaParentele: List<Tipologia> = listOf(Tipologia("null", "Seleziona"))
)
