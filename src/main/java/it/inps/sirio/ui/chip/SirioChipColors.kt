/*
 * Combines the closable and selectable chip color sets into one immutable value.
 */
package it.inps.sirio.ui.chip

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@ExposedCopyVisibility
@Immutable
@Suppress("KotlinConstantConditions")
@Keep
data class SirioChipColors internal constructor(
    val close: SirioChipCloseColors,
    val selectable: SirioChipSelectableColors
) {
    /**
     * This companion is public, so code outside the module can read this default, which is built
     * from the two nested Unspecified values.
     */
    companion object {
        val Unspecified = SirioChipColors(
            close = SirioChipCloseColors.Unspecified,
            selectable = SirioChipSelectableColors.Unspecified
        )
    }
}
