/*
 * Holds dichiarante and coniuge values with their codes and a totale, all as nullable text; it is
 * Serializable so it fits in a Bundle, and @Keep preserves its names.
 */
package it.inps.mobile.app.servizi.gestione730.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Rimborsare(
    var codiceDichiarante: String? = null,
    var codiceConiuge: String? = null,
    var dichiarante: String? = null,
    var coniuge: String? = null,
    var totale: String? = null
) : Serializable {
}
