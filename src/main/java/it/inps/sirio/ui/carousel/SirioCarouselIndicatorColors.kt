/*
 * Holds the selected and unselected dot colors of the carousel indicator as one immutable value.
 */
package it.inps.sirio.ui.carousel

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@ExposedCopyVisibility
@Immutable
@Keep
data class SirioCarouselIndicatorColors private constructor(
    val dotUnselected: Color,
    val dotSelected: Color
) {
    @Stable
    internal companion object {
        /**
         * Both dots use Color.Unspecified, and this value is the one nested in
         * SirioCarouselColors.Unspecified.
         */
        val Unspecified = SirioCarouselIndicatorColors(
            dotUnselected = Color.Unspecified,
            dotSelected = Color.Unspecified,
        )
    }
}
