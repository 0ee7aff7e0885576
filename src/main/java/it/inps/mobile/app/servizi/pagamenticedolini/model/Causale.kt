/*
 * Gson-mapped holder for the nullable codice and descrizione strings; @Keep preserves it for
 * reflection.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Causale(

	@field:SerializedName("codice")
	var codice: String? = null,

	@field:SerializedName("descrizione")
	var descrizione: String? = null
)
