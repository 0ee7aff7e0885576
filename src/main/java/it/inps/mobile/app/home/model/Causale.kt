/*
 * Holds a code and description pair, which Gson fills from the JSON keys codice and descrizione.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Causale(

    @SerializedName("codice")
    var codice: String? = null,

    @SerializedName("descrizione")
    var descrizione: String? = null

)
