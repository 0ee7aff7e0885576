/*
 * Mutable list screen state holding an error text, a loading flag and the web meetings, which
 * start as an empty mutable list.
 */
package it.inps.mobile.app.servizi.sportellotelematico.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting

@Keep
data class ElencoWebMeetingState(
    var error: String? = null,
    var loading: Boolean = false,
    var elencoWebMeeting: List<WebMeeting> = mutableListOf()
)
