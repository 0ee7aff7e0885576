/*
 * Immutable snapshot of the home screen for a signed-in user, holding a loading flag, the last
 * request, the waiting-request count and error flags.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.UltimaRichiesta
import it.inps.mobile.app.servizi.webcrm.model.WaitingRequestsNumber
import java.io.Serializable

/**
 * Implements Serializable, so the nested model types must also be serializable for serialization
 * to succeed.
 */
@Keep
data class HomeConCredenzialiState(
    val isLoading: Boolean = false,
    val ultimaRichiesta: UltimaRichiesta? = null,
    val waitingRequestsNumber: WaitingRequestsNumber? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
) : Serializable
