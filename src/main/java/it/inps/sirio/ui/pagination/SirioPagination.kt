/*
 * Computes and draws a page selector: a previous arrow, a row of numbered tiles with ellipsis
 * tiles for the gaps, and a next arrow. SirioPaginationDefaults.tiles builds the tile list as
 * plain data and the composable only renders it, so the windowing rules can change without
 * touching the layout. All page numbers are 1-based. The component keeps no state and reports the
 * target page through onPageSelected.
 */
package it.inps.sirio.ui.pagination

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.utils.SirioIcon
import it.inps.sirio.utils.SirioIconSource

object SirioPaginationDefaults {
    /** With this many pages or fewer every page has a tile. */
    const val MaxFullTiles = 5

    /**
     * The tiles for [pages] pages with [current] (1-based) selected: all pages when they fit,
     * otherwise first, last, and the current page with its neighbours, with dots for the gaps.
     */
    fun tiles(pages: Int, current: Int): List<PaginationTileData> {
        if (pages <= 0) return emptyList()
        if (pages <= MaxFullTiles) return (1..pages).map { PaginationTileData(number = it, hidden = false) }
        // An out-of-range current page is clamped, so 0 behaves like 1 and 99 behaves like the
        // last page.
        val page = current.coerceIn(1, pages)
        // The window is always three pages, shifted so it never holds page 1 or the last page.
        // With 10 pages: current 6 gives 5..7 and tiles 1, dots, 5, 6, 7, dots, 10. Current 2
        // gives 2..4 and tiles 1, 2, 3, 4, dots, 10. Current 9 gives 7..9 and tiles 1, dots, 7, 8,
        // 9, 10.
        val window = when {
            page <= 3 -> 2..4
            page >= pages - 2 -> (pages - 3)..(pages - 1)
            else -> (page - 1)..(page + 1)
        }
        val result = mutableListOf(PaginationTileData(1, hidden = false))
        // Dots appear only when at least one page lies between page 1 and the window. The same
        // holds for the gap before the last page below.
        if (window.first > 2) result += PaginationTileData(hidden = false, dots = true)
        window.forEach { result += PaginationTileData(it, hidden = false) }
        if (window.last < pages - 1) result += PaginationTileData(hidden = false, dots = true)
        result += PaginationTileData(pages, hidden = false)
        return result
    }
}

/** Sirio pagination: arrows and page tiles; [onPageSelected] gets a 1-based page. */
@Composable
fun SirioPagination(
    pages: Int,
    currentPage: Int,
    onPageSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = SirioTheme.colors.pagination
    Row(
        modifier.background(colors.background),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // At either end the arrow takes the disabled shade and gets a null action, so it does
        // nothing.
        val canBack = currentPage > 1
        val canForward = currentPage < pages
        SirioIcon(SirioIconSource.Vector(Icons.Filled.KeyboardArrowLeft), colors.number.get(disabled = !canBack), 32.dp, "previous",
            if (canBack) ({ onPageSelected(currentPage - 1) }) else null)
        // The tile list uses the raw currentPage, but tiles clamps it, so an out-of-range value
        // still yields a valid row.
        SirioPaginationDefaults.tiles(pages, currentPage).forEach { tile ->
            val selected = tile.number == currentPage
            Box(
                Modifier
                    .size(40.dp)
                    .background(colors.tile.get(valued = selected), RoundedCornerShape(4.dp))
                    .border(1.dp, colors.tileBorder.get(valued = selected), RoundedCornerShape(4.dp))
                    .clickable(enabled = !tile.dots && !selected, role = Role.Button) { onPageSelected(tile.number) },
                contentAlignment = Alignment.Center,
            ) {
                Text(if (tile.dots) "…" else tile.number.toString(), color = colors.number.get(valued = selected), style = SirioTheme.typography.label)
            }
        }
        SirioIcon(SirioIconSource.Vector(Icons.Filled.KeyboardArrowRight), colors.number.get(disabled = !canForward), 32.dp, "next",
            if (canForward) ({ onPageSelected(currentPage + 1) }) else null)
    }
}
