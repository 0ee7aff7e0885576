/*
 * Mirrors Rimborsare's five nullable string fields; totale is likewise stored as given, never
 * derived here.
 */
package it.inps.servizi.gestione730.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Trattenere(
        var codiceDichiarante: String? = null,
        var codiceConiuge: String? = null,
        var dichiarante: String? = null,
        var coniuge: String? = null,
        var totale: String? = null
                     )
    : Serializable
