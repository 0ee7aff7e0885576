package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AggiornaDocumento
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia
import o.TipologiaDefaults

/**
 * Each list starts with one placeholderList entry until the real values are loaded.
 */
@Keep
data class LavoratoriDomesticiAnagraficaAggiornaDocumentoState(
	val error: String? = null,
	val loading: Boolean = false,
	val dialogSuccess: Boolean = false,
	val documento: AggiornaDocumento = AggiornaDocumento(),
	val listaPermessi:  List<Tipologia> = TipologiaDefaults.placeholderList("null", "Seleziona"),
	val listaMotivi:  List<Tipologia> = TipologiaDefaults.placeholderList("null", "Seleziona"),
	val listaDocumenti:  List<Tipologia> = TipologiaDefaults.placeholderList("null", "Seleziona")
)
