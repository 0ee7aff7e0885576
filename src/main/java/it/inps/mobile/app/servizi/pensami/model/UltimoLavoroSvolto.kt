/*
 * Serializable code-and-description pair, both nullable and null by default.
 */
package it.inps.mobile.app.servizi.pensami.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UltimoLavoroSvolto(
    var codice: String? = null,
    var descrizione: String? = null
): Serializable
