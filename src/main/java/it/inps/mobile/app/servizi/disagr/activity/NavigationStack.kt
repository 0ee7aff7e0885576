/*
 * Hosts the farm-worker unemployment flow in a NavHost: an optional description screen, the list
 * of applications, three detail screens chosen by the application's status, and a debts or
 * recoveries screen reached from an accepted application. Each destination builds its view model
 * through a factory that reads the service, the method and the gateway endpoint from
 * SgwCall.properties, plus the app version. Models that need route data get a SavedStateHandle
 * from createSavedStateHandle, which exposes the route's arguments to them. Applications and lists
 * travel inside routes as Gson JSON, with "/" swapped and then URI-encoded.
 */
package it.inps.mobile.app.servizi.disagr.activity

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.createSavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.gson.Gson
import app.core.PreferencesHelper
import common.ChildData
import common.DisagrVoce
import common.DomandaDisagr
import common.SgwCall
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDebitiResiduiERecuperiViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDescrizioneServizioViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDettaglioAccoltaViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDettaglioIstruttoriaViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDettaglioRespintaViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrListaDomandeViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar

/**
 * The farm-worker unemployment screens: the list of the citizen's applications (with the service
 * description) and, from a row, the application's detail.
 */
@Composable
fun NavigationStack() {
    // The cast throws ClassCastException unless the composition's context is a
    // DisoccAgricolaActivity, so these screens must be hosted directly by that activity.
    val activity = LocalContext.current as DisoccAgricolaActivity
    val navController = rememberNavController()
    SirioTheme {
        // When this setting is true, the graph starts at the list and the description screen is
        // never shown. The list's descrizione argument then takes its default empty string.
        val senzaDescrizione = PreferencesHelper.getPreferences(activity, "Impostazioni")
            .getBoolean("disagr_non_visualizzare_descrizione_settings", false)
        NavHost(navController, startDestination = if (senzaDescrizione) LISTA else "descrizione") {
            composable("descrizione") {
                // Inside a composable destination, viewModel() is scoped to that back-stack entry,
                // so each entry owns its own model built by this factory.
                val model: DisagrDescrizioneServizioViewModel = viewModel(factory = viewModelFactory {
                    initializer { descrizioneModel(activity) }
                })
                Descrizione(model, navController)
            }
            // The descrizione query argument defaults to "", so the list route also matches when
            // no description is passed.
            composable(LISTA, listOf(navArgument("descrizione") { defaultValue = "" })) {
                val model: DisagrListaDomandeViewModel = viewModel(factory = viewModelFactory {
                    initializer { listaModel(activity, createSavedStateHandle()) }
                })
                ListaDomande(model, navController)
            }
            // The {domanda} segment holds the encoded JSON produced by dettaglioRoute, and the
            // model receives it through the SavedStateHandle.
            composable("respinta/{domanda}") {
                val model: DisagrDettaglioRespintaViewModel = viewModel(factory = viewModelFactory {
                    initializer { respintaModel(activity, createSavedStateHandle()) }
                })
                val state = model.getState()
                Dettaglio("Domanda respinta", state.loading, state.error, state.listDataChild)
            }
            composable("istruttoria/{domanda}") {
                val model: DisagrDettaglioIstruttoriaViewModel = viewModel(factory = viewModelFactory {
                    initializer { istruttoriaModel(activity, createSavedStateHandle()) }
                })
                val state = model.uiState
                Dettaglio("Domanda in istruttoria", state.loading, state.error, state.listDataChild)
            }
            // The practice code is read from the entry's arguments and passed explicitly as well
            // as through the handle; if the argument is absent, codice is null.
            composable("accolta/{codice}/{domanda}") { entry ->
                val model: DisagrDettaglioAccoltaViewModel = viewModel(factory = viewModelFactory {
                    initializer { accoltaModel(activity, entry.arguments?.getString("codice"), createSavedStateHandle()) }
                })
                Accolta(model, navController)
            }
            // The three segments are is_recupero ("true" or "false"), the selected application,
            // and the list of debts or recoveries. The last two are encoded with argomento.
            composable("debiti/{is_recupero}/{domanda}/{lista_debiti_o_recuperi}") {
                val model: DisagrDebitiResiduiERecuperiViewModel = viewModel(factory = viewModelFactory {
                    initializer { debitiModel(activity, createSavedStateHandle()) }
                })
                Debiti(model)
            }
        }
    }
}

/**
 * The route pattern carries an optional query argument. Navigating to "lista?descrizione=..."
 * matches it and fills descrizione.
 */
private const val LISTA = "lista?descrizione={descrizione}"

