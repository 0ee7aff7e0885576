/*
 * Holds the one text style used by radio buttons, with a public default built on
 * TextStyle.Default.
 */
package it.inps.sirio.ui.radiobutton

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

@Keep
data class SirioRadioButtonTypography(
    val text: TextStyle,
) {
    companion object {
        val Default = SirioRadioButtonTypography(
            text = TextStyle.Default,
        )
    }
}
