/*
 * Container, border and content colors for one dropdown item; with a private constructor, new
 * values come from Unspecified through copy.
 */
package it.inps.sirio.ui.dropdown

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@ExposedCopyVisibility
@Immutable
@Keep
public data class SirioDropdownItemColors private constructor(
    val container: Color,
    val border: Color,
    val content: Color,
) {
    internal companion object {
        /**
         * Internal, so other modules reach it only through SirioDropdownColors.Unspecified.
         */
        val Unspecified: SirioDropdownItemColors = SirioDropdownItemColors(
            container = Color.Unspecified,
            border = Color.Unspecified,
            content = Color.Unspecified,
        )
    }
}
