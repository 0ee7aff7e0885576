/*
 * Installs the Sirio design tokens for a composable subtree and exposes them for reading. The
 * SirioTheme function picks the light or dark Sirio colour scheme and publishes it, with the
 * default typography, through two static composition locals. It then wraps the content in a
 * Material 3 theme whose colour scheme comes from the same Sirio colours, and finally sets the
 * default content colour and text style. The SirioTheme object's getters read those locals, so
 * outside any SirioTheme they return the locals' factory defaults.
 */
package it.inps.sirio.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static locals recompose the whole provided subtree when their value changes, instead of tracking
 * individual readers. That suits values that change only with the theme. Reads with no provider
 * get the light scheme.
 */
val LocalSirioColors = staticCompositionLocalOf { SirioColorSchemes.light }
val LocalSirioTypography = staticCompositionLocalOf { SirioTypography.Default }

/**
 * Gives the content the Sirio colours ([SirioColorSchemes.light] or [SirioColorSchemes.dark]) and
 * typography, and a Material 3 theme built from them for the Material pieces inside.
 */
@Composable
fun SirioTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) SirioColorSchemes.dark else SirioColorSchemes.light
    val typography = SirioTypography.Default
    val material = if (darkTheme) {
        // Only five Material slots are mapped. Surface reuses background and onSurface reuses
        // text, so Material components inside sit on the Sirio background with Sirio text. All
        // other slots keep Material's defaults.
        darkColorScheme(primary = colors.primary, background = colors.background, surface = colors.background, onBackground = colors.text, onSurface = colors.text)
    } else {
        lightColorScheme(primary = colors.primary, background = colors.background, surface = colors.background, onBackground = colors.text, onSurface = colors.text)
    }
    CompositionLocalProvider(
        LocalSirioColors provides colors,
        LocalSirioTypography provides typography,
    ) {
        MaterialTheme(colorScheme = material) {
            // Provided inside MaterialTheme so these values take precedence over anything it sets.
            // Plain Text then uses the Sirio text colour and the paragraph style.
            CompositionLocalProvider(
                LocalContentColor provides colors.text,
                LocalTextStyle provides typography.paragraph,
                content = content,
            )
        }
    }
}

/** Reads the current Sirio colours and typography. */
object SirioTheme {
    val colors: SirioColorScheme
        @Composable @ReadOnlyComposable get() = LocalSirioColors.current

    val typography: SirioTypography
        @Composable @ReadOnlyComposable get() = LocalSirioTypography.current
}
