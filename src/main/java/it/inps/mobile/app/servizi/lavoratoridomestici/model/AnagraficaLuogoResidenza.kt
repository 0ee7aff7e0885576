package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable

@Keep
data class AnagraficaLuogoResidenza(
    @field:Go1("presso") val presso: String = "",
    @field:Go1("indirizzo") val indirizzo: String = "",
    @field:Go1("civico") val civico: String = "",
    @field:Go1("cap") val cap: String = "",
    @field:Go1("comune") val comune: String = "",
    @field:Go1("provincia") val provincia: String = ""
) : Serializable
