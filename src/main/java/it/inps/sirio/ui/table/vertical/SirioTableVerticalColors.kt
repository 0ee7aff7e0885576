/*
 * Groups the vertical table's colours and text styles into data classes with internal placeholder
 * instances.
 */
package it.inps.sirio.ui.table.vertical

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Colours of the vertical (card-like) table. */
@Keep
data class SirioTableVerticalColors(
    val background: Color,
    val title: Color,
    val text: Color,
    val border: Color,
) {
    companion object {
        /**
         * Placeholder whose four colours are all Color.Unspecified, visible only inside the
         * module.
         */
        internal val Unspecified = SirioTableVerticalColors(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified)
    }
}

/** Text styles of the vertical table. */
@Keep
data class SirioTableVerticalTypography(
    val title: TextStyle,
    val text: TextStyle,
    val button: TextStyle,
    val link: TextStyle,
) {
    companion object {
        /**
         * Placeholder with each of the four styles set to TextStyle.Default.
         */
        internal val Default = SirioTableVerticalTypography(TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default)
    }
}
