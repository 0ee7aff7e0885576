/*
 * Shows the NASpI outcome screens inside one Composable, switching pages through two remembered
 * values instead of a navigation graph. While `domanda` is null the screen lists the applications
 * and the service description. Once one is chosen, `pagina` selects its options, detail, payments
 * or calculation summary. Each page builds its view model from the gateway endpoint, service and
 * method names read from the app's private `endpoint.properties`. It then renders the loading,
 * error and data fields of that model's state flow.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DomandaVO
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.DettaglioDomandaViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.DomandePrecedentiViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.ElencoDomandeViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.ListaPagamentiViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.ProspettoCalcoloViewModel
import it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel.SelezionaOpzioneViewModel
import java.util.Properties

/**
 * The NASpI outcomes screens: list of applications with the service description, the choice for
 * one application, its detail, its payments and its calculation summary.
 */
@Composable
fun EsitiDomandeNASpIScreen(activity: EsitiDomandeNASpIActivity) {
    val context = activity.applicationContext
    // Loaded once per composition thanks to remember. If the file is missing or unreadable, the
    // exception is only printed, the Properties stay empty, and every getProperty below returns
    // its given default.
    val p = remember { Properties().apply { try { context.openFileInput("endpoint.properties").use { load(it) } } catch (e: Exception) { e.printStackTrace() } } }
    val url = p.getProperty("endpoint_service_gateway", "")
    val servizio = p.getProperty("sgw_servizio_naspi", "")
    // Null means the list page is shown. Setting it to an item moves to that application's pages,
    // and setting it back to null returns to the list.
    var domanda by remember { mutableStateOf<DomandaVO?>(null) }
    // Page of the chosen application. Any value not matched below, including the initial one,
    // shows the options menu.
    var pagina by remember { mutableStateOf("") }
    // Builds a new handle from the current `domanda` each time it is called. It is called only
    // inside the viewModel initialisers, so a view model sees the application chosen when that
    // view model was first created.
    val handle = { SavedStateHandle(mapOf("domanda" to domanda)) }
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            // Copies the delegated state into a local so the branches below can use it as
            // non-null.
            val d = domanda
            if (d == null) {
                // Created without a key, so going back to the list reuses the same instance and
                // its loaded list.
                val vm = viewModel { ElencoDomandeViewModel(context, context.getString(it.inps.mobile.app.servizi.activity.R.string.app_name), "4.1.3", url, servizio,
                    p.getProperty("sgw_metodo_naspi_elenco_domande", ""), p.getProperty("sgw_metodo_naspi_get_descrizione", "")) }
                val s by vm.state.collectAsState()
                s.descrizioneServizio?.let { Text(it.titolo, style = MaterialTheme.typography.titleLarge); Text(it.descrizione) }
                if (s.loading) CircularProgressIndicator()
                s.error?.let { Text(it) }
                for (item in s.listaDomande) {
                    // Resetting `pagina` here makes a newly chosen application always open on the
                    // options menu.
                    Text(item.protocollo ?: "", Modifier.clickable { domanda = item; pagina = "" }.padding(top = 12.dp))
                    Text("Presentata il ${item.dataPresentazione ?: ""} - ${item.statoDomanda ?: ""}")
                }
            } else when (pagina) {
                "dettaglio" -> {
                    // Keyed by protocol, so each application gets its own detail model instead of
                    // reusing one created for another application.
                    val vm = viewModel(key = "dettaglio_${d.protocollo}") { DettaglioDomandaViewModel(context, context.getString(it.inps.mobile.app.servizi.activity.R.string.app_name), "4.1.3", url, servizio,
                        p.getProperty("sgw_metodo_naspi_dettaglio_domanda", ""), handle()) }
                    val s by vm.state.collectAsState()
                    if (s.loading) CircularProgressIndicator()
                    s.error?.let { Text(it) }
                    s.dettaglioDomanda?.let {
                        Text("Dati generali", style = MaterialTheme.typography.titleMedium)
                        Text("Protocollo: ${it.datiGenerali.protocollo}")
                        Text("Stato: ${it.datiGenerali.statoDomanda}")
                        Text("Domicilio: ${it.datiGenerali.domicilioRichiedente}")
                        Text("Beneficiario: ${it.datiBeneficiario.beneficiario}")
                        Text("Prestazione: ${it.datiBeneficiario.prestazioneInPagamento}")
                        Text("Pagamento: ${it.datiPagamento.modalitaPagamento ?: ""} ${it.datiPagamento.iban ?: ""}")
                    }
                    Button(onClick = { pagina = "" }) { Text("Indietro") }
                }
                "pagamenti" -> {
                    val vm = viewModel(key = "pagamenti_${d.protocollo}") { ListaPagamentiViewModel(context, context.getString(it.inps.mobile.app.servizi.activity.R.string.app_name), "4.1.3", url, servizio,
                        p.getProperty("sgw_metodo_naspi_lista_pagamenti", ""), handle()) }
                    val s by vm.state.collectAsState()
                    if (s.loading) CircularProgressIndicator()
                    s.error?.let { Text(it) }
                    // The empty message is shown only once loading has finished without an error.
                    // This way it does not appear during the request or after a failure.
                    if (!s.loading && s.error == null && s.listaPagamenti.isEmpty()) Text("Nessun pagamento")
                    for (pag in s.listaPagamenti) Text("${pag.dataPagamento ?: ""} (${pag.periodo ?: ""}): netto ${pag.importoNetto ?: ""} euro")
                    Button(onClick = { pagina = "" }) { Text("Indietro") }
                }
                "prospetto", "precedenti" -> {
                    // Keyed by protocol, like the other per-application pages.
                    val vm = viewModel(key = "prospetto_${d.protocollo}") { ProspettoCalcoloViewModel(context, context.getString(it.inps.mobile.app.servizi.activity.R.string.app_name), "4.1.3", url, servizio,
                        p.getProperty("sgw_metodo_naspi_prospetto_calcolo", ""), handle()) }
                    val s by vm.state.collectAsState()
                    if (s.loading) CircularProgressIndicator()
                    s.error?.let { Text(it) }
                    val prospetto = if (pagina == "precedenti") viewModel(key = "precedenti_${d.protocollo}") {
                        DomandePrecedentiViewModel(SavedStateHandle(mapOf("prospettoCalcolo" to s.prospettoCalcoloVO)))
                    }.uiState.collectAsState().value.prospettoCalcolo else s.prospettoCalcoloVO
                    prospetto?.let {
                        Text("Retribuzione media mensile: ${it.retribuzioneMediaMensile ?: ""}")
                        Text("Importo mensile iniziale: ${it.importoMensileIniziale ?: ""}")
                        Text("Settimane indennizzabili: ${it.settimaneIndennizzabili ?: ""}")
                        Text("Dal ${it.dataDecorrenza ?: ""} al ${it.dataFine ?: ""}")
                    }
                    Button(onClick = { pagina = "" }) { Text("Indietro") }
                }
                else -> {
                    // The options page reads the chosen application back from its own view model's
                    // state, which gets it through the handle.
                    val vm = viewModel(key = "opzioni_${d.protocollo}") { SelezionaOpzioneViewModel(context, handle()) }
                    val s by vm.uiState.collectAsState()
                    Text("Domanda ${s.domanda?.protocollo ?: ""}", style = MaterialTheme.typography.titleLarge)
                    Button(onClick = { pagina = "dettaglio" }) { Text("Dettaglio domanda") }
                    Button(onClick = { pagina = "pagamenti" }) { Text("Pagamenti") }
                    Button(onClick = { pagina = "prospetto" }) { Text("Prospetto di calcolo") }
                    // Clearing the application returns to the list. `pagina` keeps its value until
                    // the next item click resets it.
                    Button(onClick = { domanda = null }) { Text("Elenco domande") }
                }
            }
        }
    }
}
