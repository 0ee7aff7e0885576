package it.inps.mobile.app.servizi.lamiapensione.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One choice of a fund interval (<Intervallo> with ID and Descrizione).
 */
@Keep
data class IntervalloFondoVO(
    var id: String? = null,
    var descrizione: String? = null
) : Serializable
