/*
 * Typography of a dropdown menu, nesting the option typography; the public Default gives other
 * modules the internal option-level Default.
 */
package it.inps.sirio.ui.dropdownmenu

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Immutable
@Keep
public data class SirioDropdownMenuTypography(
    val option: SirioDropdownMenuOptionTypography,
) {
    public companion object {
        public val Default: SirioDropdownMenuTypography = SirioDropdownMenuTypography(
            option = SirioDropdownMenuOptionTypography.Default,
        )
    }
}
