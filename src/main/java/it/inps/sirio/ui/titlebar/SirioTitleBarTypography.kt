package it.inps.sirio.ui.titlebar

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/** Text styles of the title bar: its title and the optional subtitle. */
@Keep
@Immutable
data class SirioTitleBarTypography(
    val title: TextStyle,
    val subtitle: TextStyle,
) {
    companion object {
        val Default = SirioTitleBarTypography(title = TextStyle.Default, subtitle = TextStyle.Default)
    }
}
