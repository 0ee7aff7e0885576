/*
 * Serializable holder for the list of available years, kept as strings.
 */
package it.inps.servizi.certificazioneunica.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GetAnniDisponibili (
    val anni: List<String>
        ): Serializable
