/*
 * Holds the state for a screen showing a DescrizioneServizio, starting as loading with no content
 * and no error.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.DescrizioneServizio
import java.io.Serializable

@Keep
data class DescrizioneServizioState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isFinish: Boolean = false,
    val descrizioneServizio: DescrizioneServizio? = null
): Serializable
