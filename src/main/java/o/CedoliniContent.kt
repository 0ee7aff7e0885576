/*
 * Builds a Compose navigation graph with four destinations: ultimi (the start), then anni, then
 * tutti/{anno}, with either list leading to mandato. Each destination gets its view model from
 * viewModel() through a small factory that closes over the endpoint names read in CedoliniNavHost.
 * The factory runs only when that back-stack entry has no model yet, so a model survives
 * recomposition. The chosen payment reaches the detail screen through a remembered Scelta holder,
 * not through the route. Stato and Pagamenti draw the shared loading, error and empty messages and
 * the clickable payment list.
 */
package o

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import it.inps.mobile.app.home.model.PagamentoMovimentazione
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiElencoTuttiPagamentiViewModel
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiElencoUltimiPagamentiViewModel
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiMandatoPagamentoViewModel
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiSelezionaAnnoViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar
import java.util.Calendar

/**
 * "Stato pagamenti e cedolini" (PagamentiCedoliniActivity): the latest payments, the payments of
 * a chosen year and the detail of one payment. The view models get the gateway address and the
 * Servizio/Metodo names from endpoint.properties.
 */
object CedoliniContent {
    /**
     * Exposed as a plain static field through JvmField, so Java callers read it without a getter;
     * it wraps the graph in the Sirio theme.
     */
    @JvmField
    val root: @Composable () -> Unit = { SirioTheme { CedoliniNavHost() } }
}

/**
 * Ignores modelClass and casts whatever create returns, so the requested type must match the
 * lambda's type or a ClassCastException follows on use.
 */
private fun <T : ViewModel> factory(create: () -> T) = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
}

/** The payment chosen in a list, for the detail screen. */
private class Scelta { var pagamento: PagamentoMovimentazione? = null }

