package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.RichiestaComunicazioneEntrata
import java.io.Serializable

/**
 * `ComunicazioniEntrataState` defines the state structure for the "Comunicazioni in Entrata" (Incoming Communications)
 * feature. It holds the loading state, the communication requests, the error status and the session status.
 *
 * @param isLoading Indicates if the data is currently being loaded. Defaults to `false`.
 * @param listaRichieste The list of incoming communication requests, if available.
 * @param error Holds an error message, otherwise `null`.
 * @param isErroreGenerico Indicates if the error is a generic error.
 * @param isSegnalazione Indicates if the state is a "segnalazione" (report).
 * @param isSessioneUtenteTerminata Indicates if the user session has ended.
 */
@Keep
data class ComunicazioniEntrataState(
    val isLoading: Boolean = false,
    val listaRichieste: List<RichiestaComunicazioneEntrata>? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
) : Serializable
