/*
 * Draws an icon from any of the three SirioIconSource kinds through the Material 3 Icon, as a
 * tinted square. The SirioIconData overload only unpacks its fields into the parameter overload,
 * where clicks are added and the source kind is chosen.
 */
package it.inps.sirio.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Draws [data]; clickable when it has an action. */
@Composable
fun SirioIcon(data: SirioIconData, modifier: Modifier = Modifier) {
    // The action becomes onClick, so data without an action gives an icon that does not respond to
    // taps.
    SirioIcon(data.icon, data.iconColor, data.size, data.contentDescription, data.action, modifier)
}

/** Draws an icon tinted with [iconColor] in a [size] square; clickable when [onClick] is given. */
@Composable
fun SirioIcon(
    icon: SirioIconSource,
    iconColor: Color = Color.Unspecified,
    size: Dp = 24.dp,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // size comes before clickable, so the tap area is the same square as the drawing.
    val base = modifier.size(size).let { m ->
        if (onClick != null) m.clickable(role = Role.Button, onClick = onClick) else m
    }
    // A resource id is turned into a painter here; the other two kinds go straight to their own
    // Icon overloads.
    when (icon) {
        is SirioIconSource.Vector -> Icon(icon.imageVector, contentDescription, base, iconColor)
        is SirioIconSource.Painter -> Icon(icon.painter, contentDescription, base, iconColor)
        is SirioIconSource.Resource -> Icon(painterResource(icon.id), contentDescription, base, iconColor)
    }
}
