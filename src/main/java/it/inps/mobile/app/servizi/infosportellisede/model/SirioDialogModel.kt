/*
 * Holds the title, text, dialog type, optional positive and neutral button labels and the
 * callbacks a dialog needs; only the two labels and the neutral callback may be null.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import it.inps.sirio.ui.dialog.SirioDialogType
import java.io.Serializable

@Keep
class SirioDialogModel(
    val title: String,
    val text: String,
    val semantic: SirioDialogType,
    val positiveButtonText: String? = null,
    val onPositive: () -> Unit,
    val neutralButtonText: String? = null,
    val onNeutral: (() -> Unit)? = null,
    val onDismiss: () -> Unit
):Serializable
