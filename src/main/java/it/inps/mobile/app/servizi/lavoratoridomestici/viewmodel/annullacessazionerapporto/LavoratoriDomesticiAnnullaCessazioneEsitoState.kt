/*
 * UI state for the outcome step, holding the relationship code as rdl and an optional Ricevuta
 * file, alongside a loading flag and messages.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta

@Keep
data class LavoratoriDomesticiAnnullaCessazioneEsitoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading : Boolean = false,
    val rdl : String? = null,
    val file : Ricevuta? = null,
)
