package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep
import java.io.Serializable

/** The benefit calculation summary of a NASpI application. */
@Keep
data class ProspettoCalcoloVO(
    var retribuzioneMediaMensile: String? = null,
    var importoMensileIniziale: String? = null,
    var settimaneIndennizzabili: String? = null,
    var dataDecorrenza: String? = null,
    var dataFine: String? = null
) : Serializable
