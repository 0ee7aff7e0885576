/*
 * Describes one dialog: title, text, semantic type and callbacks; the positive and dismiss
 * handlers are required, the neutral button optional.
 */
package it.inps.mobile.app.servizi.sportellotelematico.model

import it.inps.sirio.ui.dialog.SirioDialogType

class SirioDialogModel(
    val title: String,
    val text: String,
    val semantic: SirioDialogType,

    val positiveButtonText: String? = null,
    val onPositive: () -> Unit,

    val neutralButtonText: String? = null,
    val onNeutral: (() -> Unit)? = null,

    val onDismiss: () -> Unit
)
