/*
 * Wraps a single nullable result string, Java-serializable, null until assigned.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AggiornaStato(
    var result: String? = null
) : Serializable
