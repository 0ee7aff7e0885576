package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable

/**
 * Every field is nullable and starts null, so readers must handle absence, unlike
 * AnagraficaLuogoDomicilio.
 */
@Keep
data class AnagraficaLuogoDomicilioDatore(
    @field:Go1("presso") val presso: String? = null,
    @field:Go1("indirizzo") val indirizzo: String? = null,
    @field:Go1("civico") val civico: String? = null,
    @field:Go1("cap") val cap: String? = null,
    @field:Go1("comune") val comune: String? = null,
    @field:Go1("provincia") val provincia: String? = null
) : Serializable
