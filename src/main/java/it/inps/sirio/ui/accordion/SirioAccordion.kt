/*
 * Renders a bordered vertical list of collapsible sections described by AccordionData. It keeps no
 * state of its own. Each section's open flag comes from the caller, and the header row is a
 * toggleable that passes the flipped value to onTapAccordion. The caller must feed that value back
 * in for the section to open or close, and a closed section emits only its header.
 */
package it.inps.sirio.ui.accordion

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/**
 * Sirio accordion: each section's header reports the new open state through its
 * [AccordionData.onTapAccordion] (only while enabled); the content shows while open.
 */
@Composable
fun SirioAccordion(sections: List<AccordionData>, modifier: Modifier = Modifier) {
    val colors = SirioTheme.colors
    Column(modifier.border(1.dp, colors.divider)) {
        sections.forEach { section ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .toggleable(section.open, enabled = section.enabled, role = Role.Button, onValueChange = section.onTapAccordion)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A disabled header uses the text-area disabled colour for both title and arrow.
                // Because toggleable is given enabled false, taps on it are ignored.
                val tint = if (section.enabled) colors.primary else colors.textAreaColors.text.disabled
                Text(section.title, Modifier.weight(1f), color = tint, style = SirioTheme.typography.caption)
                Icon(if (section.open) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null, tint = tint)
            }
            // Content is composed only while open, so any state it remembers is dropped on close
            // and rebuilt on reopen.
            if (section.open) Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { section.content() }
        }
    }
}
