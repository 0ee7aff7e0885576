/*
 * Serializable pair of codice and denominazione, both defaulting to empty strings.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Associazione(
    var codice: String = "",
    var denominazione: String = "",
) : Serializable
