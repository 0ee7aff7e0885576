/*
 * Holds the request list screen's error text, loading flag, fetched requests and whether the info
 * panel shows.
 */
package it.inps.mobile.app.servizi.statodomanda.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.statodomanda.model.StatoDomandaElenco

@Keep
data class ElencoDomandeState(
    var error: String? = null,
    var loading: Boolean = false,
    var listaDomandeRichiedente: List<StatoDomandaElenco> = mutableListOf(),
    val isInfoVisible: Boolean = false
)
