/*
 * Defines a dialog with an info, alert or warning semantic. It is drawn as a rounded card holding
 * a header row, an optional text and up to two full-width buttons. SirioAlertDialog only wraps
 * SirioDialogContent in a platform Dialog and passes every argument through, so layout changes
 * belong in the content function. The semantic extension maps the type to an accent colour, used
 * by both the optional leading icon and the close icon.
 */
package it.inps.sirio.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

/** Semantic of a dialog: it picks the accent colour and icon. */
enum class SirioDialogType { INFO, ALERT, WARNING }

/** The accent colour of [type] (null = default). */
fun SirioDialogColors.semantic(type: SirioDialogType?): Color = when (type) {
    // A null type falls back to the same default accent as INFO.
    null, SirioDialogType.INFO -> semanticDefault
    SirioDialogType.ALERT -> semanticAlert
    SirioDialogType.WARNING -> semanticWarning
}

/**
 * Sirio alert dialog: a title with a close icon, a text, and up to two buttons. Each button shows
 * only when both its text and its action are given. [onDismiss] runs on the close icon and on a
 * tap outside.
 */
@Composable
fun SirioAlertDialog(
    title: String,
    text: String?,
    showIcon: Boolean = false,
    type: SirioDialogType? = null,
    firstButtonText: String? = null,
    secondButtonText: String? = null,
    closeContentDescription: String? = null,
    onFirstButton: (() -> Unit)? = null,
    onSecondButton: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // The same onDismiss serves both the window's dismiss request and the close icon inside the
    // content.
    Dialog(onDismissRequest = onDismiss) {
        SirioDialogContent(title, text, showIcon, type, firstButtonText, secondButtonText, closeContentDescription, onFirstButton, onSecondButton, onDismiss)
    }
}

/** The dialog's card, also usable inline. */
@Composable
fun SirioDialogContent(
    title: String,
    text: String?,
    showIcon: Boolean = false,
    type: SirioDialogType? = null,
    firstButtonText: String? = null,
    secondButtonText: String? = null,
    closeContentDescription: String? = null,
    onFirstButton: (() -> Unit)? = null,
    onSecondButton: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    val colors = SirioTheme.colors.dialog
    val accent = colors.semantic(type)
    Column(
        Modifier
            .fillMaxWidth()
            .background(colors.background, RoundedCornerShape(4.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (showIcon) {
                // ALERT and WARNING share the warning icon and differ only in accent colour.
                val icon = if (type == SirioDialogType.INFO || type == null) Icons.Filled.Info else Icons.Filled.Warning
                SirioIcon(SirioIconSource.Vector(icon), accent, 24.dp)
            }
            // Weight 1 lets the title take the remaining width, which keeps the close icon at the
            // end of the row.
            Text(title, Modifier.weight(1f), color = colors.title, style = SirioTheme.typography.headline)
            // The close icon is always shown, whatever showIcon is, and is tinted with the accent.
            SirioIcon(SirioIconSource.Vector(Icons.Filled.Close), accent, 24.dp, closeContentDescription, onDismiss)
        }
        if (text != null) Text(text, color = colors.text, style = SirioTheme.typography.paragraph)
        // A button with text but no action, or with an action but no text, is left out.
        if (firstButtonText != null && onFirstButton != null) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), firstButtonText, onClick = onFirstButton)
        }
        if (secondButtonText != null && onSecondButton != null) {
            // The second button uses the secondary style and stacks below the first.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), secondButtonText, onClick = onSecondButton)
        }
    }
}
