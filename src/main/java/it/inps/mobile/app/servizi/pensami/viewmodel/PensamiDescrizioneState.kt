/*
 * Single-field state holding a description string, empty until set.
 */
package it.inps.mobile.app.servizi.pensami.viewmodel

import androidx.annotation.Keep

@Keep
data class PensamiDescrizioneState(
    var description: String = ""
)
