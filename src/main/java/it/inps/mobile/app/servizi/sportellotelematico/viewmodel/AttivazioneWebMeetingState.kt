/*
 * Mutable screen state for activating a web meeting: an error text, a loading flag and an optional
 * dialog model, with no error and not loading by default.
 */
package it.inps.mobile.app.servizi.sportellotelematico.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel

@Keep
data class AttivazioneWebMeetingState(
    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null
)
