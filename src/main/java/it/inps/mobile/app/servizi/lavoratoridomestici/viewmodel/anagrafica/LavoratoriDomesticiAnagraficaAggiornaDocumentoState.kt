/*
 * Compose state for updating a document, with dropdown option lists for permits, reasons and
 * document types.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AggiornaDocumento
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia


/**
 * Each option list defaults to one placeholder entry whose code is the string "null", not a Kotlin
 * null.
 */
@Keep
data class LavoratoriDomesticiAnagraficaAggiornaDocumentoState(
	val error: String? = null,
	val loading: Boolean = false,
	val dialogSuccess: Boolean = false,
	val documento: AggiornaDocumento = AggiornaDocumento(),
	val listaPermessi:  List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
	val listaMotivi:  List<Tipologia> = listOf(Tipologia("null", "Seleziona")),
	val listaDocumenti:  List<Tipologia> = listOf(Tipologia("null", "Seleziona"))
)
