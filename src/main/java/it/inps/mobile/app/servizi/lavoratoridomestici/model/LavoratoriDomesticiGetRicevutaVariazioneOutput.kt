/*
 * Reply mapped by Gson that carries a variation receipt as a Base64 string, left null when absent.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LavoratoriDomesticiGetRicevutaVariazioneOutput(
    @field:SerializedName("base64")
    val base64: String? = null
)
