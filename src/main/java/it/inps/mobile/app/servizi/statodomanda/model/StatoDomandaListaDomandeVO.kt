/*
 * Gson model for a response listing applications, with an error flag and an optional error
 * message.
 */
package it.inps.mobile.app.servizi.statodomanda.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin callers must pass all three.
 */
@Keep
data class StatoDomandaListaDomandeVO (

    @SerializedName("listaDomande")
    val listaDomande: List<StatoDomandaDomandaVO>,
    @SerializedName("messaggioErrore")
    val messaggioErrore: String?,
    @SerializedName("errore")
    val errore: Boolean
)
