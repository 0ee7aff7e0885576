/*
 * Groups anno, trimestre and three month strings, all defaulting to empty; @Keep preserves the
 * member names.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

@Keep
data class DettaglioPeriodo(
    var anno: String = "",
    var trimestre: String = "",
    var primomese: String = "",
    var secondomese: String = "",
    var terzomese: String = ""
)
