package it.inps.mobile.app.servizi.estrattocontocontributivo.model

import androidx.annotation.Keep
import java.io.Serializable

/** One contribution period of a position. */
@Keep
data class PeriodoContributo(
    var idItem: String? = null,
    var dal: String? = null,
    var al: String? = null,
    var tipoContribuzione: String? = null,
    var contributi: String? = null,
    var retribuzione: String? = null
) : Serializable
