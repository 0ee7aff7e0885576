/*
 * Carries a dialog's message text and its type. Both are optional.
 */
package it.inps.mobile.app.servizi.cassettapostale.model

import androidx.annotation.Keep

@Keep
data class DialogParams (
    var infoMessage: String? = null,
    var type: String? = null
)
