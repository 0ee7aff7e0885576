package it.inps.sirio.ui.chip

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import it.inps.sirio.theme.SirioColorState

/**
 * Colours of a selectable chip; the `selected*` slots replace the plain ones while it is selected.
 */
@Immutable
@Keep
data class SirioChipSelectableColors(
    val container: SirioColorState,
    val border: SirioColorState,
    val content: SirioColorState,
    val selectedContainer: SirioColorState,
    val selectedContent: SirioColorState,
) {
    companion object {
        internal val Unspecified = SirioChipSelectableColors(
            SirioColorState.Unspecified, SirioColorState.Unspecified, SirioColorState.Unspecified,
            SirioColorState.Unspecified, SirioColorState.Unspecified,
        )
    }
}
