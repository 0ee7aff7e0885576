/*
 * Groups six nullable flag strings, each defaulting to null. The class does no parsing or checking
 * of their contents, and because every parameter has a default, Kotlin also generates a
 * no-argument constructor.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OperazioniPossibili(
    var flagInvio: String? = null,
    var flagCancellazione: String? = null,
    var flagConformita: String? = null,
    var flagMeeting: String? = null,
    var flagCancellazionePostSessione: String? = null,
    var flagConformitaPostSessione: String? = null,
) : Serializable
