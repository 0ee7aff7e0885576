package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * All fields default to null, so a partial address is valid. The property provincia is paired with
 * the capitalised string "Provincia", unlike the other fields.
 */
@Keep
data class AnagraficaLuogoResidenzaDatore(

    @field:Go1("presso")
    val presso: String? = null,

    @field:Go1("indirizzo")
    val indirizzo: String? = null,

    @field:Go1("civico")
    val civico: String? = null,

    @field:Go1("cap")
    val cap: String? = null,

    @field:Go1("comune")
    val comune: String? = null,

    @field:Go1("Provincia")
    val provincia: String? = null

) : Serializable
