/*
 * Id-and-description pair whose fields default to empty strings, allowing no-argument
 * construction.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

@Keep
data class Stato (
    var id: String = "",
    var descrizione: String = ""
)
