/*
 * Shows a theme-coloured Material slider between a header row and a footer row. The header has the
 * optional title on the left and the rounded current value on the right, and the footer has the
 * rounded range ends. The component holds no state: every drag goes to onValueChange, and the
 * caller decides what value comes back.
 */
package it.inps.sirio.ui.slider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import kotlin.math.roundToInt

/** Sirio slider over [valueRange] with a title, the current value and the range ends. */
@Composable
fun SirioSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    valueRange: ClosedFloatingPointRange<Float> = 0f..100f,
    steps: Int = 0,
    enabled: Boolean = true,
) {
    val colors = SirioTheme.colors.slider
    val typography = SirioTheme.typography
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title.orEmpty(), color = colors.title, style = typography.label)
            // roundToInt rounds to the nearest whole number, so 42.6 shows "43". A NaN value makes
            // it throw.
            Text(value.roundToInt().toString(), color = colors.text, style = typography.caption)
        }
        // The value is clamped into the range before drawing, so 150 with the default 0..100 puts
        // the thumb at the end. steps counts the stops between the two ends, and 0 makes the
        // slider continuous.
        Slider(
            value = value.coerceIn(valueRange.start, valueRange.endInclusive),
            onValueChange = onValueChange,
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            colors = SliderDefaults.colors(
                thumbColor = colors.thumb.default,
                activeTrackColor = colors.trackProgress.default,
                inactiveTrackColor = colors.trackBackground.default,
                disabledThumbColor = colors.thumb.disabled,
                disabledActiveTrackColor = colors.trackProgress.disabled,
                disabledInactiveTrackColor = colors.trackBackground.disabled,
            ),
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The ends are rounded for display only, so a range of 0.5..9.5 is labelled 1 and 10.
            Text(valueRange.start.roundToInt().toString(), color = colors.numbers, style = typography.small)
            Text(valueRange.endInclusive.roundToInt().toString(), color = colors.numbers, style = typography.small)
        }
    }
}
