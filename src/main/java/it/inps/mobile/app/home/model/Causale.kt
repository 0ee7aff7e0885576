package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import annotations.JsonName

@Keep
data class Causale(

    @JsonName("codice")
    var codice: String? = null,

    @JsonName("descrizione")
    var descrizione: String? = null

)
