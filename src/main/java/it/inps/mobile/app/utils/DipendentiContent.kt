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
 * Shown when the INPS staff app is not installed: says so and offers its store page
 * (`dipendenti_inps_app_url`).
 */
@Composable
fun DipendentiContent() {
    val activity = LocalContext.current as Activity
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Text(stringResource(R.string.dipendenti_titolo), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.dipendenti_messaggio))
            Spacer(Modifier.height(24.dp))
            Button(
                onClick = {
                    activity.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.dipendenti_inps_app_url)))
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.dipendenti_scarica)) }
        }
    }
}