@Composable
private fun CedoliniNavHost() {
    // Assumes the composable is hosted in an Activity; any other context makes this cast throw.
    val activity = LocalContext.current as Activity
    val sgw = ServicesContentDefinitions.endpoint(activity, "endpoint_service_gateway")
    val servizio = ServicesContentDefinitions.endpoint(activity, "sgw_nuovo_servizio_pagamenti_cedolini")
    val lista = ServicesContentDefinitions.endpoint(activity, "sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti")
    val dettaglio = ServicesContentDefinitions.endpoint(activity, "sgw_metodo_nuovo_pagamenti_cedolini_dettaglio_pagamenti")
    val versione = ServicesContentDefinitions.APP_VERSION
    // The current calendar year as text, used for the latest payments and as the base of the year
    // list.
    val anno = Calendar.getInstance().get(Calendar.YEAR).toString()
    // Held with remember, not saved state, so it lasts across recompositions but not across the
    // activity being recreated.
    val scelta = remember { Scelta() }
    val navController = rememberNavController()
    // Stores the payment before navigating, so mandato can read it when it composes.
    val apri: (PagamentoMovimentazione) -> Unit = { scelta.pagamento = it; navController.navigate("mandato") }
    NavHost(navController, startDestination = "ultimi") {
        composable("ultimi") {
            val model: StatoPagamentiElencoUltimiPagamentiViewModel = viewModel(factory = factory { StatoPagamentiElencoUltimiPagamentiViewModel(activity, anno, sgw, versione, servizio, lista) })
            val state = model.getState()
            Column(Modifier.fillMaxSize()) {
                SirioTitleBar(title = "Stato pagamenti e cedolini", subtitle = "Ultimi pagamenti")
                Stato(state.loading, state.error, state.nessunPagamentoRilevato)
                Pagamenti(state.listaPagamenti.orEmpty(), apri, Modifier.weight(1f))
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth().padding(16.dp), text = "Tutti i pagamenti") { navController.navigate("anni") }
            }
        }
        composable("anni") {
            val model: StatoPagamentiSelezionaAnnoViewModel = viewModel(factory = factory { StatoPagamentiSelezionaAnnoViewModel(activity) })
            // Keyed on the model, so it runs once per view model, and the emptiness check keeps an
            // existing list. For a current year Y it lists Y, Y-1, Y-2, Y-3 and Y-4, newest first.
            LaunchedEffect(model) {
                // the years the service covers: this one and the four before
                if (model.state.value.listaAnni.isEmpty()) model.state.value = model.state.value.copy(listaAnni = ArrayList((0..4).map { (anno.toInt() - it).toString() }))
            }
            Column(Modifier.fillMaxSize()) {
                SirioTitleBar(title = "Tutti i pagamenti", subtitle = "Scegli l'anno")
                // Each tap pushes tutti/<year>, and the year reaches the next screen only through
                // that route argument.
                for (a in model.state.value.listaAnni) Text(a, Modifier.fillMaxWidth().clickable { navController.navigate("tutti/$a") }.padding(16.dp))
            }
        }
        // The year comes from the route argument; with no argument it falls back to the current
        // year.
        composable("tutti/{anno}") { entry ->
            val scelto = entry.arguments?.getString("anno") ?: anno
            // Each year visited is its own back-stack entry, so each one gets its own model built
            // with that year.
            val model: StatoPagamentiElencoTuttiPagamentiViewModel = viewModel(factory = factory { StatoPagamentiElencoTuttiPagamentiViewModel(activity, scelto, sgw, versione, servizio, lista) })
            val state = model.getState()
            Column(Modifier.fillMaxSize()) {
                SirioTitleBar(title = "Pagamenti $scelto")
                Stato(state.loading, state.error, state.nessunPagamentoRilevato)
                // Shown only while an error is set; retrying is left to the model's retryAction.
                if (state.error != null) SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.padding(16.dp), text = "Riprova", onClick = model.retryAction)
                Pagamenti(state.listaPagamenti.listaPagamentoMovimentazione.orEmpty(), apri, Modifier.weight(1f))
            }
        }
        composable("mandato") {
            // Created with no payment; the chosen one is handed over just after, in the effect
            // below.
            val model: StatoPagamentiMandatoPagamentoViewModel = viewModel(factory = factory { StatoPagamentiMandatoPagamentoViewModel(activity, null, sgw, versione, servizio, dettaglio) })
            // Copies the chosen payment only if the model has none yet, so recomposing does not
            // set it again; with no choice, nothing is set.
            LaunchedEffect(model) { scelta.pagamento?.let { if (model.state.value.pagamento == null) model.pagamento = it } }
            // Collected as Compose state, so the screen recomposes whenever the model emits a new
            // state.
            val state = model.state.collectAsState().value
            Column(Modifier.fillMaxSize()) {
                SirioTitleBar(title = "Dettaglio pagamento", subtitle = state.pagamento?.let { "${it.mese}/${it.anno} - ${it.descrizioneCausale}" })
                // The segnalazione fills the error slot when there is no error, and the empty-list
                // message never shows here.
                Stato(state.loading, state.error ?: state.segnalazione, false)
                // Each amount prefers its Esteso value and falls back to the plain one when that
                // is null.
                state.dettaglio?.let { d ->
                    Text("Importo totale: ${d.importoEstesoTotaleMandato ?: d.importoTotaleMandato}", Modifier.padding(horizontal = 16.dp))
                    d.mandatoUfficioPagatore?.let { m ->
                        Text("Stato: ${m.statoPagamento}", Modifier.padding(horizontal = 16.dp))
                        Text("Modalità: ${m.modalitaPagamento}", Modifier.padding(horizontal = 16.dp))
                        // Null labels and IBANs print as empty text, not as "null".
                        m.listaVoceUfficioPagatore?.forEach { v -> Text("${v.ufficioPagatore} ${v.labelIban ?: ""} ${v.iban ?: ""}", Modifier.padding(horizontal = 16.dp)) }
                    }
                    d.listaVoceContabile?.forEach { v -> Text("${v.labelPensioneBreve}: ${v.importoEstesoNetto ?: v.importoNetto}", Modifier.padding(horizontal = 16.dp)) }
                }
                state.note?.let { Text(it, Modifier.padding(16.dp)) }
            }
        }
    }
}

/**
 * Any combination of the three messages can show, stacked; none of them hides the others.
 */
@Composable
private fun Stato(loading: Boolean, error: String?, nessuno: Boolean) {
    if (loading) Text("Caricamento in corso…", Modifier.padding(16.dp))
    error?.let { Text(it, Modifier.padding(16.dp)) }
    if (nessuno) Text("Nessun pagamento rilevato", Modifier.padding(16.dp))
}

/**
 * Callers pass weight(1f), so the list takes the space left in the enclosing Column.
 */
@Composable
private fun Pagamenti(lista: List<PagamentoMovimentazione>, apri: (PagamentoMovimentazione) -> Unit, modifier: Modifier) {
    LazyColumn(modifier) {
        items(lista) { p ->
            Column(Modifier.fillMaxWidth().clickable { apri(p) }.padding(16.dp)) {
                Text("${p.mese}/${p.anno} - ${p.descrizioneCausale}")
                // Same fallback as the detail: importoEsteso when present, otherwise importo.
                Text("${p.importoEsteso ?: p.importo} € - valuta ${p.dataValuta}")
            }
        }
    }
}
