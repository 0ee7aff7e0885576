package it.inps.servizi.instantfeedback.utils

import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ActionCallback3
import app.core.AppUiUtils
import app.core.ButtonSize
import app.core.ButtonStyle
import app.core.IconCatalog
import app.core.SirioButtonDefaults
import it.inps.mobile.app.servizi.activity.R

/**
 * Always full width, medium size, with the feedback icon and label; callers choose only the style
 * (Primary by default) and the click action.
 */
@Keep
@Composable
fun FeedbackButton(
    style: ButtonStyle = ButtonStyle.Primary,
    onClick: ActionCallback3
){
    SirioButtonDefaults.Button(
        modifier = Modifier.fillMaxWidth(),
        label = AppUiUtils.getStringResource(R.string.inserimentofeedback_lascia_opinione),
        size = ButtonSize.Medium,
        style = style,
        actionCallback = onClick,
        iconButton = IconCatalog.feedbackIcon
    )
}
