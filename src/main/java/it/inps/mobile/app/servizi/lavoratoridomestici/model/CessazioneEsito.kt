package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * value has no default and must always be given. isSuccess may be null, which is distinct from
 * false.
 */
@Keep
data class CessazioneEsito(
    @field:Go1("isSuccess")
    val isSuccess: Boolean? = null,
    @field:Go1("value")
    val value: Result,
    @field:Go1("nonSuccessMessage")
    val nonSuccessMessage: String = "",
    @field:Go1("exception")
    val exception: String = ""
) : Serializable
