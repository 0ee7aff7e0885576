/*
 * Immutable state for attachments, holding messages, a loading flag, evidence, documents to
 * attach, selected documents, the args and popup flags.
 */
package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.AggiungiAllegatoArgs
import it.inps.servizi.assegnounico.model.DocumentoDaAllegare
import it.inps.mobile.app.servizi.assegnounico.model.DocumentoSelezionato
import it.inps.mobile.app.servizi.assegnounico.model.Evidenza
import java.util.ArrayList

@Keep
data class AllegatiState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val listaEvidenze: List<Evidenza>? = null,
    val args: AggiungiAllegatoArgs? = null,
    var arrayListaDocumentiDaAllegare: List<DocumentoDaAllegare>? = null,
    val arrayListaDocumentiSelezionati: ArrayList<DocumentoSelezionato>? = null,
    val popupAllegatoSalvataggioOk: Boolean? = null,
    val popupAllegatoErrore: Boolean? = null,
)
