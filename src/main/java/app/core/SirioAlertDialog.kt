/*
 * Draws the profile page from the logout view model's state and the settings store. The logout
 * confirmation is local remembered state: the button only raises askLogout, and only the dialog's
 * confirm calls onConfirmLogout, after it closes the dialog. The back text button calls
 * onShowLogoutDialog. The page switches between the button and a progress indicator as the view
 * model's loading flag changes.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.servizi.activity.R

/**
 * The profile page: the signed-in user's name (KEY_DATI_UTENTE "nome;cognome") and the logout
 * button, which asks for confirmation first. While the logout runs a progress indicator shows.
 */
@Composable
fun sirioAlertDialog(
    viewModel: LogoutViewModel,
    onShowLogoutDialog: () -> Unit,
    onConfirmLogout: () -> Unit,
    onConfirmStateChange: () -> Unit,
    onPrivacyUpdate: () -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.stateHolder.collectAsState()
    // This is read again on every recomposition; an absent value gives an empty name line.
    val dati = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_DATI_UTENTE", "") ?: ""
    // remember keeps the flag across recompositions but not across a configuration change, so a
    // rotation closes the dialog.
    var askLogout by remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onShowLogoutDialog) { Text(stringResource(R.string.profilo_indietro)) }
        Text(stringResource(R.string.profilo_titolo), style = MaterialTheme.typography.headlineSmall)
        // Only the first two fields are joined: "A;B;C" shows "A B", and a value without ';' shows
        // as it is.
        Text(dati.split(";").take(2).joinToString(" "), style = MaterialTheme.typography.titleMedium)
        // While loading, the indicator replaces the button, so no second logout can be asked for
        // from this page.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { askLogout = true }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.profilo_esci))
            }
        }
    }
    // The dialog is outside the Column, so it draws over the page; dismissing it by tapping
    // outside or pressing back only lowers the flag, without logging out.
    if (askLogout) {
        AlertDialog(
            onDismissRequest = { askLogout = false },
            title = { Text(stringResource(R.string.profilo_esci)) },
            text = { Text(stringResource(R.string.profilo_conferma_logout)) },
            confirmButton = {
                TextButton(onClick = { askLogout = false; onConfirmLogout() }) { Text(stringResource(R.string.profilo_esci)) }
            },
            dismissButton = {
                TextButton(onClick = { askLogout = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}
