package it.inps.sirio.ui.card

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/** Text styles of a card: category/button, title, subtitle, body text and footer. */
@Keep
@Immutable
data class SirioCardTypography(
    val category: TextStyle,
    val title: TextStyle,
    val subtitle: TextStyle,
    val text: TextStyle,
    val footer: TextStyle,
) {
    companion object {
        val Default = SirioCardTypography(TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default)
    }
}

/** Text styles of the two card families: editorial (big title) and process (standard title). */
@Keep
@Immutable
data class SirioCardsTypography(
    val editorial: SirioCardTypography,
    val process: SirioCardTypography,
) {
    companion object {
        val Default = SirioCardsTypography(SirioCardTypography.Default, SirioCardTypography.Default)
    }
}