private fun descrizioneModel(activity: DisoccAgricolaActivity): DisagrDescrizioneServizioViewModel {
    // Each factory reads the properties again. A missing key becomes "" here rather than raising
    // an error.
    val p = SgwCall.properties(activity)
    return DisagrDescrizioneServizioViewModel(
        activity, activity.getVersionApp(), null, p.getProperty("sgw_servizio_disagr", ""),
        p.getProperty("sgw_metodo_disagr_descrizione", ""), p.getProperty("endpoint_service_gateway", ""),
    )
}

@Composable
private fun Descrizione(model: DisagrDescrizioneServizioViewModel, navController: NavController) {
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A fixed title stands in while titolo is null.
        SirioTitleBar(title = state.titolo ?: "Disoccupazione agricola")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        if (state.descrizione.isNotBlank()) Text(state.descrizione)
        // The description is encoded even when it is empty or still loading; an empty one yields
        // "lista?descrizione=" and an empty argument.
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Prosegui") {
            // The description travels on, so the list does not load it again.
            navController.navigate("lista?descrizione=" + Uri.encode(state.descrizione))
        }
    }
}

private fun listaModel(activity: DisoccAgricolaActivity, handle: SavedStateHandle): DisagrListaDomandeViewModel {
    val p = SgwCall.properties(activity)
    return DisagrListaDomandeViewModel(
        activity, activity.getVersionApp(), activity.getString(it.inps.mobile.app.servizi.activity.R.string.app_name),
        p.getProperty("sgw_servizio_disagr", ""), p.getProperty("sgw_metodo_disagr_lista_domande", ""),
        p.getProperty("endpoint_service_gateway", ""), p.getProperty("sgw_metodo_disagr_descrizione", ""), handle,
    )
}

private fun respintaModel(activity: DisoccAgricolaActivity, handle: SavedStateHandle): DisagrDettaglioRespintaViewModel {
    val p = SgwCall.properties(activity)
    return DisagrDettaglioRespintaViewModel(
        activity, activity.getVersionApp(), activity.getString(it.inps.mobile.app.servizi.activity.R.string.app_name),
        p.getProperty("sgw_servizio_disagr", ""), p.getProperty("sgw_metodo_disagr_dettaglio_respinta", ""),
        p.getProperty("endpoint_service_gateway", ""), handle,
    )
}

private fun istruttoriaModel(activity: DisoccAgricolaActivity, handle: SavedStateHandle): DisagrDettaglioIstruttoriaViewModel {
    val p = SgwCall.properties(activity)
    return DisagrDettaglioIstruttoriaViewModel(
        activity, activity.getVersionApp(), null,
        p.getProperty("sgw_servizio_disagr", ""), p.getProperty("sgw_metodo_disagr_dettaglio_istruttoria", ""),
        p.getProperty("endpoint_service_gateway", ""), handle,
    )
}

private fun accoltaModel(activity: DisoccAgricolaActivity, codice: String?, handle: SavedStateHandle): DisagrDettaglioAccoltaViewModel {
    val p = SgwCall.properties(activity)
    return DisagrDettaglioAccoltaViewModel(
        activity, activity.getVersionApp(), codice, p.getProperty("sgw_servizio_disagr", ""),
        p.getProperty("sgw_metodo_disagr_dettaglio_accolta", ""), p.getProperty("endpoint_service_gateway", ""), handle,
    )
}

private fun debitiModel(activity: DisoccAgricolaActivity, handle: SavedStateHandle): DisagrDebitiResiduiERecuperiViewModel {
    val p = SgwCall.properties(activity)
    // Unlike the other factories, no gateway method key is read here; the method argument is the
    // empty string.
    return DisagrDebitiResiduiERecuperiViewModel(
        activity, activity.getVersionApp(), null, p.getProperty("sgw_servizio_disagr", ""), "",
        p.getProperty("endpoint_service_gateway", ""), handle,
    )
}

/**
 * For example, JSON {"d":"01/02"} becomes {"d":"01££02"} before URI encoding, so no slash can end
 * a path segment early. A null value is serialized as the JSON literal null.
 */
private fun argomento(value: Any?): String = Uri.encode(Gson().toJson(value).replace("/", "\u00A3\u00A3"))

/** The route of an application's detail: its JSON, with "/" carried as "££", as the detail models read it. */
private fun dettaglioRoute(domanda: DomandaDisagr): String? = when (domanda.stato) {
    "Respinta" -> "respinta/" + Uri.encode(Gson().toJson(domanda).replace("/", "\u00A3\u00A3"))
    "In istruttoria" -> "istruttoria/" + Uri.encode(Gson().toJson(domanda).replace("/", "\u00A3\u00A3"))
    "Accolta" -> "accolta/" + Uri.encode(domanda.codicePratica.orEmpty()) + "/" + argomento(domanda)
    else -> null
}

