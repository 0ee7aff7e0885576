/*
 * Draws a full-width coloured band with padding, holding a title and, when one is given, a
 * subtitle below it, both in the theme's content colour.
 */
package it.inps.sirio.ui.titlebar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/** Sirio title bar: a coloured band with a title and an optional subtitle. */
@Composable
fun SirioTitleBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    val colors = SirioTheme.colors.titleBar
    val typography = SirioTheme.typography.titleBar
    Column(modifier.fillMaxWidth().background(colors.container).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, color = colors.content, style = typography.title)
        // A null subtitle adds nothing, so the band holds only the title plus its padding.
        if (subtitle != null) Text(subtitle, color = colors.content, style = typography.subtitle)
    }
}
