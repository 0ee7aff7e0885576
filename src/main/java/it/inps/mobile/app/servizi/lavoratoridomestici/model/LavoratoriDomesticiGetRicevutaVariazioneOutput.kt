package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import common.JsonName

/**
 * Holds one nullable base64 string, null unless set.
 */
@Keep
data class LavoratoriDomesticiGetRicevutaVariazioneOutput(
    @field:JsonName("base64")
    val base64: String? = null
)
