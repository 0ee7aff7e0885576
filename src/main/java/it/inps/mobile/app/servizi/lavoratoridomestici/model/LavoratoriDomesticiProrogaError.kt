/*
 * Error body mapped by Gson with name, message and reason strings, all optional; being
 * Serializable, it can be placed in a Bundle or Intent.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class LavoratoriDomesticiProrogaError(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("reason") val reason: String? = null
) : Serializable
