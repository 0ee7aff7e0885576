/*
 * Draws the notification settings from a NotificheViewModel kept for the host ComposeView: a
 * fiscal-code line, a row that toggles the backend setting, and any message. The screen reads the
 * view model's Compose state, so a tap launches abilitaNotifiche, which turns loading on (spinner
 * shown, row blocked) and then updates enabled or message.
 */
package app.core

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.launch

/**
 * The notification settings: the fiscal code the notifications are for and the switch that turns
 * them on or off at the backend ([NotificheViewModel.abilitaNotifiche]).
 */
@Composable
fun NotificheSettingsScreen(view: ComposeView, activity: Activity) {
    // Keyed on view, remember keeps one view model, and so one enabled and loading state, across
    // recompositions; a new view builds a new one with kind 0.
    val viewModel = remember(view) { NotificheViewModel(activity, 0) }
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.notifiche_codice_fiscale, viewModel.fiscalCode))
        Spacer(modifier = Modifier.padding(8.dp))
        // The whole row is the toggle and is disabled while a call runs. The Switch gets no
        // handler of its own, so taps go only through the row, and a launched call is cancelled if
        // the screen leaves composition.
        Row(
            modifier = Modifier.fillMaxWidth().toggleable(
                value = viewModel.enabled.value,
                enabled = !viewModel.loading.value,
                role = Role.Switch,
                onValueChange = { scope.launch { viewModel.abilitaNotifiche(it) } },
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.notifiche_abilitate), modifier = Modifier.weight(1f))
            if (viewModel.loading.value) CircularProgressIndicator() else Switch(checked = viewModel.enabled.value, onCheckedChange = null)
        }
        viewModel.message.value?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
    }
}
