package it.inps.mobile.app.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.inps.sirio.theme.SirioTheme

/** The app's light theme (the Sirio design system) around a full-screen surface. */
@Composable
fun InpsMobileTheme(content: @Composable () -> Unit) {
    SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { content() } }
}
