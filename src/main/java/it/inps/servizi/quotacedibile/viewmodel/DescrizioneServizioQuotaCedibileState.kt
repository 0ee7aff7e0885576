/*
 * Immutable state value whose defaults mean idle: empty descrizione, zero progress, and null
 * error, titolo and servizioquota.
 */
package it.inps.servizi.quotacedibile.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class DescrizioneServizioQuotaCedibileState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val titolo: String? = null,
    val servizioquota: Servizio? = null
)
