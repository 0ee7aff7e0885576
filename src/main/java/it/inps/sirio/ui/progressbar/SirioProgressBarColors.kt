/*
 * Bundles the plain colours for a progress bar's label, background and number, and a list of
 * colours for its gradient.
 */
package it.inps.sirio.ui.progressbar

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class SirioProgressBarColors(
    val label: Color,
    val background: Color,
    val gradient: List<Color>,
    val number: Color
) {
    internal companion object {
        /**
         * Module-internal placeholder: every colour is unspecified and the gradient list is empty.
         */
        val Unspecified = SirioProgressBarColors(
            Color.Unspecified,
            Color.Unspecified,
            listOf(),
            Color.Unspecified
        )
    }
}
