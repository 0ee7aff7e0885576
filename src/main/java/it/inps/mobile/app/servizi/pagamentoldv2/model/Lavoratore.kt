/*
 * Serializable holder for codiceFiscale, cognome and nome, each defaulting to an empty string.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Lavoratore(
    var codiceFiscale: String = "",
    var cognome: String = "",
    var nome: String = "",
) : Serializable
