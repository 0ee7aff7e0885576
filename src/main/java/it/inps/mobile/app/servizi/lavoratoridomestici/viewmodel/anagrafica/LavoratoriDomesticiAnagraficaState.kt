/*
 * Compose state for the personal-data screen: the loaded AnagraficaDatore record, citizenship
 * options, error and loading fields, and an emptyStateAvaiable flag that is true by default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaDatore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.TipologiaCittadinanza

@Keep
data class LavoratoriDomesticiAnagraficaState(
	val error: String? = null,
	val loading: Boolean = false,
	val anagrafica: AnagraficaDatore? = null,
	val listaCittadinanze : List<TipologiaCittadinanza> = emptyList(),
	val emptyStateAvaiable: Boolean = true
)
