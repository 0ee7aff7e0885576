/*
 * Immutable, serializable screen state combining the loading and session-ended flags with an
 * optional error text, an optional alert dialog and a nullable payment detail, each defaulting to
 * an idle, empty value.
 */
package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.pagamentild.model.PagamentiDettaglioJson
import it.inps.servizi.pagamentild.model.PagamentiLDAlertDialog
import java.io.Serializable

@Keep
data class ModBollDatiTrimestreState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val showDialog: PagamentiLDAlertDialog? = null,
    val pagamentiDettaglioJson: PagamentiDettaglioJson? = null
): Serializable
