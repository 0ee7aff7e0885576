/*
 * Provides two chips that share one 16 dp rounded shape. The first is a selectable chip whose
 * colours track selected, pressed and disabled. The second is a closable chip with a trailing
 * close icon. The selectable chip reads its pressed state from an interaction source that it also
 * hands to selectable, so the pressed colours follow real touches. Neither chip keeps its own
 * selection: the caller owns selected and reacts to onClick or onClose.
 */
package it.inps.sirio.ui.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

private val ChipShape = RoundedCornerShape(16.dp)

/** Selectable chip: the selected colours apply while [selected]. */
@Composable
fun SirioChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = SirioTheme.colors.chip.selectable
    // The same source is passed to selectable below. remember keeps it across recompositions so
    // the pressed-state flow stays attached to the same interactions.
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    // selected picks which colour set is used, then pressed and disabled pick the shade within it.
    // The border uses the same colours whether or not the chip is selected.
    val container = (if (selected) colors.selectedContainer else colors.container).get(pressed = pressed, disabled = !enabled)
    val content = (if (selected) colors.selectedContent else colors.content).get(pressed = pressed, disabled = !enabled)
    // Indication is null in the selectable call, so no ripple is drawn and the pressed colours are
    // the only touch feedback. Accessibility services see the chip as a tab.
    Row(
        modifier
            .background(container, ChipShape)
            .border(1.dp, colors.border.get(pressed = pressed, disabled = !enabled), ChipShape)
            .selectable(selected, source, null, enabled, Role.Tab, onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp),
    ) {
        Text(text, color = content, style = SirioTheme.typography.label)
    }
}

/** Chip with a close button; [onClose] runs only while enabled. */
@Composable
fun SirioChipClose(
    text: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    closeContentDescription: String? = null,
) {
    val colors = SirioTheme.colors.chip.close
    Row(
        modifier
            .background(colors.container.get(disabled = !enabled), ChipShape)
            .padding(start = 12.dp, end = 6.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = colors.content.get(disabled = !enabled), style = SirioTheme.typography.label)
        Spacer(Modifier.width(6.dp))
        // When disabled, null is passed as the click action, so the close icon does nothing. The
        // icon draws its own border in the chip shape.
        SirioIcon(
            SirioIconSource.Vector(Icons.Filled.Close), colors.button.get(disabled = !enabled), 16.dp,
            closeContentDescription, if (enabled) onClose else null,
            Modifier.border(1.dp, colors.buttonBorder.get(disabled = !enabled), ChipShape),
        )
    }
}
