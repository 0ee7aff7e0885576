/*
 * Shows a labelled horizontal progress bar. The fill and the percentage text both come from one
 * integer percent computed by sirioProgressPercent. Progress is clamped to 0..1 before rounding,
 * so 1.5 shows 100%, -0.2 shows 0% and 0.456 shows 46%.
 */
package it.inps.sirio.ui.progressbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import kotlin.math.roundToInt

/** Percentage shown for [progress] (0..1, clamped). */
fun sirioProgressPercent(progress: Float): Int = (progress.coerceIn(0f, 1f) * 100).roundToInt()

/** Sirio progress bar with an optional label and the percentage. */
@Composable
fun SirioProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    label: String? = null,
    showNumber: Boolean = true,
) {
    val colors = SirioTheme.colors.progressBar
    val percent = sirioProgressPercent(progress)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The label row is always laid out. Without a label, an empty text keeps the
            // percentage aligned at the end.
            Text(label.orEmpty(), color = colors.label, style = SirioTheme.typography.label)
            if (showNumber) Text("$percent%", color = colors.number, style = SirioTheme.typography.label)
        }
        Box(Modifier.fillMaxWidth().height(8.dp).background(colors.background, RoundedCornerShape(4.dp))) {
            // At 0% no fill box is drawn at all, leaving only the background track.
            if (percent > 0) {
                // The theme gradient needs at least two colours. Otherwise a flat fill in the
                // label colour is built as a two-stop gradient of that one colour.
                val brush = if (colors.gradient.size > 1) Brush.horizontalGradient(colors.gradient) else Brush.linearGradient(listOf(colors.label, colors.label))
                // The fill width uses the rounded percent, so it matches the number shown: a
                // progress of 0.456 fills 46% of the track.
                Box(Modifier.fillMaxWidth(percent / 100f).fillMaxHeight().background(brush, RoundedCornerShape(4.dp)))
            }
        }
    }
}
