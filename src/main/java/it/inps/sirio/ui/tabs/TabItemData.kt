package it.inps.sirio.ui.tabs

import androidx.annotation.Keep
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One tab of [SirioTabs]: its label, an optional icon and whether a badge dot is shown.
 */
@Keep
data class TabItemData(
    val label: String,
    val icon: ImageVector? = null,
    val badge: Boolean = false,
)
