package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.JsonName

@Keep
data class DownloadCedolino (

    @JsonName("esito")
    var esito: Esito? = null,

    @JsonName("cedolino")
    var cedolino: String? = null,
)
