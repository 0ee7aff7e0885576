/*
 * Groups the colors of a dropdown under its item colors; Unspecified nests the item-level
 * Unspecified, so every color inside is unset.
 */
package it.inps.sirio.ui.dropdown

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Immutable
@Keep
public data class SirioDropdownColors(
    val item: SirioDropdownItemColors,
) {
    public companion object {
        public val Unspecified: SirioDropdownColors = SirioDropdownColors(
            item = SirioDropdownItemColors.Unspecified,
        )
    }
}
