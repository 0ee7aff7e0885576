/*
 * Has the same six-field shape as AnagraficaLuogoDomicilio under its own type, with each field
 * mapped by Gson from the same-named JSON key.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Empty-string defaults mean that a JSON body without a key leaves that field empty rather than
 * null.
 */
@Keep
data class AnagraficaLuogoResidenza(
    @field:SerializedName("presso") val presso: String = "",
    @field:SerializedName("indirizzo") val indirizzo: String = "",
    @field:SerializedName("civico") val civico: String = "",
    @field:SerializedName("cap") val cap: String = "",
    @field:SerializedName("comune") val comune: String = "",
    @field:SerializedName("provincia") val provincia: String = ""
) : Serializable
