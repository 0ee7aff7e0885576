/*
 * Immutable state for a legal declarations screen, with loading, error, finish and back flags plus
 * the declaration texts.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Its defaults give an idle, error-free state with no declarations.
 */
@Keep
data class DichiarazioneLeggeState(
        /* Loading/Error */
        val isLoading: Boolean = false,
        val errore: String? = null,
        /* Finish */
        val isFinish: Boolean = false,
        /* GoBack */
        val isGoBack: Boolean = false,
        /* Dichiarazioni */
        val listaDichiarazioniLegge: List<String> = emptyList()
): Serializable
