/*
 * Outcome pair of Stato and Codice, both nullable strings defaulting to null.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Esito(
    var Stato: String? = null,
    var Codice: String? = null
): Serializable {
}
