/*
 * Input model whose cf property Gson maps to the JSON key CodiceFiscale; it starts as null.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class HomeConsultazioneAttestazioneInput (

    @SerializedName("CodiceFiscale")
    var cf: String? = null,
): Serializable
