package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * <pre>
 * Oggetto contenitore per le liste degli allegati
 * della richiesta e delle risposte di primo e secondo livello.
 * </pre>
 *
 * <pre>
 * Proprietà:
 *
 * listaAllegatiRichiesta
 * Elenco degli allegati della richiesta iniziale.
 *
 * listaAllegatiRisposta1Liv
 * Elenco degli allegati nella risposta di primo livello.
 *
 * listaAllegatiRisposta2Liv
 * Elenco degli allegati nella risposta di secondo livello.
 *
 * </pre>
 */
@Keep
data class ListaAllegati(
    var listaAllegatiRichiesta: List<Allegato> = emptyList(),
    var listaAllegatiRisposta1Liv: List<Allegato> = emptyList(),
    var listaAllegatiRisposta2Liv: List<Allegato> = emptyList(),
) : Serializable
