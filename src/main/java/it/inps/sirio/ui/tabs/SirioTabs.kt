/*
 * Draws a row of equal-width tabs, each an optional icon and a badged label above an underline,
 * grouped as selectable tabs. The component keeps no state: a tap reports the tab's index through
 * onTabSelected, and the caller must pass it back as selectedIndex for the underline to move.
 * Colours come from the tab bar's theme slot.
 */
package it.inps.sirio.ui.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.badge.SirioBadgeBox

/** Sirio tabs: the tab at [selectedIndex] is underlined; tapping another reports its index. */
@Composable
fun SirioTabs(
    tabs: List<TabItemData>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = SirioTheme.colors.tabBar
    Row(modifier.fillMaxWidth().background(colors.background).selectableGroup()) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedIndex
            // The content colour, chosen by selection, tints the icon, the label and the underline
            // alike.
            val content = colors.item.content.get(valued = selected)
            Column(
                Modifier.weight(1f).selectable(selected, role = Role.Tab) { onTabSelected(index) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A tab without an icon shows only its label, since spacedBy adds a gap only
                    // between children that are present.
                    if (tab.icon != null) Icon(tab.icon, null, Modifier.size(20.dp), content)
                    SirioBadgeBox(showBadge = tab.badge) {
                        Text(tab.label, color = content, style = SirioTheme.typography.label)
                    }
                }
                // The underline is always laid out and is only made transparent when unselected.
                // That way every tab has the same height and nothing shifts when the selection
                // changes.
                Box(Modifier.fillMaxWidth().height(2.dp).background(if (selected) content else Color.Transparent))
            }
        }
    }
}
