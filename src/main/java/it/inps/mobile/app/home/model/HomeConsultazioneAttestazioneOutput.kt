package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.JsonName
import java.io.Serializable

/**
 * All four fields are nullable and default to null until filled.
 */
@Keep
data class HomeConsultazioneAttestazioneOutput (

    @JsonName("filePDF")
    var filePDF: String? = null,

    @JsonName("errorCode")
    var errorCode: String? = null,

    @JsonName("errorMessage")
    var errorMessage: String? = null,

    @JsonName("userMessage")
    var userMessage: String? = null,
): Serializable
