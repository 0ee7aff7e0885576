/*
 * Immutable screen state for the cedible-quota calculation, replaced as a whole through copy. The
 * view model's increase and decrease helpers keep progress and loading in step.
 */
package it.inps.mobile.app.servizi.quotacedibile.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class CalcoloQuotaCedibileState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null,
    val importo: String? = null,
    val avvertenzeTitolo: String? = null,
    val avvertenzeTesto: String? = null,
    val isInfoVisible : Boolean = false,
    val onBackFinish : Boolean = false
)
