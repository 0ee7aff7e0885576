/*
 * Holds non-null Result and Status strings, named with capitals as declared.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class SospensioneResult(
        val Result :String,
        val Status :String)
