/*
 * Renders a labelled selection field that expands inline into a bordered list of options, pushing
 * the content below it down instead of floating over it. The open or closed flag is the only
 * internal state, and it survives configuration changes. The chosen index stays with the caller,
 * who must update selectedIndex from onSelect. While enabled, the field takes its colours from the
 * dropdown item theme. When disabled, it borrows the text area's disabled colours.
 */
package it.inps.sirio.ui.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/**
 * Sirio dropdown: a field showing the option at [selectedIndex] (or [placeholder] with -1) that
 * opens its option list below it. Choosing an option reports its index and closes the list; a
 * disabled dropdown does not open.
 */
@Composable
fun SirioDropdown(
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
) {
    // rememberSaveable keeps the list open or closed across recreation, such as a rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    val colors = SirioTheme.colors
    val item = colors.dropdown.item
    val typography = SirioTheme.typography
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The label reuses the text area label colours so the field matches the text inputs.
        if (label != null) Text(label, color = colors.textAreaColors.label.get(disabled = !enabled), style = typography.label)
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .background(if (enabled) item.container else colors.textAreaColors.background.disabled, RoundedCornerShape(4.dp))
                .border(1.dp, if (enabled) item.border else colors.textAreaColors.border.disabled, RoundedCornerShape(4.dp))
                .clickable(enabled = enabled, role = Role.DropdownList) { expanded = !expanded }
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // getOrNull turns -1, or any other out-of-range index, into null. The placeholder is
            // then shown, or an empty string if there is none.
            val selected = options.getOrNull(selectedIndex)
            val content = if (enabled) item.content else colors.textAreaColors.text.disabled
            Text(selected ?: placeholder.orEmpty(), Modifier.weight(1f), color = content, style = typography.dropdown.option.text)
            Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null, tint = content)
        }
        // Checking enabled as well keeps the list hidden if the dropdown becomes disabled while
        // expanded is still true.
        if (expanded && enabled) {
            val optionColors = colors.dropdownOption
            Column(Modifier.fillMaxWidth().border(1.dp, item.border, RoundedCornerShape(4.dp))) {
                options.forEachIndexed { index, option ->
                    val chosen = index == selectedIndex
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(optionColors.background.get(valued = chosen))
                            .selectable(chosen, role = Role.RadioButton) {
                                // The list is closed first and then the index is reported. The
                                // caller decides what selectedIndex becomes.
                                expanded = false
                                onSelect(index)
                            }
                            .padding(12.dp),
                    ) {
                        Text(option, color = optionColors.content.get(valued = chosen), style = typography.dropdown.option.text)
                    }
                }
            }
        }
    }
}
