/*
 * Builds the Compose navigation graph for the mailbox, with three routes: descrizione, elenco and
 * riepilogo. Each route creates its own view model through a factory that gets the context, the
 * app version and the endpoint addresses it needs. The start route is picked once from the
 * activity's elencoType and a stored flag, and that flag is written by the welcome page's Prosegui
 * button. Picking a document keeps it in a local variable that the detail route's initializer
 * reads. Each screen collects its model's state and draws it through the shared Page layout, and
 * the detail screen asks for confirmation in a dialog before starting DocumentServiceTask.
 */
package it.inps.mobile.app.servizi.cassettapostale.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.XmlRecords.endpoint
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettapostale.activity.CassettaPostaleActivity
import it.inps.mobile.app.servizi.cassettapostale.model.Documenti
import it.inps.mobile.app.servizi.cassettapostale.viewmodel.CassettaPostaleDescrizioneState
import it.inps.mobile.app.servizi.cassettapostale.viewmodel.CassettaPostaleDescrizioneViewModel
import it.inps.mobile.app.servizi.cassettapostale.viewmodel.CassettaPostaleElencoComunicazioniViewModel
import it.inps.mobile.app.servizi.cassettapostale.viewmodel.CassettaPostaleRiepilogoViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox

/**
 * The mailbox screens: welcome page (skipped once the user asks), list of communications and
 * detail of one, with the document and the return receipt. The addresses come from
 * endpoint.properties.
 */
object CassettaPostaleNavigation {
    /**
     * This key lives in the "Impostazioni" preferences. Graph reads it and the Prosegui button
     * writes it; when it is true, the welcome page is skipped.
     */
    const val PREF_NON_VISUALIZZARE = "cassetta_postale_non_visualizzare_descrizione"

