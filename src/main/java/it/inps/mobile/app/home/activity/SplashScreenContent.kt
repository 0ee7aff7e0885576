/*
 * Draws the splash logo and, on top of it, one dialog for each start-check flag the activity has
 * raised. The flags are read during composition, so when the activity sets one the matching dialog
 * appears. The emulator and tablet dialogs only finish the activity. The root dialog can also
 * lower its own flag and run StartupCheck again with a StartupCallback(4, activity).
 */
package it.inps.mobile.app.home.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.StartupCallback
import app.core.StartupCheck
import it.inps.mobile.app.servizi.activity.R

/**
 * The splash: the logo in the middle of a white screen and, over it, the dialog of the state the
 * start checks set. An emulator or a tablet closes the app; on a rooted device the user may go on
 * with the start or close the app.
 */
@Composable
fun SplashScreenContent(activity: SplashScreenActivity) {
    MaterialTheme {
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            if (activity.emulatorState.value) {
                SplashDialog(
                    message = stringResource(R.string.emulator_detected),
                    confirmLabel = stringResource(R.string.chiudi),
                    onConfirm = { activity.finish() },
                    onClose = { activity.finish() }
                )
            }
            // The flag is cleared before StartupCheck runs again, so the dialog goes away and only
            // the new run decides whether it comes back.
            if (activity.rootState.value) {
                SplashDialog(
                    message = stringResource(R.string.root_detected),
                    confirmLabel = stringResource(R.string.continua),
                    onConfirm = {
                        activity.rootState.value = false
                        StartupCheck().run(activity, StartupCallback(4, activity))
                    },
                    dismissLabel = stringResource(R.string.annulla),
                    onDismiss = { activity.finish() },
                    onClose = { activity.finish() }
                )
            }
            if (activity.tabletState.value) {
                SplashDialog(
                    message = stringResource(R.string.msg_app_tablet),
                    confirmLabel = stringResource(R.string.ok),
                    onConfirm = { activity.finish() },
                    onClose = { activity.finish() }
                )
            }
            // The logo is drawn after the dialogs in the Box, yet AlertDialog opens in its own
            // window, so any dialog still shows above it.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.drawable.inps_logo_rgb),
                    contentDescription = stringResource(R.string.cd_logo_inps),
                    modifier = Modifier.width(250.dp)
                )
            }
        }
    }
}

/**
 * Every caller passes activity.finish as onClose, so back or a tap outside any of these dialogs
 * closes the activity. onDismiss defaults to doing nothing and only matters when dismissLabel is
 * given, which only the root dialog does.
 */
@Composable
private fun SplashDialog(
    message: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    dismissLabel: String? = null,
    onDismiss: () -> Unit = {}
) {
    // A null dismissLabel gives a null dismissButton, so the dialog shows a single button.
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(stringResource(R.string.attenzione)) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = dismissLabel?.let { label -> { TextButton(onClick = onDismiss) { Text(label) } } }
    )
}
