/*
 * Wraps a response: listaDomande holds the entries, while errore flags a failure that
 * messaggioErrore may describe. Unlike the entry classes, no property has a default.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatoDomandaListaDomandeVO(
    @SerializedName("listaDomande")
    val listaDomande: List<StatoDomandaDomandaVO>,
    @SerializedName("messaggioErrore")
    val messaggioErrore: String?,
    @SerializedName("errore")
    val errore: Boolean,
)
