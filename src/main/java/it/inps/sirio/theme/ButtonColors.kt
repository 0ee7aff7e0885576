/*
 * Groups the focus extra border color and five button color sets into one immutable value, with a
 * placeholder whose fields are all unspecified.
 */
package it.inps.sirio.theme

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import it.inps.sirio.ui.button.SirioButtonColors

@Keep
data class ButtonColors(
    val focusExtraBorder: Color,
    val primary: SirioButtonColors,
    val danger: SirioButtonColors,
    val secondary: SirioButtonColors,
    val tertiary: SirioButtonColors,
    val ghost: SirioButtonColors
) {
    companion object {
        /**
         * Every field is unspecified, so this instance holds no real colors until themed values
         * replace it.
         */
        val Unspecified = ButtonColors(
            focusExtraBorder = Color.Unspecified,
            primary = SirioButtonColors.Unspecified,
            danger = SirioButtonColors.Unspecified,
            secondary = SirioButtonColors.Unspecified,
            tertiary = SirioButtonColors.Unspecified,
            ghost = SirioButtonColors.Unspecified
        )
    }
}
