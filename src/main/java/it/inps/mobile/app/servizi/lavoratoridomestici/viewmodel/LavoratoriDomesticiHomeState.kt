/*
 * Immutable home-screen snapshot holding error text, a loading flag and the display name.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel

import androidx.annotation.Keep

@Keep
data class LavoratoriDomesticiHomeState(
	val error: String? = null,
	val loading: Boolean = false,
	val name: String? = null
)
