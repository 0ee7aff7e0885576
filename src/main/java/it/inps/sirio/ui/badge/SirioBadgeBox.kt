/*
 * Wraps content in a Material 3 BadgedBox using Sirio colours. The badge uses the app navigation
 * badge colour as its container and the theme background as its content colour, and appears only
 * while showBadge is true.
 */
package it.inps.sirio.ui.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.inps.sirio.theme.SirioTheme

/**
 * Wraps [content] with a Sirio badge: a dot, or [badgeText] in a pill, while [showBadge].
 */
@Composable
fun SirioBadgeBox(
    showBadge: Boolean,
    modifier: Modifier = Modifier,
    badgeText: String? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val colors = SirioTheme.colors
    BadgedBox(
        badge = {
            if (showBadge) {
                Badge(containerColor = colors.appNavigation.badge, contentColor = colors.background) {
                    // badgeText only decides whether text is drawn inside the badge, in the small
                    // style. Whether a badge appears at all depends solely on showBadge.
                    if (badgeText != null) Text(badgeText, style = SirioTheme.typography.small)
                }
            }
        },
        modifier = modifier,
        content = content,
    )
}
