/*
 * Holds a codice, descrizione and codiceInps that Gson reads from the same JSON keys; it is
 * Serializable for Java serialization.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists and any key missing from the
 * JSON stays an empty string.
 */
@Keep
data class TipologiaCapEComune(
    @SerializedName("codice")
    val codice: String = "",
    @SerializedName("descrizione")
    val descrizione: String = "",
    @SerializedName("codiceInps")
    val codiceInps: String = ""
)
 : Serializable
