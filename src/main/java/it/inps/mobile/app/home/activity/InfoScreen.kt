/*
 * Draws the information page in a scrolling column from fixed string resources plus the installed
 * version name. The composable closes nothing itself: the button only calls onClose, and the
 * caller decides what closing means.
 */
package it.inps.mobile.app.home.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.servizi.activity.R

/**
 * The information page: the app's name and installed version, what the app offers, and a button
 * that closes the page.
 */
@Composable
fun InfoScreen(onClose: () -> Unit) {
    val context = LocalContext.current
    // Reads this app's own package info with no flags on every recomposition. A null versionName
    // becomes an empty string, which is then formatted into info_versione.
    val versione = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    MaterialTheme {
        // safeDrawingPadding keeps the column clear of system bars and cutouts. The 16dp padding
        // comes after verticalScroll, so it sits inside the scrolled content and moves with it.
        Column(
            Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.info_titolo), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.info_versione, versione))
            Text(stringResource(R.string.info_descrizione))
            // The button takes the full width and hands the tap straight to onClose.
            Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.info_chiudi))
            }
        }
    }
}
