/*
 * Gson maps the JSON keys codice and descrizione here; either stays null when missing.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Esito(
    @SerializedName("codice")
    var codice: Int? = null,

    @SerializedName("descrizione")
    var descrizione: String? = null
)
