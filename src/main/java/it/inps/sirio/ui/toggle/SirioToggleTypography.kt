/*
 * Wraps the one TextStyle used for toggle text as an immutable value.
 */
package it.inps.sirio.ui.toggle

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Keep
@Immutable
data class SirioToggleTypography(
    val text: TextStyle,
) {
    companion object {
        /**
         * Fallback set built from Compose's TextStyle.Default.
         */
        val Default = SirioToggleTypography(
            text = TextStyle.Default
        )
    }
}
