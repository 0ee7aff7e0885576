/*
 * Holds immutable, serializable feedback state, keeping screen-wide loading separate from the
 * insertion request's own loading flag.
 */
package it.inps.servizi.cip.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.consultazioneconguagli.model.InserimentoFeedback
import java.io.Serializable

/**
 * Both loading flags default to false, and inserimentoFeedback stays null until a result is set.
 */
@Keep
data class FeedbackState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata:Boolean = false,
    val isSegnalazione:Boolean = false,
    val isLoadingInserimento : Boolean = false,
    val inserimentoFeedback: InserimentoFeedback? = null
): Serializable
