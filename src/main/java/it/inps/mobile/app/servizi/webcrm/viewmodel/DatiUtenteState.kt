package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import java.io.Serializable

/**
 * UI state holding the user's data.
 *
 * This data class defines the state of information related to user data, including loading status,
 * error handling, and session status.
 *
 * @property isLoading Indicates whether the data is being loaded. Defaults to `false`.
 * @property datiUtente The user's data represented by a [DatiUtente] instance, initialized as
 *        `null` by default.
 * @property error An optional error message. Defaults to `null`.
 * @property isSegnalazione Indicates if the state is a "segnalazione" (report). Defaults to `false`.
 * @property isErroreGenerico Indicates whether the error is generic. Defaults to `false`.
 * @property isSessioneUtenteTerminata Represents whether the user's session has ended. Defaults to `false`.
 */
@Keep
data class DatiUtenteState(
    val isLoading: Boolean = false,
    val datiUtente: DatiUtente? = null,
    val error: String? = null,
    val isSegnalazione: Boolean = false,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
) : Serializable
