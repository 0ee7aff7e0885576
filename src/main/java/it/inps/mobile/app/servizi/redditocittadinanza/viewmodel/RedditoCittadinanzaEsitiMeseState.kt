/*
 * Immutable UI state holding an error message, a loading flag, the esiti list, one domanda, mese
 * and progressivo, with each field defaulting to null or false.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO

@Keep
data class RedditoCittadinanzaEsitiMeseState(
    val error: String? = null,
    val loading: Boolean = false,
    val esiti: List<Any>? = null,
    val domanda: RCDomandaVO? = null,
    val mese: String? = null,
    val progressivo: String? = null
)
