package it.inps.sirio.ui.appnavigation

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An action of the app navigation bar.
 * @property icon Icon
 * @property action Action run when tapped
 * @property badgeText Optional text shown in the badge (null with [badge] = true: a dot)
 * @property contentDescription Accessibility label of the icon
 * @property badge Whether a badge is shown
 */
@Keep
data class SirioAppNavigationItemData(
    val icon: ImageVector,
    val action: () -> Unit,
    val badgeText: String? = null,
    val contentDescription: String?,
    val badge: Boolean = false,
)

/** Colours of the app navigation bar. */
@Immutable
@Keep
data class SirioAppNavigationColors(
    val background: Color,
    val title: Color,
    val icon: Color,
    val searchBackground: Color,
    val searchText: Color,
    val badge: Color,
) {
    companion object {
        val Unspecified = SirioAppNavigationColors(
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        )
    }
}
