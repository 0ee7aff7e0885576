/*
 * Draws a row of equal-width, tappable text segments separated by thin lines and reports taps
 * through a callback. It keeps no state, so the caller owns the selected index and must pass the
 * new one back for the highlight to move. Each segment's colours are asked of the theme by whether
 * the control is enabled and whether that segment is selected.
 */
package it.inps.sirio.ui.segmentedcontrols

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/** Sirio segmented controls: one segment per item, the one at [selectedIndex] selected. */
@Composable
fun SirioSegmentedControls(
    items: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = SirioTheme.colors.segmentedControls
    // IntrinsicSize.Min fixes the row at its children's intrinsic height, which is what lets each
    // fillMaxHeight separator stretch to match the segments.
    Row(
        modifier
            .height(IntrinsicSize.Min)
            .background(colors.background, RoundedCornerShape(4.dp))
            .border(1.dp, colors.border, RoundedCornerShape(4.dp))
            .selectableGroup(),
    ) {
        // An index outside the list, such as -1, leaves every segment unselected. Tapping the
        // segment that is already selected still calls onSelect with its index.
        items.forEachIndexed { index, item ->
            if (index > 0) Box(Modifier.width(1.dp).fillMaxHeight().background(colors.separator))
            val selected = index == selectedIndex
            Box(
                Modifier
                    .weight(1f)
                    .background(colors.button.container.get(disabled = !enabled, valued = selected))
                    .selectable(selected, enabled = enabled, role = Role.Tab) { onSelect(index) }
                    .padding(vertical = 8.dp, horizontal = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(item, color = colors.button.content.get(disabled = !enabled, valued = selected), style = SirioTheme.typography.label)
            }
        }
    }
}
