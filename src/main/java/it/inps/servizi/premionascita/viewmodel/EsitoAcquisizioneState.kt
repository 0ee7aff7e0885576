/*
 * Immutable, serializable screen state with loading, error and navigation flags, plus an optional
 * InvioDomanda payload.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.InvioDomanda

@Keep
data class EsitoAcquisizioneState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val codiceSegnalazione: String? = null,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val invioDomanda: InvioDomanda? = null
) : Serializable
