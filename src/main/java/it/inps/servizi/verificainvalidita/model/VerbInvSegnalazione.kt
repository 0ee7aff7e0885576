/*
 * Holds a code and message; a no-argument instance carries an empty code and a generic error text.
 */
package it.inps.servizi.verificainvalidita.model

import androidx.annotation.Keep

@Keep
data class VerbInvSegnalazione(
    var codice: String ="",
    var descrizione: String = "Si è verificato un errore generico. Riprovare."
)
