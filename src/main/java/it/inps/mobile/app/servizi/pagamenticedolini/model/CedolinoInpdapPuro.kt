package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import o.Go1

@Keep
data class CedolinoInpdapPuro(
	@field:Go1("codFisc")
	var codFisc: String? = null,

	@field:Go1("iscrizione")
	var iscrizione: String? = null,

	@field:Go1("contenuto")
	var contenuto: String? = null
)
