/*
 * Holds the detail screen's state as an immutable value that changes through copy().
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetDettaglioSospensioneItem
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneAllegato

/**
 * isLoading defaults to true here but to false in the compilation state. A new instance therefore
 * shows loading while valueDettaglio and valueAllegato are still null.
 */
@Keep
data class LDSospensioneRapportoDettaglioSospensioneState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val valueDettaglio: GetDettaglioSospensioneItem? = null,
    val isErroreGenerico : Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata : Boolean = false,
    val valueAllegato: GetSospensioneAllegato? = null,
)
