/*
 * Immutable record of a content code and two Double weights, compared field by field.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InpsTiConsigliaItem(
    val codiceContenuto: String,
    val pesoOrdinamento: Double,
    val priorita: Double
) : Serializable
