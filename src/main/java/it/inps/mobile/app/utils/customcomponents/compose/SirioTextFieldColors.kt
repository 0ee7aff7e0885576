/*
 * Groups a SirioColorState for each part of a text field into one holder, plus a plain Color for
 * an extra border.
 */
package it.inps.mobile.app.utils.customcomponents.compose

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import it.inps.sirio.theme.SirioColorState

/**
 * All properties are var, so an instance can be changed in place after it is built.
 */
@Keep
data class SirioTextFieldColors(
    var background: SirioColorState,
    var border: SirioColorState,
    var label: SirioColorState,
    var icon: SirioColorState,
    var helperText: SirioColorState,
    var placeholder: SirioColorState,
    var text: SirioColorState,
    var dropdown: SirioColorState,
    var optionBackground: SirioColorState,
    var optionText: SirioColorState,
    var extraBorder: Color
) {
    /**
     * Unspecified is one shared instance built by position, so its arguments must stay in the
     * constructor's parameter order.
     */
    companion object {
        // All colors left unspecified
        val Unspecified = SirioTextFieldColors(
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            SirioColorState.Unspecified,
            Color.Unspecified
        )
    }
}
