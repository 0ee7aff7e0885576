/*
 * Holds three nullable strings, descrizione, idGiudizio and codice, each defaulting to null.
 */
package it.inps.servizi.verificainvalidita.model

import androidx.annotation.Keep

@Keep
data class GiudizioVO(
    var descrizione: String? = null,
    var idGiudizio: String? = null,
    var codice: String?= null

)
