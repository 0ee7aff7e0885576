/*
 * Serializable, Gson-mapped output holding a filePDF string plus errorCode, errorMessage and
 * userMessage; each field stays null when its JSON key is absent.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class HomeConsultazioneAttestazioneOutput (

    @SerializedName("filePDF")
    var filePDF: String? = null,

    @SerializedName("errorCode")
    var errorCode: String? = null,

    @SerializedName("errorMessage")
    var errorMessage: String? = null,

    @SerializedName("userMessage")
    var userMessage: String? = null,
): Serializable
