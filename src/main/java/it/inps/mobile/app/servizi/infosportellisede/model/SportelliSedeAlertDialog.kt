/*
 * Holds mutable dialog settings that default to an empty title and message, the INFO type and no
 * dismiss callback, so an instance can be created empty and filled later.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import it.inps.sirio.ui.dialog.SirioDialogType
import java.io.Serializable

@Keep
class SportelliSedeAlertDialog(
    var title : String = "",
    var message : String = "",
    var semantic: SirioDialogType = SirioDialogType.INFO,
    var onDismiss : (() -> Unit)? = null,
):Serializable
