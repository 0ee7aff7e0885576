/*
 * UI state for the list step of the same cancellation flow, holding a loading flag, messages and
 * the RapportoLavoroData, all empty by default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoroData

@Keep
data class LavoratoriDomesticiAnnullaCessazioneElencoState(
    val error: String? = null,
    val segnalazione: String? = null,
    val loading : Boolean = false,
    val data : RapportoLavoroData? = null,
    val emptyStateAvaiable : Boolean = false
)
