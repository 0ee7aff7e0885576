/*
 * Holds three required non-null strings with no defaults, so every construction must supply all of
 * them.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class Error(
    val message: String,
    val name: String,
    val reason: String
)
