/*
 * Draws a full-width bar of equal-weight items, each an icon over a label with an optional badge,
 * inside a selectable group. Tapping an item runs that item's own action rather than reporting an
 * index, so the caller must change selectedIndex for the highlight to move.
 */
package it.inps.sirio.ui.tabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.badge.SirioBadgeBox

/**
 * Sirio bottom tab bar: each item runs its own action when tapped; the item at [selectedIndex] is
 * drawn selected.
 */
@Composable
fun SirioTabBar(
    items: List<SirioTabBarItemData>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    val colors = SirioTheme.colors.tabBar
    Row(
        modifier.fillMaxWidth().background(colors.background).selectableGroup(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // An out-of-range selectedIndex draws every item unselected.
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // One content colour, picked by selection, is shared by the icon and the label so both
            // change together. The container colour is picked the same way.
            val content = colors.item.content.get(valued = selected)
            Column(
                Modifier
                    .weight(1f)
                    .background(colors.item.container.get(valued = selected))
                    .selectable(selected, role = Role.Tab, onClick = item.action)
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SirioBadgeBox(showBadge = item.badge) {
                    // The icon passes a null content description, so the label below is the item's
                    // only text.
                    Icon(item.icon, null, Modifier.size(24.dp), content)
                }
                Text(item.label, color = content, style = SirioTheme.typography.small)
            }
        }
    }
}
