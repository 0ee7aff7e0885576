/*
 * Nullable, mutable counterpart of Error's three fields, each defaulting to an empty string
 * instead of being required.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Errore(
    @SerializedName("name") var name: String? = "",
    @SerializedName("message") var message: String? = "",
    @SerializedName("reason") var reason: String? = ""
                 )
