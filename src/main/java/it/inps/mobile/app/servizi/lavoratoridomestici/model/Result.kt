/*
 * Maps the capitalized Status and Result JSON keys to a string and a Long, each null by default.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Result(
    @SerializedName("Status")
    val status: String?=null,
    @SerializedName("Result")
    val result:Long?=null

)
