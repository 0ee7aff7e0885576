/*
 * Pairs a PDF file name with a cedolino string, both defaulting to empty.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep

@Keep
data class UltimoCedolino(
    var nomePdfCedolino: String = "",
    var cedolino: String = ""
)
