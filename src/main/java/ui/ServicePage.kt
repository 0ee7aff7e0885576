package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.inps.sirio.theme.SirioTheme

/**
 * A service's page in a fragment's ComposeView: the app's theme and a padded column that scrolls.
 * showTitlePage is kept for the callers: the title is the activity's action bar.
 */
@Composable
fun ServicePage(showTitlePage: Boolean = true, content: @Composable () -> Unit) {
    SirioTheme(darkTheme = false) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) { content() }
    }
}
