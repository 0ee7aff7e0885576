/*
 * Mutable input for one rdl's other data, with every field nullable and null by default, so a
 * caller can set only what it has before serializing.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UpdateRapportiLavoroAltriDatiInput(
    @SerializedName("rdl")
    var rdl: String? = null,
    @SerializedName("mansione")
    var mansione: String? = null,
    @SerializedName("oreSettimanali")
    var oreSettimanali: Int? = null,
    @SerializedName("tipoRetribuzione")
    var tipoRetribuzione: Int? = null,
    @SerializedName("retribuzione")
    var retribuzione: Float? = null
) : Serializable
