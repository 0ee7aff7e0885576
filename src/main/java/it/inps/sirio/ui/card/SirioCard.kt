/*
 * Renders a bordered, rounded card from a title and optional parts. Colours come from the theme
 * and text styles from the cards' process group. The body is built once as a composable lambda and
 * placed in one of two Surface overloads. The clickable overload is used only when onClick is
 * given, so a card without it has no click handling or ripple.
 */
package it.inps.sirio.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.inps.sirio.internal.theme.CardInternalTitleTypography
import it.inps.sirio.internal.ui.card.SirioCardInternalData
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle

/**
 * Sirio card: optional category, a title (normal or small), a text, title/value rows and an
 * optional button. With [onClick] the whole card is clickable.
 */
@Composable
fun SirioCard(
    title: String,
    modifier: Modifier = Modifier,
    category: String? = null,
    text: String? = null,
    data: List<SirioCardInternalData> = emptyList(),
    titleTypography: CardInternalTitleTypography = CardInternalTitleTypography.NORMAL,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val colors = SirioTheme.colors
    val typography = SirioTheme.typography.cards.process
    val content = @Composable {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The category is shown upper-cased, e.g. "pensioni" becomes "PENSIONI"; Kotlin's
            // uppercase() does this without using the device locale.
            if (category != null) Text(category.uppercase(), color = colors.primary, style = typography.category)
            // The title style comes from the titleTypography parameter, not the process group, so
            // the normal or small choice does not depend on the theme's card styles.
            Text(title, color = colors.text, style = titleTypography.textStyle)
            if (text != null) Text(text, color = colors.text, style = typography.text)
            // Each row puts the entry's title at the start in the secondary text colour and its
            // value at the end. An empty list adds no rows.
            data.forEach {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(it.title, color = colors.textSecondary, style = typography.footer)
                    Text(it.value, color = colors.text, style = typography.subtitle)
                }
            }
            // The button needs both a label and a handler; either one alone shows no button.
            if (buttonText != null && onButtonClick != null) {
                SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), buttonText, onClick = onButtonClick)
            }
        }
    }
    val shape = RoundedCornerShape(4.dp)
    val border = BorderStroke(1.dp, colors.divider)
    if (onClick != null) {
        Surface(onClick = onClick, modifier = modifier, shape = shape, color = colors.background, border = border) { content() }
    } else {
        Surface(modifier = modifier, shape = shape, color = colors.background, border = border) { content() }
    }
}
