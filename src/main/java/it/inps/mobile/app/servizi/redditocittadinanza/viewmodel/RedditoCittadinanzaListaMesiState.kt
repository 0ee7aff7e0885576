/*
 * Immutable UI state pairing one domanda with its listaMesi, plus error text and a loading flag;
 * since every field is a val, updates go through copy().
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO

import common.MeseItem

@Keep
data class RedditoCittadinanzaListaMesiState(
    val error: String? = null,
    val loading: Boolean = false,
    val domanda: RCDomandaVO? = null,
    val listaMesi: List<MeseItem>? = null
)
