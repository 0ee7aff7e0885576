/*
 * A Serializable pair of a nullable code and its description, both defaulting to null.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PosizioneAssicurativaVO(
    var codice: String? = null,
    var descrizione: String? = null
) : Serializable
