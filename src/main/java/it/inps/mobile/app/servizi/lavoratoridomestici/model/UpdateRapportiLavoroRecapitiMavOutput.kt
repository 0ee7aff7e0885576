/*
 * Holds a Gson-mapped result made of a code and a description; the capitalized wire keys must
 * match exactly, because Gson matches key names by case.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateRapportiLavoroRecapitiMavOutput(
    @SerializedName("Codice") var codice: String? = null,
    @SerializedName("Descrizione") var descrizione: String? = null
)
