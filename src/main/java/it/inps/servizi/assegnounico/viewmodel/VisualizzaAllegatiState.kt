package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.assegnounico.model.ElencoAllegati
import it.inps.mobile.app.servizi.assegnounico.model.Evidenza
import it.inps.servizi.assegnounico.model.VisualizzaAllegatoArgs

/**
 * Stato dell'interfaccia utente per la visualizzazione degli allegati.
 *
 * @property args Contiene i dati principali per la UI nel modello 'VisualizzaAllegatoArgs'.
 * @property listaEvidenze Lista di oggetti 'Evidenza' da visualizzare nell'interfaccia.
 * @property arrayListaDocumentiAllegati Lista dei documenti allegati.
 * @property loading Stato di caricamento per la schermata corrente.
 * @property popupAllegatoSalvataggioOk Flag per mostrare un feedback di successo all'utente.
 * @property popupAllegatoErrore Flag per mostrare un feedback di errore all'utente.
 */
@Keep
data class VisualizzaAllegatiState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,

    val listaEvidenze: List<Evidenza>? = null,
    val args: VisualizzaAllegatoArgs? = null,
    val arrayListaDocumentiAllegati: List<ElencoAllegati>? = null,
    val popupAllegatoSalvataggioOk: Boolean?=null,
    val popupAllegatoErrore: Boolean?=null,

    )
