/*
 * Wraps the Material 3 DropdownMenu with Sirio option colours and typography. The caller fully
 * controls visibility through expanded and onDismissRequest. Choosing an item reports its index
 * and then requests dismissal, so the caller only has to clear expanded in the dismiss callback.
 */
package it.inps.sirio.ui.dropdownmenu

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.inps.sirio.theme.SirioTheme

/**
 * Sirio dropdown menu (anchored to its parent): choosing an option reports its index and then
 * dismisses the menu. The option at [selectedIndex] is highlighted.
 */
@Composable
fun SirioDropdownMenu(
    expanded: Boolean,
    options: List<String>,
    onOptionSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int = -1,
) {
    val colors = SirioTheme.colors.dropdownMenu.option
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier.background(colors.background.default)) {
        // With the default selectedIndex of -1, no item matches, so every item uses the plain
        // colours.
        options.forEachIndexed { index, option ->
            val chosen = index == selectedIndex
            DropdownMenuItem(
                text = { Text(option, color = colors.content.get(valued = chosen), style = SirioTheme.typography.dropdownMenu.option.text) },
                onClick = {
                    onOptionSelected(index)
                    onDismissRequest()
                },
                modifier = Modifier.background(colors.background.get(valued = chosen)),
            )
        }
    }
}