@Composable
private fun ListaDomande(model: DisagrListaDomandeViewModel, navController: NavController) {
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = state.servizio?.nome ?: "Disoccupazione agricola")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        if (state.descrizione.isNotBlank()) Text(state.descrizione)
        // When listaVuota and an error are both set, only the error shows, not the empty-list
        // message.
        if (state.listaVuota && state.error == null) Text("Non risultano domande di disoccupazione agricola")
        LazyColumn {
            // A row whose stato is not exactly one of the three strings handled by dettaglioRoute
            // gets a null route, and tapping it does nothing.
            items(state.listaDomande.orEmpty()) { domanda -> DomandaRow(domanda) { dettaglioRoute(domanda)?.let { navController.navigate(it) } } }
        }
    }
}

@Composable
private fun DomandaRow(domanda: DomandaDisagr, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, including its vertical padding, responds
    // to taps.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text("Domanda " + domanda.codicePratica.orEmpty())
        Text("Anno " + domanda.anno.orEmpty() + " - presentata il " + domanda.dataPresentazione.orEmpty())
        Text("Stato: " + domanda.stato.orEmpty())
    }
    HorizontalDivider()
}

@Composable
private fun Dettaglio(titolo: String, loading: Boolean, error: String?, gruppi: Map<String, List<DisagrVoce>>) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = titolo)
        if (loading) CircularProgressIndicator()
        error?.let { Text(it) }
        LazyColumn {
            // Groups are sorted by key on every composition, so their order does not depend on the
            // map's iteration order; items within a group keep their list order.
            for ((gruppo, voci) in gruppi.entries.sortedBy { it.key }) {
                item { Text(gruppo, Modifier.padding(top = 12.dp)) }
                items(voci) { voce -> Text(voce.etichetta + ": " + voce.valore) }
            }
        }
    }
}

@Composable
private fun Accolta(model: DisagrDettaglioAccoltaViewModel, navController: NavController) {
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "Domanda accolta")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        val d = state.domanda
        // Recoveries pass detrazioniA and residual debts pass detrazioniB. The application sent is
        // domandaSelezionata, not domanda. If d is null, the list argument is the JSON null.
        fun debiti(recupero: Boolean) = navController.navigate("debiti/" + recupero + "/" + argomento(state.domandaSelezionata) + "/" +
            argomento(if (recupero) d?.detrazioniA else d?.detrazioniB))
        // Each button depends only on its own flag, so both can appear together.
        if (state.showRecuperiButton) SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(),
            text = model.context.getString(R.string.disagr_recuperi)) { debiti(true) }
        if (state.showDebitiButton) SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(),
            text = model.context.getString(R.string.disagr_debiti_residui)) { debiti(false) }
        LazyColumn {
            for ((gruppo, voci) in state.listDataChild.entries.sortedBy { it.key }) {
                item { Text(gruppo, Modifier.padding(top = 12.dp)) }
                items(voci) { voce: ChildData ->
                    voce.titolo?.let { Text(it, Modifier.padding(top = 6.dp)) }
                    // Without a subtitle, only the value is shown, or an empty text if the value
                    // is null; otherwise the text reads "subtitle: value".
                    Text(if (voce.sottotitolo.isNullOrEmpty()) voce.valore.orEmpty() else voce.sottotitolo + ": " + voce.valore)
                }
            }
        }
    }
}

@Composable
private fun Debiti(model: DisagrDebitiResiduiERecuperiViewModel) {
    val state = model.uiState
    // If no application was passed, each label still shows, followed by an empty value.
    val d = state.domandaSelezionata
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // isRecupero is nullable, and anything other than true, null included, titles the screen
        // "Debiti residui".
        SirioTitleBar(title = if (state.isRecupero == true) "Recuperi" else "Debiti residui")
        Text("Codice pratica: " + d?.codicePratica.orEmpty())
        Text("Anno di competenza: " + d?.annoCompetenza.orEmpty())
        Text("Stato domanda: " + d?.statoDomanda.orEmpty())
        Text("Tipo istanza: " + d?.tipoIstanza.orEmpty())
        LazyColumn {
            items(state.listaRecuperiODebiti.orEmpty()) { voce ->
                Text(voce.descrizione + " (" + voce.dataRiferimento + "): " + voce.importo, Modifier.padding(vertical = 6.dp))
                HorizontalDivider()
            }
        }
    }
}
