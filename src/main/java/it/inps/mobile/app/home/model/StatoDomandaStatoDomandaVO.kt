/*
 * Holds an entry's status as an update date, a main state and a sub-state, all strings defaulting
 * to empty; toEntity reads only stato.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatoDomandaStatoDomandaVO(
    @SerializedName("dataAggiornamento")
    val dataAggiornamento: String = "",
    @SerializedName("stato")
    val stato: String = "",
    @SerializedName("sottostato")
    val sottostato: String = "",
)
