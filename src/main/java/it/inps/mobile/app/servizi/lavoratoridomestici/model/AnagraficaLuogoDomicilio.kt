package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable

/**
 * Fields default to empty strings, so an instance built without arguments holds no nulls, unlike
 * the Datore variant.
 */
@Keep
data class AnagraficaLuogoDomicilio(
    @field:Go1("presso") val presso: String = "",
    @field:Go1("indirizzo") val indirizzo: String = "",
    @field:Go1("civico") val civico: String = "",
    @field:Go1("cap") val cap: String = "",
    @field:Go1("comune") val comune: String = "",
    @field:Go1("provincia") val provincia: String = ""
) : Serializable
