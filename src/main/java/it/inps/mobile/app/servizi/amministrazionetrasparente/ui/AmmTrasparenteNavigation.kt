/*
 * Holds one NavHost graph for the service's screens. Each destination builds its view model with a
 * factory from the context, the app version, the gateway URL, the service name and a method name
 * read from endpoint.properties. The filters screen works on the list screen's model: it finds
 * that model on the back-stack entry below, writes the search text and type into it, starts
 * InitialLoadTask and pops back. The description screen saves a preference that decides whether
 * later visits start at the description or at the list.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Allegato
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Provvedimento
import it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel.AmmTrasparenteDescrizioneViewModel
import it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel.AmmTrasparenteFiltriViewModel
import it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel.AmmTrasparenteProvvedimentoDownloadViewModel
import it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel.AmmTrasparenteProvvedimentoServizioViewModel
import it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel.AmmTrasparenteRicercaViewModel
import it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel.DownloadAllegatoTask
import it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel.InitialLoadTask
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.textfield.SirioTextField
import java.util.Properties

/**
 * The screens of "Amministrazione Trasparente": description, list and search of measures, filters,
 * measure detail and its attachments. The gateway names come from endpoint.properties.
 */
object AmmTrasparenteNavigation {
    /**
     * Key in the "Impostazioni" preferences. Descrizione writes it and Graph reads it once, to
     * choose the start destination.
     */
    const val PREF_NON_VISUALIZZARE = "sgw_amministrazionetrasparente_non_visualizzare_descrizione"

