package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import o.Go1

/**
 * Every property defaults to null, so a no-argument constructor exists and absent values stay
 * null.
 */
@Keep
data class Causale(

	@field:Go1("codice")
	var codice: String? = null,

	@field:Go1("descrizione")
	var descrizione: String? = null
)
