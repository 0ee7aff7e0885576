/*
 * Composes the Sirio top app bar and a variant with a search field beneath it. SirioAppNavigation
 * lays out an optional left item, a single-line title that takes the remaining width, and up to
 * two right items. AppNavigationItem draws each item as a tappable 24dp icon inside a badge box.
 * SirioAppNavigationSearch stacks that bar, given only a left item, above SirioSearchBar. It
 * passes the query and callbacks straight through, so the caller owns the query text.
 */
package it.inps.sirio.ui.appnavigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.badge.SirioBadgeBox
import it.inps.sirio.ui.searchbar.SirioSearchBar
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

/** Sirio app bar: an optional left action (back, menu), the title and up to two right actions. */
@Composable
fun SirioAppNavigation(
    title: String,
    itemLeft: SirioAppNavigationItemData? = null,
    itemRightFirst: SirioAppNavigationItemData? = null,
    itemRightSecond: SirioAppNavigationItemData? = null,
    modifier: Modifier = Modifier,
) {
    val colors = SirioTheme.colors.appNavigation
    Row(
        modifier.fillMaxWidth().background(colors.background).heightIn(min = 56.dp).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 12dp gap after the left item exists only when the item does, so without it the title
        // starts right at the bar's horizontal padding.
        if (itemLeft != null) {
            AppNavigationItem(itemLeft)
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) lets the title take all free width, which pushes the right items to the end.
        // A long title is cut to one line with an ellipsis.
        Text(
            title, Modifier.weight(1f), color = colors.title, style = SirioTheme.typography.appNavigation.title,
            maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
        // No spacer precedes the first right item. The 12dp spacer belongs to the second item
        // only, so passing just itemRightSecond still leaves a gap after the title, while
        // itemRightFirst alone sits flush against it.
        itemRightFirst?.let { AppNavigationItem(it) }
        itemRightSecond?.let {
            Spacer(Modifier.width(12.dp))
            AppNavigationItem(it)
        }
    }
}

/** The app bar with a search field under the title. */
@Composable
fun SirioAppNavigationSearch(
    title: String,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    itemLeft: SirioAppNavigationItemData? = null,
    placeholder: String? = null,
) {
    Column(modifier) {
        SirioAppNavigation(title, itemLeft)
        SirioSearchBar(query, onQueryChange, onSearch, placeholder = placeholder)
    }
}

@Composable
private fun AppNavigationItem(item: SirioAppNavigationItemData) {
    SirioBadgeBox(showBadge = item.badge, badgeText = item.badgeText) {
        SirioIcon(SirioIconSource.Vector(item.icon), SirioTheme.colors.appNavigation.icon, 24.dp, item.contentDescription, item.action)
    }
}
