/*
 * Gson-mapped codFisc, iscrizione and contenuto strings; all-default parameters yield a no-arg
 * constructor, so absent keys stay null.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CedolinoInpdapPuro(
	@field:SerializedName("codFisc")
	var codFisc: String? = null,

	@field:SerializedName("iscrizione")
	var iscrizione: String? = null,

	@field:SerializedName("contenuto")
	var contenuto: String? = null
)
