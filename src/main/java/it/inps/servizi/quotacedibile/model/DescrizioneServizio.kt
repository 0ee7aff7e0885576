/*
 * Pair of a title and a description, both empty by default.
 */
package it.inps.servizi.quotacedibile.model

import androidx.annotation.Keep

@Keep
data class DescrizioneServizio(
    var titolo: String="",
    var descrizione: String="",
)
