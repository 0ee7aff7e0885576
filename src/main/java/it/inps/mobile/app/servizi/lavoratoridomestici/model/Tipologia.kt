/*
 * Pairs a codice with its descrizione, both strings bound by SerializedName to same-named keys and
 * empty by default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class Tipologia(
    @SerializedName("codice")
    val codice: String = "",
    @SerializedName("descrizione")
    val descrizione: String = ""
    ):Serializable
