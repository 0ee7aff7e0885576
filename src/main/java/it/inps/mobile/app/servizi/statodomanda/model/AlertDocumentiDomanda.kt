/*
 * Gson model of four strings mapped by @SerializedName to identical JSON keys; @Keep keeps class
 * and field names intact under shrinking so reflection still finds them.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertDocumentiDomanda(
    @SerializedName("titolo")
    val titolo: String,
    @SerializedName("testo")
    val testo: String,
    @SerializedName("testoPulsanteGoToDocumenti")
    val testoPulsanteGoToDocumenti: String,
    @SerializedName("urlPulsanteGoToDocumenti")
    val urlPulsanteGoToDocumenti: String
)
