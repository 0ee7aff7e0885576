package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.RicercaRichiesta
import java.io.Serializable

/**
 * Stato per le schermate di ricerca delle richieste.
 *
 * @property isLoading Indica se la ricerca è in corso.
 * @property ricercaRichiesta La richiesta trovata.
 * @property error Eventuale messaggio di errore.
 * @property isSegnalazione Flag per errori specifici.
 * @property isErroreGenerico Flag per errori generici.
 * @property isSessioneUtenteTerminata Flag per sessione scaduta.
 */
@Keep
data class RicercaRichiestaState(
    val isLoading: Boolean = false,
    val ricercaRichiesta: RicercaRichiesta? = null,
    val error: String? = null,
    val isSegnalazione: Boolean = false,
    val isErroreGenerico: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
) : Serializable
