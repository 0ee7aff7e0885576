/*
 * Groups the progress and current-step text styles used by the step selection.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

@Keep
data class SirioStepSelectionTypography(
    val progress: TextStyle,
    val currentStep: TextStyle,
) {
    companion object {
        /**
         * Internal default with both styles set to TextStyle.Default, and
         * SirioStepProgressBarTypography.Default uses it.
         */
        internal val Default = SirioStepSelectionTypography(
            progress = TextStyle.Default,
            currentStep = TextStyle.Default,
        )
    }
}
