/*
 * Carries six address text fields that Gson fills from same-named JSON keys. Serializable allows
 * instances to go through Java serialization.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and a key missing from
 * the JSON stays an empty string.
 */
@Keep
data class AnagraficaLuogoDomicilio(
    @field:SerializedName("presso") val presso: String = "",
    @field:SerializedName("indirizzo") val indirizzo: String = "",
    @field:SerializedName("civico") val civico: String = "",
    @field:SerializedName("cap") val cap: String = "",
    @field:SerializedName("comune") val comune: String = "",
    @field:SerializedName("provincia") val provincia: String = ""
) : Serializable
