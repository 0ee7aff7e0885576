/*
 * Pairs an esito string with a linkTeams string; both are non-null and default to empty.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AttivazioneWebMeeting(
    var esito: String = "",
    var linkTeams: String = ""
) : Serializable
