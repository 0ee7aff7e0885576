package it.inps.sirio.ui.table.cell

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Colours of a table cell: background for odd/even rows, text and icons. */
@Keep
data class SirioTableCellColors(
    val background: Color,
    val backgroundAlternate: Color,
    val text: Color,
    val icon: Color,
) {
    companion object {
        internal val Unspecified = SirioTableCellColors(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified)
    }
}

/** Colours of the components a cell may hold (checkbox, links, badges). */
@Keep
data class SirioTableComponentColors(
    val link: Color,
    val badge: Color,
    val badgeText: Color,
) {
    companion object {
        internal val Unspecified = SirioTableComponentColors(Color.Unspecified, Color.Unspecified, Color.Unspecified)
    }
}

/** Text styles of a cell: label, button, link, option and small text. */
@Keep
data class SirioTableCellTypography(
    val label: TextStyle,
    val button: TextStyle,
    val link: TextStyle,
    val option: TextStyle,
    val small: TextStyle,
) {
    companion object {
        internal val Default = SirioTableCellTypography(TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default)
    }
}
