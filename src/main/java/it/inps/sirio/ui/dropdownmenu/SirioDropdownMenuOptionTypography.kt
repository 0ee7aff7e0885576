/*
 * Text style of a dropdown menu option; the internal Default uses TextStyle.Default, leaving every
 * text attribute at its unset Compose default.
 */
package it.inps.sirio.ui.dropdownmenu

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
@Keep
public data class SirioDropdownMenuOptionTypography(
    val text: TextStyle,
) {
    internal companion object {
        val Default: SirioDropdownMenuOptionTypography = SirioDropdownMenuOptionTypography(
            text = TextStyle.Default,
        )
    }
}
