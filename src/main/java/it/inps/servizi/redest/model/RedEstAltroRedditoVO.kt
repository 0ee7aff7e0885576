/*
 * Holds one other-income entry as plain strings, each defaulting to empty, and is
 * Java-serializable so it can be stored or passed whole.
 */
package it.inps.servizi.redest.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RedEstAltroRedditoVO(
    var idTipoReddito: String = "",
    var importoEstero: String = "",
    var importoItalia: String = "",
    var numeroBimestre: String = "",
    var tipoReddito: String = "",
    var soggetto: String = ""
) : Serializable
