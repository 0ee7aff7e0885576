/*
 * Bundles the carousel indicator colors and two background colors into one immutable value, with a
 * default where every color is unspecified.
 */
package it.inps.sirio.ui.carousel

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@ExposedCopyVisibility
@Immutable
@Suppress("KotlinConstantConditions")
@Keep
data class SirioCarouselColors private constructor(
    val indicator: SirioCarouselIndicatorColors,
    val backgroundLight: Color,
    val backgroundMedium: Color
) {

    @Stable
    internal companion object {
        val Unspecified = SirioCarouselColors(
            indicator = SirioCarouselIndicatorColors.Unspecified,
            backgroundLight = Color.Unspecified,
            backgroundMedium = Color.Unspecified
        )
    }

}
