/*
 * Groups the colours of a pagination control: one plain background colour plus state-dependent
 * colours for tiles, numbers and tile borders.
 */
package it.inps.sirio.ui.pagination

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import app.core.defaultState
import it.inps.sirio.theme.SirioColorState

@Keep
data class SirioPaginationColors(
    val background: Color,
    val tile: SirioColorState,
    val number: SirioColorState,
    val tileBorder: SirioColorState
) {
    internal companion object {
        /**
         * Fallback for this module only. Just the tile gets SirioColorState.defaultState(), while
         * the other fields stay unspecified.
         */
        val Unspecified = SirioPaginationColors(
            Color.Unspecified,
            SirioColorState.defaultState(),
            SirioColorState.Unspecified,
            SirioColorState.Unspecified
        )
    }
}
