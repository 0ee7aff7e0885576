/*
 * Immutable value holding the integers anno and trimestre plus the string annoTrimestre.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class ListaAnnoTrimestre(
    val anno: Int,
    val annoTrimestre: String,
    val trimestre: Int
)
