/*
 * Holds the background, label, progress, icon and shadow colors for the selected step as an
 * immutable value. The constructor is internal, so only this module creates instances.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Keep
@Immutable
data class SirioStepSelectionColors internal constructor(
    val background: Color,
    val label: Color,
    val progress: Color,
    val icon: Color,
    val shadow: Color,
) {
    override fun toString(): String {
        return "SirioStepSelectionColors(" +
                "background=${background}, " +
                "label=${label}, " +
                "progress=${progress}, " +
                "icon=${icon}, " +
                "shadow=${shadow})"
    }

    companion object {
        /**
         * Every color is Color.Unspecified, and SirioStepProgressBarColors.Unspecified takes its
         * selection group from here.
         */
        internal val Unspecified = SirioStepSelectionColors(
            background = Color.Unspecified,
            label = Color.Unspecified,
            progress = Color.Unspecified,
            icon = Color.Unspecified,
            shadow = Color.Unspecified,
        )
    }
}
