package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1
import java.io.Serializable
import java.util.ArrayList

@Keep
data class LavoratoriDomesticiProrogaEsito(@field:Go1("errors") val errors: ArrayList<LavoratoriDomesticiProrogaError>? = null,
                                           @field:Go1("type") val type: String? = null,
                                           @field:Go1("title") val title: String? = null,
                                           @field:Go1("status") val status: Int? = null,
                                           @field:Go1("detail") val detail: String? = null,
                                           @field:Go1("instance") val instance: String? = null
) : Serializable
