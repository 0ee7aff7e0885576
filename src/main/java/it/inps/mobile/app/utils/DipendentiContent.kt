/*
 * Shows the notice that the INPS staff app is missing: a title, a message and a button. The button
 * opens the store link from the dipendenti_inps_app_url string with a VIEW intent. The screen
 * always uses the light Sirio theme, whatever the theme around it.
 */
package it.inps.mobile.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle

/**
 * Shown when the INPS staff app is not installed: says so and offers its store page
 * (`dipendenti_inps_app_url`).
 */
@Composable
fun DipendentiContent() {
    // The composition's context must itself be an Activity; a wrapped context fails this cast.
    val activity = LocalContext.current as Activity
    // Dark theme is forced off here, independently of the enclosing theme.
    SirioTheme(darkTheme = false) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Text(stringResource(R.string.dipendenti_titolo), style = SirioTheme.typography.headline, color = SirioTheme.colors.text)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.dipendenti_messaggio), style = SirioTheme.typography.paragraph, color = SirioTheme.colors.text)
            Spacer(Modifier.height(24.dp))
            // The link is resolved at click time with getString. Which app opens it depends on the
            // handlers installed for the URI.
            SirioButton(
                SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.dipendenti_scarica),
                onClick = {
                    activity.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.dipendenti_inps_app_url)))
                    )
                }
            )
        }
    }
}
