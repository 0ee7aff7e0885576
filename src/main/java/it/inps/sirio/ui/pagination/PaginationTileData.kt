/*
 * Describes one pagination tile: its page number, whether it is hidden, and whether it shows dots.
 */
package it.inps.sirio.ui.pagination

import androidx.annotation.Keep

@Keep
data class PaginationTileData(
    val number: Int = -1,
    val hidden: Boolean = true,
    val dots: Boolean = false
) {
    companion object
}
