/*
 * Holds an employer's residence address as parsed by Gson; every field is a nullable string
 * defaulting to null, so keys missing from the JSON stay null.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The province is read from the capitalized JSON key Provincia, and Gson matches key names by
 * exact case.
 */
@Keep
data class AnagraficaLuogoResidenzaDatore(

    @field:SerializedName("presso")
    val presso: String? = null,

    @field:SerializedName("indirizzo")
    val indirizzo: String? = null,

    @field:SerializedName("civico")
    val civico: String? = null,

    @field:SerializedName("cap")
    val cap: String? = null,

    @field:SerializedName("comune")
    val comune: String? = null,

    @field:SerializedName("Provincia")
    val provincia: String? = null

) : Serializable