    @JvmStatic
    fun content(activity: CassettaPostaleActivity): @Composable () -> Unit = {
        SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { Graph(activity.elencoType) } }
    }

    /**
     * versionName can be null, in which case the version sent is the empty string.
     */
    private fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Composable
    private fun Graph(elencoType: Int) {
        val context = LocalContext.current
        val nav = rememberNavController()
        // remember keeps the package lookup to the first composition instead of repeating it on
        // every recomposition.
        val version = remember { appVersion(context) }
        // Decided once: elencoType 0 with the flag false starts at "descrizione", while any other
        // elencoType or a true flag starts at "elenco".
        val skip = remember { elencoType != 0 || context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).getBoolean(PREF_NON_VISUALIZZARE, false) }
        // scelto is an ordinary local captured by the elenco and riepilogo lambdas, not Compose
        // state, so setting it causes no recomposition; the riepilogo initializer reads it only
        // when that view model is first created.
        var scelto: Documenti? = null
        NavHost(nav, startDestination = if (skip) "elenco" else "descrizione") {
            composable("descrizione") {
                // Inside a NavHost destination, viewModel is scoped to that back-stack entry, so
                // the initializer runs only when the entry has no model yet.
                val vm = viewModel<CassettaPostaleDescrizioneViewModel>(factory = viewModelFactory {
                    initializer { CassettaPostaleDescrizioneViewModel(context, "CassettaPostale", version, endpoint(context, "endpoint_descrizione_cassettapostale")) }
                })
                // popUpTo with inclusive removes the welcome page from the back stack, so Back
                // from the list does not return to it.
                Descrizione(vm) { nav.navigate("elenco") { popUpTo("descrizione") { inclusive = true } } }
            }
            composable("elenco") {
                val vm = viewModel<CassettaPostaleElencoComunicazioniViewModel>(factory = viewModelFactory {
                    initializer {
                        // The six endpoints are passed by position, so their order must follow the
                        // constructor's parameters.
                        CassettaPostaleElencoComunicazioniViewModel(context, null, version, endpoint(context, "endpoint_elenco_doc_cassettapostale"),
                            endpoint(context, "endpoint_descrizione_cassettapostale"), endpoint(context, "endpoint_dettaglio_doc_cassettapostale"),
                            endpoint(context, "endpoint_download_doc_cassettapostale"), endpoint(context, "endpoint_messaggio_presavisione_cassettapostale"),
                            endpoint(context, "endpoint_imposta_presavisione_cassettapostale"))
                    }
                })
                Elenco(vm) { scelto = it; nav.navigate("riepilogo") }
            }
            composable("riepilogo") {
                val vm = viewModel<CassettaPostaleRiepilogoViewModel>(factory = viewModelFactory {
                    initializer {
                        CassettaPostaleRiepilogoViewModel(context, null, version, endpoint(context, "endpoint_dettaglio_doc_cassettapostale"),
                            endpoint(context, "endpoint_download_doc_cassettapostale"), endpoint(context, "endpoint_messaggio_presavisione_cassettapostale"),
                            endpoint(context, "endpoint_imposta_presavisione_cassettapostale")).also { m -> scelto?.let { m.documento = it } }
                    }
                })
                Riepilogo(vm)
            }
        }
    }

    @Composable
    private fun Page(title: String, loading: Boolean, error: String?, body: @Composable () -> Unit) {
        // Loading text and error can show together above the body, and the whole column scrolls.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            if (loading) Text(stringResource(R.string.cassetta_postale_caricamento))
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            body()
        }
    }

    @Composable
    private fun Descrizione(vm: CassettaPostaleDescrizioneViewModel, onProsegui: () -> Unit) {
        // The cast relies on vm.state being a StateFlow of this state type, and collectAsState
        // recomposes on each new value.
        val state by (vm.state as kotlinx.coroutines.flow.StateFlow<CassettaPostaleDescrizioneState>).collectAsState()
        Page(stringResource(R.string.cassetta_postale_titolo), state.loading, state.error) {
            state.descrizione?.let { Text(it) }
            state.destinatario?.let { Text(stringResource(R.string.cassetta_postale_destinatario, it)) }
            SirioCheckbox(state.checkboxState, { checked ->
                (vm.uiState as kotlinx.coroutines.flow.MutableStateFlow<CassettaPostaleDescrizioneState>).value = state.copy(checkboxState = checked)
            }, text = stringResource(R.string.cassetta_postale_non_visualizzare))
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.cassetta_postale_prosegui)) {
                // The choice is saved when the user proceeds, not when the box is ticked, and a
                // false value overwrites an earlier true.
                vm.preferences.edit().putBoolean(PREF_NON_VISUALIZZARE, state.checkboxState).apply()
                onProsegui()
            }
        }
    }

    @Composable
    private fun Elenco(vm: CassettaPostaleElencoComunicazioniViewModel, onDocumento: (Documenti) -> Unit) {
        val state by vm.stateHolder.collectAsState()
        // Shown in priority order: the error, then the service's segnalazione, then the
        // session-ended text; null shows nothing.
        val error = state.error ?: state.segnalazione ?: if (state.isSessioneUtenteTerminata) stringResource(R.string.cassetta_postale_sessione_scaduta) else null
        Page(stringResource(R.string.cassetta_postale_comunicazioni), state.loading, error) {
            state.destinatario?.let { Text(stringResource(R.string.cassetta_postale_destinatario, it)) }
            val lista = state.elenco?.listaDocumenti
            // A null list means nothing is loaded yet and shows nothing, while an empty list shows
            // the no-communications text.
            if (lista != null && lista.isEmpty()) Text(stringResource(R.string.cassetta_postale_nessuna_comunicazione))
            lista?.forEach { d ->
                Column(Modifier.fillMaxWidth().clickable { onDocumento(d) }.padding(vertical = 8.dp)) {
                    // Missing fields become empty, so a null date with type X shows " - X".
                    Text("${d.dataInvio ?: ""} - ${d.tipoDocuemnto ?: ""}", style = MaterialTheme.typography.labelLarge)
                    Text(d.oggetto ?: "")
                }
                SirioButton(SirioButtonSize.Small, SirioButtonStyle.Ghost, text = stringResource(R.string.cassetta_postale_scarica) + " " + (d.oggetto ?: "")) {
                    // "1" is the same code the detail screen uses for its document button, while
                    // "2" is used for the receipt.
                    vm.requestPresaVisione("1", d)
                }
                HorizontalDivider()
            }
        }
    }

    @Composable
    private fun Riepilogo(vm: CassettaPostaleRiepilogoViewModel) {
        val state by vm.stateHolder.collectAsState()
        val error = state.error ?: state.segnalazione ?: if (state.isSessioneUtenteTerminata) stringResource(R.string.cassetta_postale_sessione_scaduta) else null
        Page(stringResource(R.string.cassetta_postale_dettaglio), state.loading, error) {
            state.dettaglio?.let { d ->
                Text(d.value_Oggetto, style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.cassetta_postale_data_invio, d.value_DataInvio))
                Text(stringResource(R.string.cassetta_postale_destinatario, d.value_Destinatario))
                if (d.value_Raccomandata.isNotEmpty()) Text(stringResource(R.string.cassetta_postale_raccomandata, d.value_Raccomandata, d.value_DataRicezione))
                // Only "0" counts as unread; every other value, including the empty one, shows as
                // read.
                Text(stringResource(if (d.value_StatoPresaVisione == "0") R.string.cassetta_postale_da_leggere else R.string.cassetta_postale_letta))
                // The document button shows for any value but "N", while the receipt button below
                // needs exactly "S".
                if (d.value_EsitoPresenzaDocumento != "N") SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cassetta_postale_apri_documento)) { vm.handlePresaVisione("1") }
                if (d.value_EsitoPresenzaRicevuta == "S") SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cassetta_postale_apri_ricevuta)) { vm.handlePresaVisione("2") }
            }
        }
        // The dialog stays while dialogPresaVisione is non-null. Dismissing it and Annulla both
        // reset the state, and confirming resets it first so the dialog closes before
        // DocumentServiceTask runs with the dialog's type.
        state.dialogPresaVisione?.let { dialog ->
            AlertDialog(onDismissRequest = vm::resetState,
                text = { Text(dialog.infoMessage ?: "") },
                confirmButton = {
                    TextButton({ vm.resetState(); CassettaPostaleRiepilogoViewModel.DocumentServiceTask(vm, dialog.type).execute() }) {
                        Text(stringResource(R.string.cassetta_postale_conferma))
                    }
                },
                dismissButton = { TextButton(vm::resetState) { Text(stringResource(R.string.cassetta_postale_annulla)) } })
        }
    }
}
