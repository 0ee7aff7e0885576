package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.InfoPrivacy
import java.io.Serializable

/**
 * Represents the state of a UI for displaying a description of a service.
 *
 * @param isLoading Indicates whether the data is currently being loaded.
 * @param descrizioneServizio The description of the service, if available.
 * @param error An error message, if an error occurred.
 */
@Keep
data class DescrizioneServizioState(
    val isLoading: Boolean = false,
    val descrizioneServizio: InfoPrivacy? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
) : Serializable
