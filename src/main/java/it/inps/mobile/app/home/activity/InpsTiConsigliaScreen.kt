/*
 * Shows the services held in the area personale model's UI state, each as a tappable row that
 * routes to that service. The model comes from the activity's ViewModelStore under a fixed key.
 * Any code asking that store for the same key and class gets this same instance and its state.
 */
package it.inps.mobile.app.home.activity

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.ServiceLauncher
import it.inps.mobile.app.home.viewmodel.AreaPersonaleViewModel
import it.inps.mobile.app.servizi.activity.R

/**
 * The services INPS recommends to the signed-in user, most recommended first; a tap opens the
 * service through the router.
 */
@Composable
fun InpsTiConsigliaScreen() {
    // Throws ClassCastException unless the composition's context is itself a ComponentActivity,
    // and not a wrapper around one.
    val activity = LocalContext.current as ComponentActivity
    // Keyed on the activity so the provider is not queried on every recomposition. The factory
    // runs only when the store has no model under the key, and it passes the application context
    // so the model can outlive the activity instance.
    val vm = remember(activity) {
        ViewModelProvider.create(activity.viewModelStore, viewModelFactory {
            initializer { AreaPersonaleViewModel(activity.applicationContext) }
        })["area_personale_viewmodel", AreaPersonaleViewModel::class]
    }
    // Each new uiState value recomposes the screen. A non-null error is shown above the list, and
    // the list still renders under it.
    val state by vm.uiState.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(R.string.inps_ti_consiglia),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(16.dp),
        )
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // A row is labelled with nome, falling back to codice. Each tap makes a new
            // ServiceLauncher(22) and routes the tapped service with an empty third argument.
            state.listaPerAdapter.forEach { servizio ->
                Text(
                    servizio.nome ?: servizio.codice,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { ServiceLauncher(22).routeService(servizio, activity as Activity, "") }
                        .padding(16.dp),
                )
                HorizontalDivider()
            }
        }
    }
}
