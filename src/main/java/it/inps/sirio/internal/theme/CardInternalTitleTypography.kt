/*
 * Maps each card title size to the Sirio text style used to render it.
 */
package it.inps.sirio.internal.theme

import androidx.annotation.Keep
import it.inps.sirio.theme.SirioTextStyles
import androidx.compose.ui.text.TextStyle

@Keep
enum class CardInternalTitleTypography(val textStyle: TextStyle) {
    NORMAL(SirioTextStyles.headlineStyle),
    SMALL(SirioTextStyles.captionStyle)
}
