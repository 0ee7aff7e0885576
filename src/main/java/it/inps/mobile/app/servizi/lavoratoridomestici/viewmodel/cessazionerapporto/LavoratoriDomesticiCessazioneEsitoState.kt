/*
 * Holds the outcome screen's state: a relationship code, an optional Ricevuta file, and the
 * loading and message fields.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta

@Keep
data class LavoratoriDomesticiCessazioneEsitoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val rdl: String? = null,
    val file: Ricevuta? = null
)
