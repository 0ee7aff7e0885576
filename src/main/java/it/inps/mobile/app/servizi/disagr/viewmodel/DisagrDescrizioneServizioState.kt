/*
 * Immutable state for the DisagrDescrizioneServizio screen; its defaults give an idle state with
 * no error and isSessioneTerminata false.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DisagrDescrizioneServizioState (
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val isSessioneTerminata: Boolean = false
)
