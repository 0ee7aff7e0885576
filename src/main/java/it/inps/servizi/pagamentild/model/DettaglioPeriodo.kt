/*
 * Mutable period detail: a year, a quarter and one string per month, all empty by default.
 */
package it.inps.servizi.pagamentild.model

import androidx.annotation.Keep

@Keep
data class DettaglioPeriodo(
    var anno: String = "",
    var trimestre: String = "",
    var primomese: String = "",
    var secondomese: String = "",
    var terzomese: String = "",
)
