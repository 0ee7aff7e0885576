/*
 * UI state for the notices step; bozza is a var and defaults to an empty Lavoratore, and each of
 * the three lists starts with one default Tipologia entry, not empty.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia

@Keep
data class LavoratoriDomesticiIscrizioneAvvisiState(
	val error: String? = null,
	val loading: Boolean = false,
	var bozza: Lavoratore = Lavoratore(),
	val successUpdate: Boolean = false,
	val listaCap: List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
	val listaComuni: List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
	val listaProvince: List<Tipologia> = listOf(Tipologia("null", "Seleziona"))
)
