/*
 * Bundles the background, two label colors and the path color of a step into one immutable value
 * for the step progress bar. The constructor is internal, so only code in this module can create
 * instances, and Unspecified sets all four colors to Color.Unspecified.
 */
package it.inps.sirio.ui.stepprogressbar

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Keep
@Immutable
data class SirioStepColors internal constructor(
    val background: Color,
    val labelDefault: Color,
    val labelInteractive: Color,
    val path: Color,
) {
    override fun toString(): String {
        return "SirioStepColors(" +
                "background=${background}, " +
                "labelDefault=${labelDefault}, " +
                "labelInteractive=${labelInteractive}, " +
                "path=${path})"
    }

    companion object {
        internal val Unspecified = SirioStepColors(
            background = Color.Unspecified,
            labelDefault = Color.Unspecified,
            labelInteractive = Color.Unspecified,
            path = Color.Unspecified,
        )
    }
}
