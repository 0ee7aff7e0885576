package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.Richiesta
import java.io.Serializable

/**
 * Stato per la cronologia delle richieste.
 *
 * @property isLoading Indica se il caricamento è in corso.
 * @property listaRichieste Lista delle richieste recuperate.
 * @property error Eventuale messaggio di errore.
 * @property isErroreGenerico Flag per errori generici.
 * @property isSegnalazione Flag per errori specifici.
 * @property isSessioneUtenteTerminata Flag per sessione scaduta.
 */
@Keep
data class StoricoRichiesteState(
    val isLoading: Boolean = false,
    val listaRichieste: List<Richiesta>? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
) : Serializable
