/*
 * Draws an inline notice on the theme surface: a 4dp accent stripe, a column with an optional
 * title and the text, and an optional close icon. The accent colour comes from the dialog colour
 * set through semantic(type). It colours both the stripe and the title, while the body text uses
 * the theme's text colour.
 */
package it.inps.sirio.ui.avviso

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.dialog.SirioDialogType
import it.inps.sirio.ui.dialog.semantic
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

/**
 * Sirio notice (avviso): a band with the semantic colour of [type], a title and a text; with
 * [onClose] it shows a close icon.
 */
@Composable
fun SirioAvviso(
    title: String?,
    text: String,
    modifier: Modifier = Modifier,
    type: SirioDialogType? = null,
    onClose: (() -> Unit)? = null,
    closeContentDescription: String? = null,
) {
    val colors = SirioTheme.colors
    val accent = colors.dialog.semantic(type)
    val typography = SirioTheme.typography.avviso
    // height(IntrinsicSize.Min) sizes the row to its children's minimum intrinsic height. This
    // gives the stripe's fillMaxHeight a bounded height to fill; without it the stripe would have
    // no height to match the text column.
    Row(modifier.fillMaxWidth().height(IntrinsicSize.Min).background(colors.surface)) {
        Box(Modifier.width(4.dp).fillMaxHeight().background(accent))
        Column(Modifier.weight(1f).padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (title != null) Text(title, color = accent, style = typography.title)
            Text(text, color = colors.text, style = typography.text)
        }
        // Without onClose no icon is drawn, so the notice cannot be dismissed from here.
        if (onClose != null) {
            SirioIcon(SirioIconSource.Vector(Icons.Filled.Close), colors.text, 20.dp, closeContentDescription, onClose, Modifier.padding(12.dp))
        }
    }
}
