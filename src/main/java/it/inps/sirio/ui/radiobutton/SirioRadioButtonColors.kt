/*
 * Groups the state-dependent colours of a radio button's background, border, dot and text.
 */
package it.inps.sirio.ui.radiobutton

import androidx.annotation.Keep
import app.core.defaultState
import it.inps.sirio.theme.SirioColorState

@Keep
data class SirioRadioButtonColors(
    val background: SirioColorState,
    val border: SirioColorState,
    val dot: SirioColorState,
    val text: SirioColorState
) {
    internal companion object {
        /**
         * Module-internal fallback. Background and dot come from SirioColorState.defaultState(),
         * while border and text stay SirioColorState.Unspecified.
         */
        val Unspecified = SirioRadioButtonColors(
            background = SirioColorState.defaultState(),
            border = SirioColorState.Unspecified,
            dot = SirioColorState.defaultState(),
            text = SirioColorState.Unspecified
        )
    }
}
