package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import shared.JsonField

/**
 * Both keys are capitalised, and either value stays null when not set.
 */
@Keep
data class Result(
    @JsonField("Status")
    val status: String?=null,
    @JsonField("Result")
    val result:Long?=null

)
