/*
 * Defines the Sirio button and the rules that size and colour it. SirioButton tracks presses
 * through its own MutableInteractionSource. It passes the pressed and enabled flags, with the
 * style, to SirioButtonDefaults.colors, which takes that style's set from the theme's stateColors
 * and resolves each slot for the current state. The result fills a rounded Material Surface with
 * an optional 2dp border. Inside, a centred row holds the text, the icon or both, with its minimum
 * height set by the size.
 */
package it.inps.sirio.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

/** Height of a button. */
enum class SirioButtonSize { Large, Medium, Small }

/** Visual hierarchy of a button. */
enum class SirioButtonStyle { Primary, Secondary, TertiaryDark, TertiaryLight, Ghost, Danger }

/** The resolved colours of a button in one state. */
data class SirioButtonResolvedColors(val container: Color, val content: Color, val border: Color?)

object SirioButtonDefaults {
    /** Height of the button's content row for each size. */
    fun height(size: SirioButtonSize): Dp = when (size) {
        // These are minimum heights; the row grows taller when, for example, the text wraps to its
        // second line.
        SirioButtonSize.Large -> 46.dp
        SirioButtonSize.Medium -> 38.dp
        SirioButtonSize.Small -> 28.dp
    }

    /**
     * This is a plain Int counted in dp, so callers convert it with .dp.
     */
    const val IconSize = 16

    /** Colours of [style] for the given state: disabled wins over pressed. */
    fun colors(colors: SirioButtonColors, style: SirioButtonStyle, pressed: Boolean, enabled: Boolean): SirioButtonResolvedColors {
        // Each slot is resolved independently from the same two flags. A set without a border
        // yields a null border, and SirioButton then draws no stroke.
        val set = colors.of(style)
        return SirioButtonResolvedColors(
            container = set.container.get(pressed = pressed, disabled = !enabled),
            content = set.content.get(pressed = pressed, disabled = !enabled),
            border = set.border?.get(pressed = pressed, disabled = !enabled),
        )
    }
}

/**
 * The Sirio button: a text label, an icon, or both (icon after the text). At least one of [text]
 * and [icon] must be given. A disabled button ignores clicks.
 */
@Composable
fun SirioButton(
    size: SirioButtonSize,
    style: SirioButtonStyle,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: SirioIconSource? = null,
    enabled: Boolean = true,
    iconContentDescription: String? = null,
    onClick: () -> Unit,
) {
    // Throws IllegalArgumentException during composition when both are null, since the button
    // would have nothing to show.
    require(text != null || icon != null) { "At least one of text or icon must be non-null" }
    // The same source feeds the Surface and collectIsPressedAsState, so a press on the surface
    // recomposes the button with its pressed colours. remember keeps the source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val colors = SirioButtonDefaults.colors(SirioTheme.colors.stateColors, style, pressed, enabled)
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        color = colors.container,
        contentColor = colors.content,
        border = colors.border?.let { BorderStroke(2.dp, it) },
        interactionSource = interactionSource,
    ) {
        // Horizontal padding is 12dp only when there is text. An icon-only button has none, so its
        // width comes from the icon's modifier.
        Row(
            modifier = Modifier
                .heightIn(min = SirioButtonDefaults.height(size))
                .padding(horizontal = if (text != null) 12.dp else 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (text != null) {
                // The label wraps to at most two centred lines in paragraphMediumHigh, which
                // Default maps to bodyStyle.
                Text(
                    text = text,
                    color = colors.content,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = SirioTheme.typography.paragraphMediumHigh,
                )
            }
            if (icon != null) {
                if (text != null) Spacer(Modifier.width(8.dp))
                // With text, side is IconSize (16dp) and the icon is drawn at that size.
                // Icon-only, side is the height for the size, e.g. 38dp for Medium. In that case
                // it is applied only as a width modifier, while the size argument stays 16dp.
                val side = if (text != null) SirioButtonDefaults.IconSize.dp else SirioButtonDefaults.height(size)
                SirioIcon(icon, colors.content, if (text != null) side else 16.dp, iconContentDescription,
                    modifier = if (text == null) Modifier.width(side) else Modifier)
            }
        }
    }
}
