/*
 * Provides a controlled single-line search field and a screen layout with a fixed search header
 * above the rest of the content. The field holds no text state: every keystroke goes out through
 * onQueryChange, and the caller feeds query back in. The keyboard search action and the search
 * icon share one lambda, so both apply the same blank check and trimming.
 */
package it.inps.sirio.ui.searchbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

/**
 * Sirio search field: typing updates [query]; the search key or icon runs [onSearch] with the
 * trimmed query (never with a blank one); the clear icon empties it.
 */
@Composable
fun SirioSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
) {
    val colors = SirioTheme.colors
    val typography = SirioTheme.typography.appNavigation
    // A query of only spaces is ignored, and "  tax  " is sent as "tax".
    val search = { if (query.isNotBlank()) onSearch(query.trim()) }
    Row(
        modifier
            .fillMaxWidth()
            .background(colors.searchBar.background)
            .padding(8.dp)
            .background(colors.appNavigation.searchBackground, RoundedCornerShape(4.dp))
            .heightIn(min = 44.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f)) {
            // The placeholder sits under the text field in the same box and disappears with the
            // first character typed. A query of only spaces hides it, even though a search with
            // that query does nothing.
            if (query.isEmpty() && placeholder != null) Text(placeholder, color = colors.textSecondary, style = typography.searchPlaceholder)
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                textStyle = typography.search.copy(color = colors.appNavigation.searchText),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { search() }),
            )
        }
        // The clear icon appears only once there is text. Clearing goes through onQueryChange,
        // just like typing.
        if (query.isNotEmpty()) {
            SirioIcon(SirioIconSource.Vector(Icons.Filled.Close), colors.primary, 20.dp, "clear", { onQueryChange("") })
        }
        // The search icon is always active, but with a blank query a tap does nothing.
        SirioIcon(SirioIconSource.Vector(Icons.Filled.Search), colors.primary, 24.dp, "search", search)
    }
}

/** A screen with a floating search header ([topBar]) over its [content]. */
@Composable
fun SirioFloatingSearchBar(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier.fillMaxSize().background(SirioTheme.colors.background)) {
        // The header box is painted with the search bar background, so topBar need not draw its
        // own.
        Box(Modifier.fillMaxWidth().background(SirioTheme.colors.searchBar.background)) { topBar() }
        // Weight 1 gives the content all the height left after the header.
        Box(Modifier.weight(1f).fillMaxWidth()) { content() }
    }
}
