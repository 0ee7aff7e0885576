/*
 * Serializable code and description of the device insertion outcome, both defaulting to empty
 * strings.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EsitoAbilitaNotifiche (
    var codiceEsitoInserimentoDevice: String = "",
    var descrizioneEsitoInserimentoDevice: String = "",): Serializable
