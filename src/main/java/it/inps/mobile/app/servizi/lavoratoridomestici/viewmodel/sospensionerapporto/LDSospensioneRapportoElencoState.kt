/*
 * Immutable screen state with an optional GetSospensioneElencoRDL, optional error text and three
 * flags; defaults mean loading is true and all else is empty or false.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneElencoRDL

@Keep
data class LDSospensioneRapportoElencoState (
    val isLoading : Boolean =true,
    val errore : String?= null,
    val rapportoLavoroClass: GetSospensioneElencoRDL? = null,
    val isErroreGenerico : Boolean = false,
    val isSegnalazione: Boolean =false,
    val isSessioneUtenteTerminata: Boolean = false
)
