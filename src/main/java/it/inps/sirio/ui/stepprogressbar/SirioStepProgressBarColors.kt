/*
 * Combines the step, point-state and selection color groups into the single color set for the step
 * progress bar.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Keep
@Immutable
data class SirioStepProgressBarColors(
    val step: SirioStepColors,
    val point: SirioStepPointStateColors,
    val selection: SirioStepSelectionColors
) {
    override fun toString(): String {
        return "SirioStepProgressBarColors(" +
                "step=${step}, " +
                "point=${point}, " +
                "selection=$selection)"
    }

    companion object {
        /**
         * Unlike each group's own internal Unspecified, this one is public, so code outside the
         * module can get a set with nothing specified through this value.
         */
        val Unspecified = SirioStepProgressBarColors(
            step = SirioStepColors.Unspecified,
            point = SirioStepPointStateColors.Unspecified,
            selection = SirioStepSelectionColors.Unspecified,
        )
    }
}
