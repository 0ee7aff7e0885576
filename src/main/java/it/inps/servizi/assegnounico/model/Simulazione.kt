/*
 * Wraps a single nullable importo string, defaulting to null, as a Serializable value.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Simulazione (var importo : String? = null): Serializable
