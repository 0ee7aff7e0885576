/*
 * Wraps the option colors of a dropdown menu; unlike the dropdown item classes its constructor is
 * public, and Unspecified nests the option-level Unspecified.
 */
package it.inps.sirio.ui.dropdownmenu

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Immutable
@Keep
public data class SirioDropdownMenuColors(
    public val option: SirioDropdownMenuOptionColors,
) {
    public companion object {
        public val Unspecified: SirioDropdownMenuColors = SirioDropdownMenuColors(
            option = SirioDropdownMenuOptionColors.Unspecified,
        )
    }
}
