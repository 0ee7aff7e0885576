/*
 * Wraps one nullable identifier, null by default, as serializable data.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Verifica(
    var IDVerifica: String? = null
) : Serializable
