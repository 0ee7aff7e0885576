/*
 * Serializable, mutable pair of a certificate id and its year, both empty strings by default.
 */
package it.inps.servizi.obism.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Certificato (
    var id: String = "",
    var anno: String = "",
): Serializable
