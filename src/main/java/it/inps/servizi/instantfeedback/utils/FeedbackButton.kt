/*
 * Renders a full-width, medium-size Sirio button with the leave-an-opinion label and a message
 * icon, and passes clicks to the caller. Only the style can be changed, and it defaults to
 * Primary.
 */
package it.inps.servizi.instantfeedback.utils

import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.utils.SirioIconSource

@Keep
@Composable
fun FeedbackButton(
    style: SirioButtonStyle = SirioButtonStyle.Primary,
    onClick: () -> Unit
){
    // The label and icon are resolved from app resources each time this composes.
    SirioButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.inserimentofeedback_lascia_opinione),
        size = SirioButtonSize.Medium,
        style = style,
        onClick = onClick,
        icon = SirioIconSource.Resource(R.drawable.ic_message)
    )
}
