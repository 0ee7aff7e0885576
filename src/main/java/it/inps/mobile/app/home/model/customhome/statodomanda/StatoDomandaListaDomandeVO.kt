/*
 * Models a JSON response read through Gson, with keys that match the property names: a list of
 * StatoDomandaDomandaVO, an optional error message and a boolean error flag.
 */
package it.inps.mobile.app.home.model.customhome.statodomanda

import androidx.annotation.Keep
import it.inps.mobile.app.home.model.StatoDomandaDomandaVO
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class StatoDomandaListaDomandeVO(
    @SerializedName("listaDomande")
    val listaDomande: List<StatoDomandaDomandaVO>,
    @SerializedName("messaggioErrore")
    val messaggioErrore: String?,
    @SerializedName("errore")
    val errore: Boolean
): Serializable
