/*
 * Gson model of three strings, titolo, descrizione and codiceTipoAlert, each bound by
 * @SerializedName to the same JSON key.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alert(
    @SerializedName("titolo")
    val titolo: String,
    @SerializedName("descrizione")
    val descrizione: String,
    @SerializedName("codiceTipoAlert")
    val codiceTipoAlert: String
)
