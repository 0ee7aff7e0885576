/*
 * Holds an immutable, serializable snapshot of service-description screen state: a loading flag,
 * error flags and the loaded description.
 */
package it.inps.servizi.cip.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.cip.model.DescrizioneServizio
import java.io.Serializable

/**
 * Defaults describe a load in progress, before any description or error has been set.
 */
@Keep
data class DescrizioneServizioState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata:Boolean = false,
    val descrizioneServizio: DescrizioneServizio? = null
): Serializable
