/*
 * Supplies the radio button colors and draws a radio button as a row holding a circular indicator
 * and an optional label. RadioButton reads the four color states from AppTheme.colors.radioButton
 * and picks one color from each according to the enabled flag. It then hands the background, dot
 * and border colors to drawRadioButtonBox and uses the text color for the label. Selection and
 * clicks are attached to the whole row, so tapping the label also fires onClick.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioColorState
import it.inps.sirio.ui.radiobutton.SirioRadioButtonColors

object RadioButtonDefaults {
    /**
     * Four color states built from the background, border, text and dot tokens, in that order,
     * each with a disabled counterpart; the dot is given null in place of a disabled value.
     */
    val defaultColors = SirioRadioButtonColors(
        SirioColorState.a(
            ColorTokens3.radioBackground,
            SirioGradient(ColorTokens3.radioDisabled)
        ),
        SirioColorState.a(
            ColorTokens3.radioBorder,
            SirioGradient(ColorTokens3.radioDisabled)
        ),
        SirioColorState.a(
            ColorTokens3.radioText,
            SirioGradient(ColorTokens3.radioTextDisabled)
        ),
        SirioColorState.a(
            ColorTokens3.radioDot,
            null
        )
    )

    /**
     * Refers to the same object as defaultColors, so the two sets are always identical.
     */
    val alternateColors = defaultColors

    @Composable
    fun drawRadioButtonBox(selected: Boolean, background: Color, dot: Color, border: Color) {
        // Clipping to CircleShape also rounds the RectangleShape background, so the result is a
        // filled 24dp circle inside a 1dp ring.
        Box(
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .border(1.dp, border, CircleShape)
                .background(background, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The centered 14dp dot leaves a 5dp margin on every side of the 24dp circle, because
            // (24 - 14) / 2 = 5.
            if (selected)
                Box(Modifier
                    .size(14.dp)
                    .background(dot, CircleShape))
        }
    }

    @Composable
    fun RadioButton(
        selected: Boolean,
        modifier: Modifier = Modifier,
        text: String?,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val theme = AppTheme.colors.radioButton
        // Each state is asked with disabled set to the inverse of enabled, so a disabled button
        // takes all four of its colors from the disabled side.
        val b = theme.background.get(disabled = !enabled)
        val br = theme.border.get(disabled = !enabled)
        val t = theme.text.get(disabled = !enabled)
        val d = theme.dot.get(disabled = !enabled)
        // selectable receives selected, the remembered interaction source, null for the
        // indication, enabled and the RadioButton role, which makes the entire row one accessible
        // radio target.
        Row(
            modifier
                .selectable(selected, interactionSource, null, enabled,
                    Role.RadioButton, onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawRadioButtonBox(selected, b, d, br)
            // When text is null, only the circle is drawn and neither the spacer nor the label is
            // added.
            if (text != null) {
                Spacer(Modifier.width(10.dp))
                StyledText(text, color = t, style = AppTheme.typography.radioButtonLabel)
            }
        }
    }
}
