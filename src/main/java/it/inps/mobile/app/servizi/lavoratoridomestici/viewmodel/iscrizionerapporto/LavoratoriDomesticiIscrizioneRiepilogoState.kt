/*
 * Snapshot of the registration summary screen; it is replaced as a whole through copy whenever
 * loading, outcome, draft or lookup lists change.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaDatore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Errori
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia

/**
 * success and failure are separate flags, and each lookup list starts with one placeholder
 * Tipologia. numeroRDL starts as an empty string and is set only when a submission returns an id.
 */
@Keep
data class LavoratoriDomesticiIscrizioneRiepilogoState(
    val error: String?=null,
    val loading: Boolean = false,
    val success: Boolean = false,
    val failure: Boolean = false,
    var bozza: Lavoratore? = null,
    val emptyStateAvailable:Boolean = true,
    var anagraficaDatore: AnagraficaDatore? = null,
    val errori: Errori?  = null,
    val messaggiErrori: List<String>?  = null,
    val listaRetribuzioni: List<Tipologia> = listOf(Tipologia("null","Seleziona")),
    val listaMansioni: List<Tipologia> = listOf(Tipologia("null","Seleziona")),
    val listaContratti: List<Tipologia> = listOf(Tipologia("null","Seleziona")),
    val numeroRDL: String? = ""
)
