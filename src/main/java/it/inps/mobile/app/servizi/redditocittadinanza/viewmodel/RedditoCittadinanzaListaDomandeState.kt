/*
 * Immutable UI state with an optional error message, a loading flag and the loaded domande list,
 * defaulting to null or false.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO

@Keep
data class RedditoCittadinanzaListaDomandeState(
    val error: String? = null,
    val loading: Boolean = false,
    val domande: List<RCDomandaVO>? = null
)
