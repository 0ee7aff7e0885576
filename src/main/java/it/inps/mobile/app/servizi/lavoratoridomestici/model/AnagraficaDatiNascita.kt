/*
 * Keeps birth date, place, province and sex as raw strings, each defaulting to empty.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor.
 */
@Keep
data class AnagraficaDatiNascita(
    @SerializedName("data") val data: String = "",
    @SerializedName("luogo") val luogo: String = "",
    @SerializedName("provincia") val provincia: String = "",
    @SerializedName("sesso") val sesso: String = ""
) : Serializable
