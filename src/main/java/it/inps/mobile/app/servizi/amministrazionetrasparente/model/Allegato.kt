package it.inps.mobile.app.servizi.amministrazionetrasparente.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

@Keep
data class Allegato(
    @field:Go1("Dimensione")
    var dimensione: String? = null,
    @field:Go1("Estensione")
    var estensione: String? = null,
    @field:Go1("IdAllegato")
    var idAllegato: String? = null,
    @field:Go1("IsProvvedimento")
    var isProvvedimento: Boolean? = null,
    @field:Go1("NomeAllegato")
    var nomeAllegato: String? = null,
    @field:Go1("UrlDownloadFE")
    var urlDownloadFE: String? = null
) : Serializable
