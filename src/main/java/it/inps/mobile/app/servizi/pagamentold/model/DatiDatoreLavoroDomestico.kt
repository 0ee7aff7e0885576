/*
 * Mutable holder of four strings that start empty; @Keep keeps the member names intact for
 * reflection.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

@Keep
data class DatiDatoreLavoroDomestico(
    var nome: String = "",
    var cognome: String = "",
    var email: String = "",
    var codiceFiscale: String = ""
)
