/*
 * Holds bank and paying-office data (abi, cab, iban and display labels) that Gson reads from JSON.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String that defaults to null, so a key missing from the JSON leaves
 * its field null.
 */
@Keep
data class VoceUfficioPagatore(
    @SerializedName("abi")              var abi: String? = null,
    @SerializedName("cab")              var cab: String? = null,
    @SerializedName("iban")             var iban: String? = null,
    @SerializedName("ufficioPagatore") var ufficioPagatore: String? = null,
    @SerializedName("label")           var label: String? = null,
    @SerializedName("labelIban")  var labelIban: String? = null
)
