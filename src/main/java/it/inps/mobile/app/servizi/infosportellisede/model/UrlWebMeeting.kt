/*
 * Serializable holder for a single meeting link string, empty by default.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UrlWebMeeting(
    var linkTeams: String = ""
) : Serializable
