/*
 * Gson model of an application's status: update date, status and substatus, each empty text by
 * default.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatoDomandaStatoDomandaVO(
    @SerializedName("dataAggiornamento")
    val dataAggiornamento: String = "",
    @SerializedName("stato")
    val stato: String = "",
    @SerializedName("sottostato")
    val sottostato: String = ""
)
