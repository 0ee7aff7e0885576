/*
 * Carries an outcome and a meeting link, both empty by default, serializable.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AttivazioneWebMeeting(
    var esito: String = "",
    var urlTeams: String = ""
):Serializable{
    constructor() : this("","")
}
