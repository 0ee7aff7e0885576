/*
 * Serializable, mutable pair of language and language text values, both empty strings by default.
 */
package it.inps.servizi.obism.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Lingua (
    var lingua: String = "",
    var linguaTesto: String = "",
) : Serializable
