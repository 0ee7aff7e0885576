/*
 * Holds title and body text styles as one value, with both defaulting to Compose's empty style.
 */
package it.inps.sirio.ui.avviso

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

@Keep
data class SirioAvvisoTypography(
    val title: TextStyle,
    val text: TextStyle
) {

    companion object {
        val Default = SirioAvvisoTypography(
            title = TextStyle.Default,
            text = TextStyle.Default
        )
    }
}
