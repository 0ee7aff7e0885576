/*
 * Pairs a container color with a content color; Unspecified sets both to Color.Unspecified as an
 * empty default.
 */
package it.inps.sirio.theme

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class SirioBaseColors(
    val container: Color,
    val content: Color
) {
    companion object {
        val Unspecified = SirioBaseColors(
            container = Color.Unspecified,
            content = Color.Unspecified
        )
    }
}
