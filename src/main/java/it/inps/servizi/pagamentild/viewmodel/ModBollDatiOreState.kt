/*
 * Immutable screen state: loading and session-ended flags, an optional error message and alert
 * dialog, and a list of code strings that defaults to empty.
 */
package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.pagamentild.model.PagamentiLDAlertDialog
import java.io.Serializable

@Keep
data class ModBollDatiOreState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val showDialog: PagamentiLDAlertDialog? = null,
    val listCodiciString: List<String> = emptyList()

): Serializable
