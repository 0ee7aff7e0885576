package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import app.core.ActionCallback3
import app.core.DialogType
import java.io.Serializable

/**
 * Every field has a default, so a bare instance is an empty INFO dialog with no dismiss callback.
 */
@Keep
class SportelliSedeAlertDialog(
    var title : String = "",
    var message : String = "",
    var semantic: DialogType = DialogType.INFO,
    var onDismiss : ActionCallback3? = null,
):Serializable
