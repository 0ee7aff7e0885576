/*
 * Lays out a table as a header row followed by one row per entry, with all cells weighted equally
 * so the columns line up across rows. The number of columns follows headers, not the rows. Each
 * row may end in action icons, looked up by the row's index in rowIcons.
 */
package it.inps.sirio.ui.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

/**
 * Sirio table: a header row, then one row per entry of [rows] (shorter rows are padded with empty
 * cells), with alternating backgrounds and optional action icons per row ([rowIcons] by row index).
 */
@Composable
fun SirioTable(
    headers: List<String>,
    rows: List<List<String>>,
    modifier: Modifier = Modifier,
    rowIcons: Map<Int, List<SirioTableIconData>> = emptyMap(),
    headerIcons: List<SirioTableIconData> = emptyList(),
) {
    val colors = SirioTheme.colors.table
    val typography = SirioTheme.typography.table
    Column(modifier) {
        Row(Modifier.fillMaxWidth().background(colors.header.background).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            headers.forEach { Text(it, Modifier.weight(1f), color = colors.header.title, style = typography.header.title) }
            headerIcons.forEach { SirioIcon(SirioIconSource.Vector(it.icon), colors.header.icon, 20.dp, it.contentDescription, it.action) }
        }
        rows.forEachIndexed { index, row ->
            val background = if (index % 2 == 0) colors.cell.background else colors.cell.backgroundAlternate
            Row(Modifier.fillMaxWidth().background(background).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Cells follow the header count. With three headers, the row ["a"] shows "a" and
                // two empty cells, and any entries past the third in a longer row are not shown.
                headers.indices.forEach { column ->
                    Text(row.getOrElse(column) { "" }, Modifier.weight(1f), color = colors.cell.text, style = typography.cell.label)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A row index missing from rowIcons gives no icons. A null content description
                    // falls back to the icon's text.
                    rowIcons[index].orEmpty().forEach { icon ->
                        SirioIcon(SirioIconSource.Vector(icon.icon), colors.cell.icon, 20.dp, icon.contentDescription ?: icon.text, icon.action)
                    }
                }
            }
        }
    }
}
