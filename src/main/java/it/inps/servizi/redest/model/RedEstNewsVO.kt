/*
 * Holds one news record as mutable Strings, all defaulting to empty, so Kotlin also generates a
 * no-argument constructor.
 */
package it.inps.servizi.redest.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RedEstNewsVO(
    var attiva: String = "",
    var codiceEnte: String = "",
    var dataDa: String = "",
    var dataAl: String = "",
    var idNews: String = "",
    var pubblicata: String = "",
    var testo: String = ""
) : Serializable
