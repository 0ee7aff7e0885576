/*
 * Immutable UI state for the detail step of cancelling a relationship's end; the view model
 * replaces it only through copy, and esito starts as false, not null.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto

import androidx.annotation.Keep
import common.AnnullaCessazioneDettaglioArgs
import o.RapportoDiLavoro

@Keep
data class LavoratoriDomesticiAnnullaCessazioneDettaglioState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading : Boolean = false,
    val rapportoDiLavoro : RapportoDiLavoro? = null,
    val args : AnnullaCessazioneDettaglioArgs? = null,
    val emptyStateAvaiable : Boolean = false,
    val esito: Boolean? = false
)
