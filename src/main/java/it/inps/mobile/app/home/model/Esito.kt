package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.JsonName

@Keep
data class Esito(
    @JsonName("codice")
    var codice: Int? = null,

    @JsonName("descrizione")
    var descrizione: String? = null
)
