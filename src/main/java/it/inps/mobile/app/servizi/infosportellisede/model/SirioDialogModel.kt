package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import app.core.ActionCallback3
import app.core.DialogAction
import app.core.DialogType
import java.io.Serializable

/**
 * Title, text, onPositive and onDismiss must always be supplied; the neutral button's text and
 * action both default to null.
 */
@Keep
class SirioDialogModel(
    val title: String,
    val text: String,
    val semantic: DialogType,
    val positiveButtonText: String? = null,
    val onPositive: DialogAction,
    val neutralButtonText: String? = null,
    val onNeutral: DialogAction? = null,
    val onDismiss: ActionCallback3
):Serializable
