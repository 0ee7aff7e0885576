/*
 * Groups the table drawer's colours and text styles into data classes, each with an internal
 * placeholder instance.
 */
package it.inps.sirio.ui.table.drawer

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Colours of the table drawer (the detail panel of a row). */
@Keep
data class SirioTableDrawerColors(
    val background: Color,
    val title: Color,
    val text: Color,
    val divider: Color,
) {
    companion object {
        /**
         * All four colours are Color.Unspecified, and internal keeps this placeholder visible only
         * inside the module.
         */
        internal val Unspecified = SirioTableDrawerColors(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified)
    }
}

/** Text styles of the table drawer. */
@Keep
data class SirioTableDrawerTypography(
    val title: TextStyle,
    val subtitle: TextStyle,
    val label: TextStyle,
    val text: TextStyle,
    val button: TextStyle,
    val link: TextStyle,
) {
    companion object {
        /**
         * Every one of the six styles, title through link, is TextStyle.Default.
         */
        internal val Default = SirioTableDrawerTypography(
            TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        )
    }
}
