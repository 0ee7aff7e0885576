/*
 * Pairs a code with a message; by default the code is -1 with a generic "retry" error text.
 */
package it.inps.servizi.instantfeedback.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Segnalazione(
    var codice: String = "-1",
    var descrizione: String = "Si è verificato un errore generico. Riprovare!"
)
