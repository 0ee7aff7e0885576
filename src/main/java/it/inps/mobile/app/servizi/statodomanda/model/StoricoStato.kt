/*
 * One status-history entry read by Gson; unlike the other models its date is a Long, not text.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoricoStato(
    @SerializedName("dataStato")
    val dataStato: Long,
    @SerializedName("stato")
    val stato: String,
    @SerializedName("sottostato")
    val sottostato: String,
    @SerializedName("note")
    val note: String
)
