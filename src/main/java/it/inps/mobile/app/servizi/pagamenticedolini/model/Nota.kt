/*
 * Holds one note description, read from the JSON field "descrizione" through Gson.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Suppress("unused")
@Keep
data class Nota(
        @SerializedName("descrizione") var descrizione: String? = null
)
