/*
 * Draws a checkbox as a 24 dp rounded box with a check icon, plus an optional text label, all in
 * one row that toggles as a whole. Colours come from themed state lookups keyed on disabled and
 * valued, where valued is the checked flag. The component keeps no state of its own. The caller
 * must feed the value from onCheckedChange back into checked for the box to change.
 */
package it.inps.sirio.ui.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/**
 * Sirio checkbox with an optional label; the whole row toggles. The colours follow disabled and
 * checked (valued) states.
 */
@Composable
fun SirioCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
) {
    val colors = SirioTheme.colors.checkbox
    // Background and border both depend on disabled and checked together. The check icon and the
    // label below depend only on disabled.
    val background = colors.background.get(disabled = !enabled, valued = checked)
    val border = colors.border.get(disabled = !enabled, valued = checked)
    Row(
        modifier.toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(24.dp)
                .background(background, RoundedCornerShape(4.dp))
                .border(1.dp, border, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description because the toggleable row already carries the
            // checked state in its semantics.
            if (checked) Icon(Icons.Filled.Check, null, Modifier.size(16.dp), colors.check.get(disabled = !enabled))
        }
        // Without text, only the box is drawn, with no spacer after it.
        if (text != null) {
            Spacer(Modifier.width(10.dp))
            Text(text, color = colors.label.get(disabled = !enabled), style = SirioTheme.typography.checkbox.text)
        }
    }
}
