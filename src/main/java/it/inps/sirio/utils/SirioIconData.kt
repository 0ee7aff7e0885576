package it.inps.sirio.utils

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Where an icon comes from. */
@Keep
sealed class SirioIconSource {
    data class Vector(val imageVector: ImageVector) : SirioIconSource()
    data class Painter(val painter: androidx.compose.ui.graphics.painter.Painter) : SirioIconSource()
    data class Resource(@DrawableRes val id: Int) : SirioIconSource()
}

/**
 * An icon to draw with [SirioIcon]: its source, tint, side and description; with [action] it is
 * clickable.
 */
@Keep
data class SirioIconData(
    val icon: SirioIconSource,
    val iconColor: Color = Color.Unspecified,
    val size: Dp = 24.dp,
    val contentDescription: String? = null,
    val action: (() -> Unit)? = null,
)
