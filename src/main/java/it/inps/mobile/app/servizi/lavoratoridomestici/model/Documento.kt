/*
 * Mutable, nullable record of a type code, a number and an expiry date string; every field starts
 * as null, so readers must null-check.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Documento(
    @SerializedName("codiceTipologia") var codiceTipologia: Int? = null,
    @SerializedName("numero") var numero:String? =null,
    @SerializedName("dataScadenza") var dataScadenza:String? =null

)
