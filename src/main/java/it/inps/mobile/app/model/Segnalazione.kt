/*
 * Code-and-message pair defaulting to code "-1" and a generic error message.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

@Keep
data class Segnalazione (
    var codice: String = "-1",
    var descrizione: String = "Si è verificato un errore generico. Riprovare!"
)
