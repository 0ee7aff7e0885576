package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import shared.JsonField

/**
 * Bound to the base64 key, so documento holds encoded text, not bytes.
 */
@Keep
data class Ricevuta(
        @JsonField("base64")
        val documento:String = ""
)
