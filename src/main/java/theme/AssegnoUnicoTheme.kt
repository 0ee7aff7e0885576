package theme

import androidx.compose.runtime.Composable
import it.inps.sirio.theme.SirioTheme

/** The single allowance's screens in the app's own theme (setDefaultFontFamily kept for the callers). */
@Composable
fun AssegnoUnicoTheme(setDefaultFontFamily: Boolean = true, content: @Composable () -> Unit) {
    SirioTheme(darkTheme = false) { content() }
}
