/*
 * Holds a citizenship codice and descrizione with an isIntraEuropea flag, all mapped by Gson from
 * the same JSON keys.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TipologiaCittadinanza(
    @SerializedName("codice")
    val codice: String = "",
    @SerializedName("descrizione")
    val descrizione: String = "",
    @SerializedName("isIntraEuropea")
    val isIntraEuropea: Boolean? = null
)
 : Serializable
