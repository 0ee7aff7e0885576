/*
 * Holds the closable chip's container, content, button and button border colors as SirioColorState
 * values in one immutable set.
 */
package it.inps.sirio.ui.chip

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import it.inps.sirio.theme.SirioColorState

@ExposedCopyVisibility
@Immutable
@Suppress("KotlinConstantConditions")
@Keep
data class SirioChipCloseColors internal constructor(
    val container: SirioColorState,
    val content: SirioColorState,
    val button: SirioColorState,
    val buttonBorder: SirioColorState
) {
    @Stable
    internal companion object {
        /**
         * All four parts are unspecified, and SirioChipColors.Unspecified nests this value.
         */
        val Unspecified = SirioChipCloseColors(
            container = SirioColorState.Unspecified,
            content = SirioColorState.Unspecified,
            button = SirioColorState.Unspecified,
            buttonBorder = SirioColorState.Unspecified
        )
    }
}
