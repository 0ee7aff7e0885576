/*
 * Mutable web meeting screen state with the same fields as the activation state: an error text, a
 * loading flag and an optional dialog model.
 */
package it.inps.mobile.app.servizi.sportellotelematico.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel

@Keep
data class WebMeetingState(
    var error: String? = null,
    var loading: Boolean = false,
    var messaggio: SirioDialogModel? = null
)
