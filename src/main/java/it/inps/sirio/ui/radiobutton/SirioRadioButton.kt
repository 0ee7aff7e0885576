/*
 * Draws radio buttons as a 24 dp circle with an inner 14 dp dot, plus an optional label, with the
 * whole row selectable. SirioRadioGroup lays out one button per option inside a selectable group
 * and maps each click to that option's index. It holds no state, so the selection moves only when
 * the caller updates selectedIndex from onSelect. The enabled flag applies to the whole group at
 * once.
 */
package it.inps.sirio.ui.radiobutton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/** One Sirio radio button; the row is selectable. */
@Composable
fun SirioRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
) {
    val colors = SirioTheme.colors.radioButton
    Row(
        modifier.selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(24.dp)
                .background(colors.background.get(disabled = !enabled), CircleShape)
                .border(1.dp, colors.border.get(disabled = !enabled, valued = selected), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The inner dot is drawn only while the button is selected.
            if (selected) Box(Modifier.size(14.dp).background(colors.dot.get(disabled = !enabled), CircleShape))
        }
        // Without text, only the circle is drawn, with no spacer after it.
        if (text != null) {
            Spacer(Modifier.width(10.dp))
            Text(text, color = colors.text.get(disabled = !enabled), style = SirioTheme.typography.radioButton.text)
        }
    }
}

/** A group of radio buttons: exactly the option at [selectedIndex] is selected (none with -1). */
@Composable
fun SirioRadioGroup(
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // selectableGroup lets accessibility services treat the options as one set of mutually
    // exclusive choices.
    Column(modifier.selectableGroup(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Clicking the option that is already selected still calls onSelect with its index.
        options.forEachIndexed { index, option ->
            SirioRadioButton(index == selectedIndex, { onSelect(index) }, text = option, enabled = enabled)
        }
    }
}
