package it.inps.servizi.statopratichegdp.model

import androidx.annotation.Keep
import java.io.Serializable

/** A file's detail as the detail call gives it (study-holiday and study-grant files alike). */
@Keep
data class PraticaVacanzaStudioVO(
    var numeroPratica: String? = null,
    var tipologia: String? = null,
    var titolare: String? = null,
    var protocollo: String? = null,
    var sedeLavorazione: String? = null
) : Serializable
