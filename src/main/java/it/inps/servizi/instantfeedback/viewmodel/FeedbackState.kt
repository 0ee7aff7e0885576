/*
 * Immutable feedback UI state whose defaults, via FeedbackState(), describe an idle, error-free
 * start.
 */
package it.inps.servizi.instantfeedback.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.instantfeedback.model.InserimentoFeedback

/**
 * Serializing a non-null inserimentoFeedback requires its type to be serializable too.
 */
@Keep
data class FeedbackState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val isSegnalazione: Boolean = false,

    val isLoadingInserimento: Boolean = false,
    val inserimentoFeedback: InserimentoFeedback? = null,
) : java.io.Serializable
