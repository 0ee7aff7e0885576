/*
 * Mutable domestic-employer details (name, surname, email and tax code), empty by default.
 */
package it.inps.servizi.pagamentild.model

import androidx.annotation.Keep

@Keep
data class DatiDatoreLavoroDomestico(
    var nome: String = "",
    var cognome: String = "",
    var email: String = "",
    var codiceFiscale: String = ""
)
