/*
 * Holds the JSON base64 field as documento, an empty string by default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ricevuta(
        @SerializedName("base64")
        val documento:String = ""
)
