/*
 * Draws a switch, a pill-shaped track with a round thumb that slides when checked, optionally
 * preceded by a label. The whole row is toggleable, so tapping the label flips the switch too, and
 * onCheckedChange receives the new value. The caller owns checked and must pass it back.
 */
package it.inps.sirio.ui.toggle

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/** Sirio toggle (switch) with an optional label before it. */
@Composable
fun SirioToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
) {
    val colors = SirioTheme.colors.toggle
    // Thumb travel is the track's 44dp width minus 2dp padding on each side minus the 20dp thumb:
    // 44 - 4 - 20 = 20dp, animated on each change.
    val offset by animateDpAsState(if (checked) 20.dp else 0.dp, label = "toggle")
    Row(
        modifier.toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (text != null) {
            // weight with fill = false lets a long label shrink to leave room for the switch
            // without stretching a short one.
            Text(text, Modifier.weight(1f, fill = false), color = colors.label.get(disabled = !enabled), style = SirioTheme.typography.toggle.text)
            Spacer(Modifier.width(12.dp))
        }
        Box(
            Modifier
                .size(width = 44.dp, height = 24.dp)
                .background(colors.background.get(disabled = !enabled, valued = checked), CircleShape)
                .border(1.dp, colors.border.get(disabled = !enabled, valued = checked), CircleShape)
                .padding(2.dp),
        ) {
            // The thumb colour depends only on enabled. The checked state shows through the track
            // and border colours.
            Box(Modifier.offset(x = offset).size(20.dp).background(colors.check.get(disabled = !enabled), CircleShape))
        }
    }
}
