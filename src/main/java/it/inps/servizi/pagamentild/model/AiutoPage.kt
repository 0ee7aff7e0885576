/*
 * Mutable help-page data (title, text, token and outcome code), all empty by default.
 */
package it.inps.servizi.pagamentild.model

import androidx.annotation.Keep

@Keep
data class AiutoPage(
    var titolo: String = "",
    var testo: String = "",
    var token: String = "",
    var codiceEsito: String = "",
)
