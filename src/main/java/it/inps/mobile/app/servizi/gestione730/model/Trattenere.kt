/*
 * Has the same five nullable String fields as Rimborsare but is a separate Serializable type, so
 * the two cannot be swapped for each other; @Keep preserves its field names.
 */
package it.inps.mobile.app.servizi.gestione730.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Trattenere(
    var codiceDichiarante: String? = null,
    var codiceConiuge: String? = null,
    var dichiarante: String? = null,
    var coniuge: String? = null,
    var totale: String? = null
) : Serializable
