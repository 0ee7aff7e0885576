/*
 * Mutable holder of four strings, each defaulting to empty; @Keep stops shrinkers from renaming or
 * removing it.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

@Keep
data class AiutoPage(
    var titolo: String = "",
    var testo: String = "",
    var token: String = "",
    var codiceEsito: String = ""
)
