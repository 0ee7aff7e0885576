/*
 * Groups the text styles of the previous and next step controls into one immutable value.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

@Keep
data class SirioStepControlsTypography(
    val previous: TextStyle,
    val next: TextStyle,
) {
    companion object {
        /**
         * Internal default in which both styles are TextStyle.Default.
         */
        internal val Default = SirioStepControlsTypography(
            previous = TextStyle.Default,
            next = TextStyle.Default,
        )
    }
}
