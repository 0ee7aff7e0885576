/*
 * Immutable Gson model holding titolo, descrizione and a Long dataAdempimento; @Keep stops
 * shrinking from renaming the reflected fields.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Adempimento(
    @SerializedName("titolo")
    val titolo: String,
    @SerializedName("descrizione")
    val descrizione: String,
    @SerializedName("dataAdempimento")
    val dataAdempimento: Long
)
