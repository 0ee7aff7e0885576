/*
 * Mutable pair of strings, both empty by default; @Keep exempts it from shrinking.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep

@Keep
data class UltimoCedolino(
    var nomePdfCedolino: String = "",
    var cedolino: String = "",
)
