/*
 * Holds five text fields, each defaulting to an empty string; it is Serializable, and @Keep stops
 * shrinking tools from renaming or removing it.
 */
package it.inps.mobile.app.servizi.consultazioneconguagli.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InfoPrevidenziale (
    var competenza: String = "",
    var inquadramento: String = "",
    var imponibileComplessivo: String = "",
    var eventiConguagli: String = "",
    var denominazioneAzienda: String = "",
): Serializable
