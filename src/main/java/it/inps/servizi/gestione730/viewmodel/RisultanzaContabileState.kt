/*
 * Immutable, serializable state that starts with isLoading true and no errore or
 * risultanzaContabile; the three Boolean flags tell apart the kinds of outcome.
 */
package it.inps.servizi.gestione730.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.gestione730.model.EsitoRicerca
import java.io.Serializable

@Keep
data class RisultanzaContabileState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,

    val risultanzaContabile: EsitoRicerca? = null

) : Serializable {
}
