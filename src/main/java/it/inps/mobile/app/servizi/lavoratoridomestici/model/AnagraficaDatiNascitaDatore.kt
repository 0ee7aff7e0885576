/*
 * Holds an employer's birth data as four strings that Gson fills from matching JSON keys, each
 * empty by default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class AnagraficaDatiNascitaDatore(
    @SerializedName("data")
    val data: String = "",
    @SerializedName("luogo")
    val luogo: String = "",
    @SerializedName("provincia")
    val provincia: String = "",
    @SerializedName("sesso")
    val sesso: String = ""
) : Serializable
