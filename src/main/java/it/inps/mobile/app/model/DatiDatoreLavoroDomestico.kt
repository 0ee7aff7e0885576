/*
 * Mutable record of four nullable text fields, each defaulting to null.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep

@Keep
data class DatiDatoreLavoroDomestico(
    var nome: String? = null,
    var cognome: String? = null,
    var email: String? = null,
    var codiceFiscale: String? = null
)
