/*
 * Immutable state for the calculation screen. Every field defaults to null, false or zero, so a
 * new instance starts idle, with no error and nothing to show.
 */
package it.inps.servizi.quotacedibile.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class CalcoloQuotaCedibileState (
    val error: String?=null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String?=null,
    val servizioquota: Servizio? = null,
    val importo: String? = null,
    val avvertenzeTitolo: String?=null,
    val avvertenzeTesto: String?=null,
    val isInfoVisible: Boolean = false,
    val onBackFinish: Boolean = false
)
