/*
 * Serializable pair of nullable tipo and descrizione strings, both null by default.
 */
package it.inps.mobile.app.servizi.pensami.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Controlli(
    var tipo: String? = null,
    var descrizione: String? = null
): Serializable
