/*
 * Immutable state for fetching a service description; defaults mean loading has started, with no
 * error or text yet.
 */
package it.inps.servizi.simulatorerdc.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this Serializable class.
 */
@Keep
data class DescrizioneServizioState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val descrizioneServizio: String? = null
) : Serializable
