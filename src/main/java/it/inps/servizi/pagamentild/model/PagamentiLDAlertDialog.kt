/*
 * Holds a dialog's title, message and positive-button action.
 */
package it.inps.servizi.pagamentild.model

import androidx.annotation.Keep

@Keep
data class PagamentiLDAlertDialog(
    var title: String,
    var message: String,
    var positiveButton: () -> Unit

)
