package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.JsonName
import java.io.Serializable

/**
 * Property cf is tagged with the key CodiceFiscale, not cf.
 */
@Keep
data class HomeConsultazioneAttestazioneInput (

    @JsonName("CodiceFiscale")
    var cf: String? = null,
): Serializable