    /**
     * The host's entry point: the graph in the light Sirio theme on a full-size Surface.
     */
    val content: @Composable () -> Unit = { SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { Graph() } } }

    /**
     * Opens and parses the app-private file on each call. A missing file, a read error or an
     * absent key all give "", so a model receives an empty name instead of an exception.
     */
    private fun endpoint(context: Context, key: String): String = try {
        Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }.getProperty(key) ?: ""
    } catch (e: Exception) {
        ""
    }

    private fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Composable
    private fun Graph() {
        val context = LocalContext.current
        val nav = rememberNavController()
        // These remember calls have no keys, so they are read once while Graph stays in
        // composition. Later changes to the file or the preference are not picked up until then.
        val url = remember { endpoint(context, "endpoint_service_gateway") }
        val servizio = remember { endpoint(context, "sgw_servizio_amministrazionetrasparente") }
        val version = remember { appVersion(context) }
        val skipDescrizione = remember { PreferencesHelper.getPreferences(context, "Impostazioni").getBoolean(PREF_NON_VISUALIZZARE, false) }
        // Shared by the provvedimento and allegati routes: IdProvv is an Int path argument, and
        // TipologiaProvvedimento is optional with "" as its default.
        val idArgs = listOf(navArgument("IdProvv") { type = NavType.IntType }, navArgument("TipologiaProvvedimento") { type = NavType.StringType; defaultValue = "" })
        NavHost(nav, startDestination = if (skipDescrizione) "ricerca" else "descrizione") {
            composable("descrizione") {
                val vm = viewModel<AmmTrasparenteDescrizioneViewModel>(factory = viewModelFactory {
                    initializer { AmmTrasparenteDescrizioneViewModel(context, "AmministrazioneTrasparente", version, url, servizio, endpoint(context, "sgw_amministrazionetrasparente_metodo_get_descrizione")) }
                })
                // Popping up to descrizione inclusively removes it from the back stack, so back
                // from the list leaves the graph instead of showing the description again.
                Descrizione(vm) { nav.navigate("ricerca") { popUpTo("descrizione") { inclusive = true } } }
            }
            composable("ricerca?testoRicerca={testoRicerca}&tipologia={tipologia}", listOf(
                navArgument("testoRicerca") { type = NavType.StringType; defaultValue = "" },
                navArgument("tipologia") { type = NavType.StringType; defaultValue = "" })) {
                val vm = viewModel<AmmTrasparenteRicercaViewModel>(factory = viewModelFactory {
                    initializer {
                        // createSavedStateHandle() inside the initializer builds a handle from
                        // this entry's arguments, so the model receives testoRicerca and
                        // tipologia.
                        AmmTrasparenteRicercaViewModel(context, "AmministrazioneTrasparente", version, url, servizio,
                            endpoint(context, "sgw_amministrazionetrasparente_metodo_get_provvedimenti"),
                            endpoint(context, "sgw_amministrazionetrasparente_metodo_search_provvedimenti"),
                            endpoint(context, "sgw_amministrazionetrasparente_metodo_get_descrizione"), createSavedStateHandle())
                    }
                })
                // Uri.encode keeps spaces and reserved characters of the search text from breaking
                // the query, so "a&b" travels as "a%26b".
                Ricerca(vm, onFiltri = { nav.navigate("filtri?testoRicerca=${Uri.encode(vm.searchText)}&tipologia=${Uri.encode(vm.tipologia)}") },
                    onProvvedimento = { nav.navigate("provvedimento/${it.idProvvedimento}?TipologiaProvvedimento=${it.tipologia ?: ""}") })
            }
            composable("filtri?testoRicerca={testoRicerca}&tipologia={tipologia}", listOf(
                navArgument("testoRicerca") { type = NavType.StringType; defaultValue = "" },
                navArgument("tipologia") { type = NavType.StringType; defaultValue = "" })) {
                val vm = viewModel<AmmTrasparenteFiltriViewModel>(factory = viewModelFactory {
                    // This model gets a null name and an empty method name. Its saved-state handle
                    // carries the text and type passed in the route.
                    initializer { AmmTrasparenteFiltriViewModel(context, null, version, url, servizio, "", createSavedStateHandle()) }
                })
                // Filtri is only reached from Ricerca, so the entry below it is the list's entry.
                // The lookup runs once per entry, thanks to remember.
                val ricerca = remember { nav.previousBackStackEntry?.let { ViewModelLookup.ricerca(it) } }
                // "Tutti" comes first, then the distinct non-null types of the unfiltered list in
                // first-seen order. For example, [Delibera, Determina, Delibera, null] gives
                // [Tutti, Delibera, Determina]. With no list model, the only choice is "Tutti".
                val tipologie = remember { listOf("Tutti") + (ricerca?.provvedimentiOriginali?.mapNotNull { it.tipologia }?.distinct() ?: emptyList()) }
                Filtri(vm, tipologie) { testo, tipologia ->
                    // The search runs on the list screen below, in its model, which keeps the whole list.
                    ricerca?.let {
                        it.searchText = testo
                        // "Tutti" is stored as an empty tipologia, the same value as the route's
                        // default.
                        it.tipologia = if (tipologia == "Tutti") "" else tipologia
                        // The reload runs on the list's model, so the list shows the new result
                        // once the pop below returns to it.
                        InitialLoadTask(it, context).execute()
                    }
                    // The pop happens whether or not the list model was found.
                    nav.popBackStack()
                }
            }
            composable("provvedimento/{IdProvv}?TipologiaProvvedimento={TipologiaProvvedimento}", idArgs) { entry ->
                val vm = viewModel<AmmTrasparenteProvvedimentoServizioViewModel>(factory = viewModelFactory {
                    initializer {
                        AmmTrasparenteProvvedimentoServizioViewModel(context, "AmministrazioneTrasparente", version, url, servizio,
                            endpoint(context, "sgw_amministrazionetrasparente_metodo_get_provvedimento"), createSavedStateHandle())
                    }
                })
                // Opens the attachments with the id and type the detail model holds.
                Dettaglio(vm) { nav.navigate("allegati/${vm.idProvvedimento}?TipologiaProvvedimento=${vm.tipologiaProvvedimento ?: ""}") }
            }
            composable("allegati/{IdProvv}?TipologiaProvvedimento={TipologiaProvvedimento}", idArgs) {
                val vm = viewModel<AmmTrasparenteProvvedimentoDownloadViewModel>(factory = viewModelFactory {
                    initializer {
                        AmmTrasparenteProvvedimentoDownloadViewModel(context, null, version, url, servizio,
                            endpoint(context, "sgw_amministrazionetrasparente_metodo_get_provvedimento"),
                            endpoint(context, "sgw_amministrazionetrasparente_metodo_download_allegato"), createSavedStateHandle())
                    }
                })
                // Each tap builds and runs a new DownloadAllegatoTask for the tapped attachment.
                Allegati(vm) { DownloadAllegatoTask(vm, context, it).execute() }
            }
        }
    }

    /** The list screen's model, already made in the entry below the filters. */
    private object ViewModelLookup {
        /**
         * viewModel() in the ricerca destination and this lookup both use the class's default key.
         * The same entry therefore returns the instance that the list screen built with its
         * factory.
         */
        fun ricerca(entry: NavBackStackEntry): AmmTrasparenteRicercaViewModel = ViewModelProvider(entry)[AmmTrasparenteRicercaViewModel::class.java]
    }

    @Composable
    private fun Page(title: String, loading: Boolean, error: String?, body: @Composable () -> Unit) {
        // The loading line and the error can show together, and both appear above the body.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            if (loading) Text(stringResource(R.string.amministrazione_trasparente_caricamento))
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            body()
        }
    }

    @Composable
    private fun Descrizione(vm: AmmTrasparenteDescrizioneViewModel, onProsegui: () -> Unit) {
        val state = vm.getState()
        val context = LocalContext.current
        // Starts unchecked on every visit and lives only in this composition. Leaving without
        // pressing Prosegui leaves the preference untouched.
        var nonVisualizzare by remember { mutableStateOf(false) }
        Page(stringResource(R.string.amministrazione_trasparente_titolo), state.loading, state.error) {
            Text(state.descrizione)
            SirioCheckbox(nonVisualizzare, { nonVisualizzare = it }, text = stringResource(R.string.amministrazione_trasparente_non_visualizzare))
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.amministrazione_trasparente_prosegui)) {
                // Whatever the box shows is saved, including false, before navigating. apply()
                // writes in the background.
                PreferencesHelper.getPreferences(context, "Impostazioni").edit().putBoolean(PREF_NON_VISUALIZZARE, nonVisualizzare).apply()
                onProsegui()
            }
        }
    }

    @Composable
    private fun Ricerca(vm: AmmTrasparenteRicercaViewModel, onFiltri: () -> Unit, onProvvedimento: (Provvedimento) -> Unit) {
        val state = vm.state
        // titoloServizio is a string resource id, resolved here.
        Page(stringResource(state.titoloServizio), state.loading, state.error) {
            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = stringResource(R.string.amministrazione_trasparente_filtri), onClick = onFiltri)
            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, text = stringResource(R.string.amministrazione_trasparente_info)) {
                // Toggles the info text by writing back a copy of the state with the flag flipped.
                vm.state = state.copy(showInfoDialog = !state.showInfoDialog)
            }
            // The reset button is shown only while vm.searching is true.
            if (vm.searching) SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, text = stringResource(R.string.amministrazione_trasparente_azzera), onClick = vm::resetSearch)
            if (state.showInfoDialog) Text(state.descrizione)
            state.emptyMessage?.let { Text(it) }
            Column {
                state.lista.forEach { p ->
                    Column(Modifier.fillMaxWidth().clickable { onProvvedimento(p) }.padding(vertical = 8.dp)) {
                        Text("${p.tipologia ?: ""} n. ${p.numeroProv ?: ""} - ${p.data ?: ""}", style = MaterialTheme.typography.labelLarge)
                        Text(p.oggetto ?: "")
                    }
                    HorizontalDivider()
                }
            }
        }
    }

    @Composable
    private fun Filtri(vm: AmmTrasparenteFiltriViewModel, tipologie: List<String>, onApplica: (String, String) -> Unit) {
        val state = vm.state
        Page(stringResource(R.string.amministrazione_trasparente_filtri), false, null) {
            // Each edit writes into filtriState a copy of the current state with the new text.
            SirioTextField(state.testoRicerca, { vm.filtriState.value = state.copy(testoRicerca = it) }, label = stringResource(R.string.amministrazione_trasparente_testo_ricerca))
            // The boxes act as a single choice: one is checked only when its label equals
            // selectedTipologia. The box's new value is ignored, and the tapped label goes to
            // setTipologia.
            tipologie.forEach { t ->
                SirioCheckbox(state.selectedTipologia == t, { vm.setTipologia(t) }, text = t)
            }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.amministrazione_trasparente_applica)) {
                // Hands back the raw selection. Graph maps "Tutti" before starting the search.
                onApplica(state.testoRicerca, state.selectedTipologia)
            }
        }
    }

    @Composable
    private fun Dettaglio(vm: AmmTrasparenteProvvedimentoServizioViewModel, onAllegati: () -> Unit) {
        val state = vm.getState()
        Page(stringResource(R.string.amministrazione_trasparente_dettaglio), state.loading, state.error) {
            // Nothing shows in the body until provvedimento is loaded, so the attachments button
            // appears only then.
            state.provvedimento?.let { p ->
                Text("${p.tipologia ?: ""} n. ${p.numeroProv ?: ""}", style = MaterialTheme.typography.titleMedium)
                Text(p.data ?: "")
                Text(p.oggetto ?: "")
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.amministrazione_trasparente_allegati), onClick = onAllegati)
            }
        }
    }

    @Composable
    private fun Allegati(vm: AmmTrasparenteProvvedimentoDownloadViewModel, onScarica: (Allegato) -> Unit) {
        val state = vm.state
        Page(stringResource(R.string.amministrazione_trasparente_allegati), state.loading, state.error) {
            state.provvedimento?.let { Text(it.oggetto ?: "") }
            Text(stringResource(R.string.amministrazione_trasparente_allegati_provvedimento), style = MaterialTheme.typography.titleMedium)
            state.listaAllegatiProvvedimento.forEach { AllegatoRow(it, onScarica) }
            // The measure's attachments heading is always shown, while the additional documents
            // heading appears only when that list has entries.
            if (state.listaAllegatiDocAggiuntiva.isNotEmpty()) {
                Text(stringResource(R.string.amministrazione_trasparente_documentazione_aggiuntiva), style = MaterialTheme.typography.titleMedium)
                state.listaAllegatiDocAggiuntiva.forEach { AllegatoRow(it, onScarica) }
            }
        }
    }

    @Composable
    private fun AllegatoRow(a: Allegato, onScarica: (Allegato) -> Unit) {
        // Missing fields become empty. For example, name "Delibera", extension "pdf" and size "120
        // KB" give "Delibera (pdf 120 KB)". The whole row is the tap target.
        Text("${a.nomeAllegato ?: ""} (${a.estensione ?: ""} ${a.dimensione ?: ""})", Modifier.fillMaxWidth().clickable { onScarica(a) }.padding(vertical = 8.dp))
    }
}
