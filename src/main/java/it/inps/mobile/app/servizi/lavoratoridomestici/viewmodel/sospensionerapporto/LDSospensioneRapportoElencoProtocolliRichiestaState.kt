/*
 * Immutable screen state holding an optional GetSospensioneItem, an optional error message and
 * three flags; the defaults describe a load still running with nothing received.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneItem

@Keep
data class LDSospensioneRapportoElencoProtocolliRichiestaState (
    val isLoading : Boolean = true,
    val errore : String?= null,
    val value: GetSospensioneItem? = null,
    val isErroreGenerico : Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false
)
