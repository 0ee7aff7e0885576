/*
 * Immutable state for the service description screen, with the same error, loading, progress and
 * title fields as the calculation state.
 */
package it.inps.mobile.app.servizi.quotacedibile.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioQuotaCedibileState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizio: Servizio? = null
)
