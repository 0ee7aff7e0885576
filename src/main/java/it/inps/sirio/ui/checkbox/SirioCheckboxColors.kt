/*
 * Holds the checkbox's background, border, check mark and label colors, each a SirioColorState, in
 * one immutable value.
 */
package it.inps.sirio.ui.checkbox

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import it.inps.sirio.theme.SirioColorState

@ExposedCopyVisibility
@Immutable
@Suppress("KotlinConstantConditions")
@Keep
data class SirioCheckboxColors internal constructor(
    val background: SirioColorState,
    val border: SirioColorState,
    val check: SirioColorState,
    val label: SirioColorState
) {

    @Stable
    internal companion object {
        /**
         * Sets all four parts to SirioColorState.Unspecified.
         */
        val Unspecified = SirioCheckboxColors(
            background = SirioColorState.Unspecified,
            border = SirioColorState.Unspecified,
            check = SirioColorState.Unspecified,
            label = SirioColorState.Unspecified
        )
    }

}
