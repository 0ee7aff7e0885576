package it.inps.mobile.app.servizi.esitidomandenaspi.model

import androidx.annotation.Keep
import java.io.Serializable

/** One NASpI application of the list; passed to the detail screens under "domanda". */
@Keep
data class DomandaVO(
    var protocollo: String? = null,
    var dataPresentazione: String? = null,
    var statoDomanda: String? = null,
    var dataVariazioneStato: String? = null
) : Serializable
