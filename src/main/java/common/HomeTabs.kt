/*
 * Draws three home tabs, each with a view model taken from the activity's own store under a fixed
 * key. Each tab renders only what its view model's state holds: news, address and office search,
 * or contact texts. News is read through a flow. Maps and Contacts read the state through
 * `getState()`. Taps call back into the view model or start the news detail activity.
 */
package common

import android.content.Intent
import androidx.activity.ComponentActivity
import android.location.Address
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.home.activity.news.activity.DettaglioNewsActivity
import it.inps.mobile.app.home.viewmodel.ContattaciViewModel
import it.inps.mobile.app.home.viewmodel.MainSharedViewModel
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import it.inps.mobile.app.home.viewmodel.MapsViewModel
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.launch

/**
 * News tab: the news of the press office, newest first; a tap opens the news' detail.
 */
@Composable
internal fun NewsTab(activity: ComponentActivity) {
    // The lookup is kept per activity. `ViewModelProvider` returns the instance already stored
    // under "main_shared_viewmodel" in that activity, so this tab shares it with any other caller
    // using the same key. The factory runs only if that key is still empty.
    val vm = remember(activity) {
        ViewModelProvider.create(activity.viewModelStore, viewModelFactory {
            initializer { MainSharedViewModel(activity.applicationContext) }
        })["main_shared_viewmodel", MainSharedViewModel::class]
    }
    val state by vm.stateFlow.collectAsState()
    // The checks are ordered. Loading hides an error, and an error hides the empty-list message,
    // so a failed load never shows "no news".
    when {
        state.loading -> CircularProgressIndicator(Modifier.padding(24.dp))
        // Shows a generic error text, not the content of `state.error`.
        state.error != null -> Text(stringResource(R.string.MessageDialogError), Modifier.padding(16.dp))
        state.listaNews.isEmpty() -> Text(stringResource(R.string.news_nessuna), Modifier.padding(16.dp))
        else -> LazyColumn {
            items(state.listaNews) { news ->
                Column(
                    Modifier.fillMaxWidth().clickable {
                        // The whole news item travels in the intent under the detail activity's
                        // key, so its type must go through `putExtra` as Parcelable or
                        // Serializable.
                        activity.startActivity(
                            Intent(activity, DettaglioNewsActivity::class.java)
                                .putExtra(DettaglioNewsActivity.KEY_ARTICOLO_SELEZIONATO, news)
                        )
                    }.padding(16.dp)
                ) {
                    Text(news.data, style = MaterialTheme.typography.labelMedium)
                    Text(news.titolo, style = MaterialTheme.typography.titleMedium)
                }
                HorizontalDivider()
            }
        }
    }
}

/**
 * Maps tab: an address is looked up with the geocoder; choosing one of the places found lists
 * the INPS offices near it.
 */
@Composable
internal fun MapsTab(activity: MainActivity) {
    // Same per-activity lookup as the news tab, under the key "maps_viewmodel".
    val vm = remember(activity) {
        ViewModelProvider.create(activity.viewModelStore, viewModelFactory {
            initializer { MapsViewModel(activity.applicationContext) }
        })["maps_viewmodel", MapsViewModel::class]
    }
    val scope = rememberCoroutineScope()
    var query by remember { mutableStateOf("") }
    // Null means the list shows the addresses found. A chosen address switches the list to the
    // offices near it.
    var place by remember { mutableStateOf<Address?>(null) }
    val state = vm.getState()
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            label = { Text(stringResource(R.string.maps_cerca_indirizzo)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Clearing `place` first sends the list back to the addresses for the new search. The
        // coroutine belongs to this composition's scope, so leaving the tab cancels a running
        // search.
        Button(onClick = { place = null; scope.launch { vm.searchAddresses(query) } }, Modifier.padding(vertical = 8.dp)) {
            Text(stringResource(R.string.maps_cerca))
        }
        // Shown while `searching` is set, independent of the office loading flag.
        if (state.searching) CircularProgressIndicator()
        LazyColumn {
            // After an address is chosen and while `loading` is true, neither later branch
            // matches, so the list stays empty until the offices arrive.
            if (place == null) {
                items(state.listaIndirizziCercati) { address ->
                    Text(
                        address.getAddressLine(0) ?: address.featureName ?: "",
                        Modifier.fillMaxWidth().clickable {
                            place = address
                            // Keeps the chosen address and asks the view model for points near its
                            // coordinates.
                            vm.loadPois(address.latitude, address.longitude, true)
                        }.padding(vertical = 12.dp),
                    )
                }
            } else if (!state.loading && state.listaSedi.isEmpty()) {
                // The empty-result message appears only once loading has ended with no offices.
                item { Text(stringResource(R.string.maps_nessuna_sede)) }
            } else if (!state.loading) {
                items(state.listaSedi) { sede ->
                    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(sede.denominazione ?: "", style = MaterialTheme.typography.titleMedium)
                        // An office without contacts, or without an address, shows an empty line.
                        Text(sede.contatti?.indirizzo ?: "")
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Contact tab: the description of the INPS answering service and its privacy notice, as the
 * backend gives them.
 */
@Composable
internal fun ContattaciTab(activity: MainActivity) {
    // Same per-activity lookup as the other tabs, under the key "contattaci_viewmodel".
    val vm = remember(activity) {
        ViewModelProvider.create(activity.viewModelStore, viewModelFactory {
            initializer { ContattaciViewModel(activity.applicationContext) }
        })["contattaci_viewmodel", ContattaciViewModel::class]
    }
    val state = vm.getState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.tab_contattaci), style = MaterialTheme.typography.headlineSmall)
        // Loading wins over an error. The texts are drawn only when neither is set.
        when {
            state.loading -> CircularProgressIndicator(Modifier.padding(24.dp))
            // Unlike the news tab, it shows the error text itself.
            state.error != null -> Text(state.error, Modifier.padding(vertical = 16.dp))
            else -> {
                // The service description and the privacy notice are each drawn only if present,
                // so either one can appear without the other.
                state.descrizioneServizio?.let { Text(it.descrizione, Modifier.padding(vertical = 16.dp)) }
                state.informativaPrivacy?.let { privacy ->
                    Text(privacy.primoTitolo, style = MaterialTheme.typography.titleMedium)
                    Text(privacy.primaDescrizione, Modifier.padding(vertical = 8.dp))
                    Text(privacy.secondoTitolo, style = MaterialTheme.typography.titleMedium)
                    Text(privacy.secondaDescrizione, Modifier.padding(vertical = 8.dp))
                }
            }
        }
    }
}
