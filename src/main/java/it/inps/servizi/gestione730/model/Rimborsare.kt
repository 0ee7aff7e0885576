/*
 * Holds five nullable strings; totale is stored as given, never computed from dichiarante and
 * coniuge.
 */
package it.inps.servizi.gestione730.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Rimborsare(
        var codiceDichiarante: String? = null,
        var codiceConiuge: String? = null,
        var dichiarante: String? = null,
        var coniuge: String? = null,
        var totale: String? = null
                     )
    : Serializable
