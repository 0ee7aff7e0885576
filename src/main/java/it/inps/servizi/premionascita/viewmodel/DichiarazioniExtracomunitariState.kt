/*
 * Immutable state for an attestations screen, with loading, error, finish and back-navigation
 * flags beside the Attestazione list.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.Attestazione

/**
 * Java serialization succeeds only if every listed Attestazione is serializable too.
 */
@Keep
data class DichiarazioniExtracomunitariState(
        /* Loading/Error */
        val isLoading: Boolean = false,
        val errore: String? = null,
        /* Finish */
        val isFinish: Boolean = false,
        /* GoBack */
        val isGoBack: Boolean = false,
        /* Attestazioni */
        val listaAttestazioni: List<Attestazione> = emptyList()
): Serializable
