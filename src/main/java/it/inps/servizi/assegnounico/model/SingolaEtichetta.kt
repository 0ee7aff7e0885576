/*
 * Wraps one string in a mutable, Serializable holder, defaulting to empty.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SingolaEtichetta(
    var string: String = "",
) : Serializable
