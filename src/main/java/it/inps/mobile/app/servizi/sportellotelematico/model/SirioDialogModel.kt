package it.inps.mobile.app.servizi.sportellotelematico.model

import app.core.ActionCallback3
import app.core.DialogType

/**
 * Positive callback is required; the neutral button is optional; dismiss handler is mandatory.
 */
class SirioDialogModel(
    val title: String,
    val text: String,
    val semantic: DialogType,

    val positiveButtonText: String? = null,
    val onPositive: ActionCallback3,

    val neutralButtonText: String? = null,
    val onNeutral: ActionCallback3? = null,

    val onDismiss: () -> Unit
)
