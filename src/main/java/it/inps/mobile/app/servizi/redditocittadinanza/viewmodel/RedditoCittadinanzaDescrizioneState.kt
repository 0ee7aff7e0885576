/*
 * Immutable state for a service description screen: optional error text, a loading flag and a
 * nullable DescrizioneServizio, all defaulted.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.model.DescrizioneServizio

@Keep
data class RedditoCittadinanzaDescrizioneState(
    val error: String? = null,
    val loading: Boolean = false,
    val descrizione: DescrizioneServizio?= null,
)
