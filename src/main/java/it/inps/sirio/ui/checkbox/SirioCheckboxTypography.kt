/*
 * Wraps a single text style as a value, with a default that uses Compose's empty style.
 */
package it.inps.sirio.ui.checkbox

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle

@Keep
data class SirioCheckboxTypography(
    val text: TextStyle
) {

    companion object {
        val Default = SirioCheckboxTypography(
            text = TextStyle.Default
        )
    }
}
