/*
 * Holds an immutable snapshot of the feedback screen state: loading flags, error text and error
 * kinds, the last loaded feedback and the result of inserting one, all Serializable.
 */
package it.inps.mobile.app.servizi.instantfeedback.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.instantfeedback.model.InserimentoFeedback
import it.inps.mobile.app.servizi.instantfeedback.model.UltimoFeedback
import java.io.Serializable

/**
 * Every field has a default, so FeedbackState() is the idle state: nothing loading, no error, no
 * feedback.
 */
@Keep
data class FeedbackState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val isSegnalazione: Boolean = false,
    val ultimoFeedback: UltimoFeedback? = null,
    val isLoadingInserimento: Boolean = false,
    val inserimentoFeedback: InserimentoFeedback? = null
): Serializable
