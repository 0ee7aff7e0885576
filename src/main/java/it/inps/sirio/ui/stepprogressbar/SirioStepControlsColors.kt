/*
 * Groups the background, previous and next colors of the step controls into one immutable value.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class SirioStepControlsColors(
    val background: Color,
    val previous: Color,
    val next: Color,
) {
    companion object {
        /**
         * Every color is Color.Unspecified, and being internal it is visible only inside this
         * module.
         */
        internal val Unspecified = SirioStepControlsColors(
            background = Color.Unspecified,
            previous = Color.Unspecified,
            next = Color.Unspecified,
        )
    }
}
