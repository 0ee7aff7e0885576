/*
 * Nests the selection and controls typographies of the step progress bar into one value, so
 * callers can pass one object.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep

@Keep
data class SirioStepProgressBarTypography(
    val selection: SirioStepSelectionTypography,
    val controls: SirioStepControlsTypography,
) {
    companion object {
        /**
         * Public default built from the two internal defaults.
         */
        val Default = SirioStepProgressBarTypography(
            selection = SirioStepSelectionTypography.Default,
            controls = SirioStepControlsTypography.Default,
        )
    }
}
