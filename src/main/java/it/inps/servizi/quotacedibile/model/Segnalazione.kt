/*
 * Pair of a code and a message; the message defaults to a generic retry prompt.
 */
package it.inps.servizi.quotacedibile.model

import androidx.annotation.Keep

@Keep
data class Segnalazione(
    var codice: String="",
    var descrizione: String="Si è verificato un errore generico. Riprovare.",
)
