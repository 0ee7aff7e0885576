/*
 * Immutable state for a general-requirements declarations screen, carrying loading, error, finish
 * and back flags and a list of Evento.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.Evento

/**
 * Being a data class of vals, it changes through copy(), so each update yields a new state.
 */
@Keep
data class DichiarazioniRequisitiGeneraliState(
        /* Loading/Error */
        val isLoading: Boolean = false,
        val errore: String? = null,
        /* Finish */
        val isFinish: Boolean = false,
        /* GoBack */
        val isGoBack: Boolean = false,
        /* Eventi */
        val listaEvento: List<Evento> = emptyList()
): Serializable
