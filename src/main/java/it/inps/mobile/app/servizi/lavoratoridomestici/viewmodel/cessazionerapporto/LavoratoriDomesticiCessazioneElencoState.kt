/*
 * Holds what the list screen of ending relationships shows: the loaded relationship data, loading,
 * error, and segnalazione messages, plus an empty-state flag.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoroData

@Keep
data class LavoratoriDomesticiCessazioneElencoState(
    val error: String?= null,
    val segnalazione: String? = null,
    val loading: Boolean = false,
    val data: RapportoLavoroData? = null,
    val emptyStateAvaiable: Boolean = false
)
