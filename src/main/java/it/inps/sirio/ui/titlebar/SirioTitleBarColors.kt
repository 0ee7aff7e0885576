/*
 * Holds a title bar's container and content colors as one immutable value that code shrinking
 * keeps.
 */
package it.inps.sirio.ui.titlebar

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Keep
@Immutable
data class SirioTitleBarColors(
    val container: Color,
    val content: Color,
    ) {
    companion object {
        /**
         * Sentinel whose two colors are both Color.Unspecified.
         */
        val Unspecified = SirioTitleBarColors(
            container = Color.Unspecified,
            content = Color.Unspecified)
    }
}
