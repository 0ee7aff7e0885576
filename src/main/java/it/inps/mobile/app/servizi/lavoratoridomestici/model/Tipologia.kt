package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import shared.JsonField

/**
 * A code paired with its description. Both default to empty strings.
 */
@Keep
data class Tipologia(
    @JsonField("codice")
    val codice: String = "",
    @JsonField("descrizione")
    val descrizione: String = ""
    ):Serializable
