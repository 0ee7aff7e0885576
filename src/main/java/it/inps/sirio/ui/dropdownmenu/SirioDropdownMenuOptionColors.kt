/*
 * Background, border and content of a dropdown menu option, each held as a SirioColorState rather
 * than a single Color.
 */
package it.inps.sirio.ui.dropdownmenu

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import it.inps.sirio.theme.SirioColorState

@Immutable
@Keep
public data class SirioDropdownMenuOptionColors(
    public val background: SirioColorState,
    public val border: SirioColorState,
    public val content: SirioColorState,
) {
    internal companion object {
        /**
         * Every field is SirioColorState.Unspecified; internal, so other modules get it only
         * through SirioDropdownMenuColors.Unspecified.
         */
        val Unspecified: SirioDropdownMenuOptionColors = SirioDropdownMenuOptionColors(
            background = SirioColorState.Unspecified,
            border = SirioColorState.Unspecified,
            content = SirioColorState.Unspecified,
        )
    }
}
