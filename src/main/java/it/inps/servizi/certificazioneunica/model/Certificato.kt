/*
 * Serializable pair of an id and a year, both empty by default.
 */
package it.inps.servizi.certificazioneunica.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Certificato(
    var id: String = "",
    var anno: String = ""
) : Serializable
