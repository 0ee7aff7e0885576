/*
 * Shows three screens in one composable, switched by an integer page held in remembered state: 0
 * is the description, 1 is the list, and any other value is the detail. The service code comes
 * from the hosting activity's intent and, together with the "Impostazioni" preferences, builds
 * each screen's view model. The list and detail pages both call viewModel() for
 * ElencoDomandeANFAZViewModel with no key, so they share one instance in the same owner. The
 * detail reads the application that the list stored in domandaSelezionata.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfaz.activity

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel.DescrizioneServizioANFAZViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel.DettaglioDomandaANFAZState
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.viewmodel.ElencoDomandeANFAZViewModel

/** The ANF companies screens: service description, list of applications, one application. */
object ScreenContent {
    val root: @Composable () -> Unit = { MaterialTheme { ANFAZScreen() } }
}

@Composable
private fun ANFAZScreen() {
    val context = LocalContext.current
    // If the context is not an ANFAZActivity, or the extra is missing or not a Servizio,
    // servizioId is the empty string.
    val servizioId = ((context as? ANFAZActivity)?.intent?.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO") as? Servizio)?.codice ?: ""
    val prefs = context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)
    // remember keeps page only across recompositions, not across activity recreation, so a
    // recreated activity starts again at page 0.
    var page by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        when (page) {
            0 -> {
                val vm = viewModel { DescrizioneServizioANFAZViewModel(context, prefs, servizioId, "4.1.3") }
                val state = vm.state
                if (state.loading) CircularProgressIndicator()
                state.error?.let { Text(it) }
                // Skips the description once loading ends with descriprionIsVisible exactly false.
                // Setting page during composition triggers a recomposition on page 1. A null value
                // leaves the description shown.
                if (state.descriprionIsVisible == false && !state.loading) page = 1
                state.descrizioneServizio?.let {
                    Text(it.titolo, style = MaterialTheme.typography.titleLarge)
                    Text(it.descrizione)
                }
                Button(onClick = { page = 1 }) { Text("Prosegui") }
            }
            1 -> {
                val vm = viewModel { ElencoDomandeANFAZViewModel(context, prefs, servizioId, "4.1.3") }
                val state = vm.state
                Text("Elenco domande ANF", style = MaterialTheme.typography.titleLarge)
                if (state.loading) CircularProgressIndicator()
                state.error?.let { Text(it) }
                if (!state.loading && state.error == null && state.listaDomande.isEmpty()) Text("Nessuna domanda presente")
                LazyColumn {
                    items(state.listaDomande) { domanda ->
                        Column(Modifier.padding(vertical = 8.dp)) {
                            // domandaSelezionata is set before page changes, so the detail page,
                            // which reads the same model, finds the chosen application.
                            Text(domanda.numProtocollo ?: "", Modifier.clickable { vm.domandaSelezionata = domanda; page = 2 })
                            Text("${domanda.denomAzienda ?: ""} - ${domanda.periodo ?: ""}")
                            Text(domanda.statoDomanda ?: "")
                        }
                        HorizontalDivider()
                    }
                }
            }
            else -> {
                val vm = viewModel { ElencoDomandeANFAZViewModel(context, prefs, servizioId, "4.1.3") }
                // The detail state is rebuilt from the shared model on every composition. If
                // nothing was selected, domanda is null and only the back button shows.
                val state = DettaglioDomandaANFAZState(domanda = vm.domandaSelezionata)
                val domanda = state.domanda
                Text("Dettaglio domanda", style = MaterialTheme.typography.titleLarge)
                if (domanda != null) {
                    Text("Protocollo: ${domanda.numProtocollo ?: ""}")
                    Text("Richiedente: ${domanda.cfRichiedente ?: ""} ${domanda.titoloRichiedente ?: ""}")
                    Text("Azienda: ${domanda.denomAzienda ?: ""} (${domanda.matricolaAzienda ?: ""})")
                    Text("Anno: ${domanda.annoRiferimento ?: ""} - periodo ${domanda.periodo ?: ""}")
                    Text("Stato: ${domanda.statoDomanda ?: ""}")
                }
                Button(onClick = { page = 1 }) { Text("Indietro") }
            }
        }
    }
}
