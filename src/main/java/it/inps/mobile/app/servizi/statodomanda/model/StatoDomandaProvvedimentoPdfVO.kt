package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string. The SerializedName values start with an uppercase letter, unlike
 * the property names.
 */
@Keep
data class StatoDomandaProvvedimentoPdfVO(
    @SerializedName("CodiceRitorno")
    val codiceRitorno: String = "",
    @SerializedName("Messaggio")
    val messaggio: String = "",
    @SerializedName("DocumentoPDF")
    val documentoPDF: String = ""
)
