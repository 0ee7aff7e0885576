/*
 * Shows the citizenship-income service as one screen with three views, chosen by two remembered
 * values. With no application selected it lists the applications, with an application but no month
 * it shows that application's months, and with both it shows that month's outcomes. Taps set these
 * values. Each view's view model is created once per owner and is fed through its delegated
 * properties, whose setters update the state the view collects.
 */
package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import common.SgwCall
import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO
import it.inps.mobile.app.servizi.redditocittadinanza.model.RCEsitoVO
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaEsitiMeseState
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaEsitiMeseViewModel
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaDomandeState
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaDomandeViewModel
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaMesiState
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaListaMesiViewModel

/** The citizenship-income screens: my applications, the months of one, the outcomes of a month. */
object ReddCittadinanzaComposables {
    @JvmField
    val content: @Composable () -> Unit = { ReddCittadinanzaContent() }
}

@Composable
private fun ReddCittadinanzaContent() {
    val context = LocalContext.current
    // The properties and cookie are read once per composition. Missing keys give "", so an absent
    // setting yields an empty URL or method rather than an error.
    val props = remember { SgwCall.properties(context) }
    val url = props.getProperty("endpoint_service_gateway", "")
    val servizio = props.getProperty("sgw_servizio_redditocittadinanza", "")
    val token = remember { SgwCall.cookie(context) }
    var domanda by remember { mutableStateOf<RCDomandaVO?>(null) }
    var mese by remember { mutableStateOf<Pair<String, String>?>(null) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        // Local copies let the branches below use these values as non-null.
        val selected = domanda
        val month = mese
        if (selected == null) {
            val vm: RedditoCittadinanzaListaDomandeViewModel = viewModel(factory = viewModelFactory {
                initializer { RedditoCittadinanzaListaDomandeViewModel(context, token, url, "", servizio, props.getProperty("sgw_redditocittadinanza_metodo_lista_domande", "")) }
            })
            val state by vm.stateFlow.collectAsState()
            // The flow's value is cast to the list state; each view casts it to its own state
            // class.
            val s = state as RedditoCittadinanzaListaDomandeState
            Text("Le mie domande", style = MaterialTheme.typography.headlineSmall)
            if (s.loading) CircularProgressIndicator()
            s.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Tapping an application selects it and switches to the months view on the next
            // recomposition.
            s.domande?.forEach { d ->
                Text("Domanda " + d.protocollo + "\n" + d.descrStatoDoma + " - presentata il " + d.dataPresentazione,
                    Modifier.clickable { domanda = d }.padding(vertical = 8.dp))
            }
        } else if (month == null) {
            val vm: RedditoCittadinanzaListaMesiViewModel = viewModel(factory = viewModelFactory {
                initializer { RedditoCittadinanzaListaMesiViewModel(context) }
            })
            // The months view model is the same instance for every application. The application is
            // therefore set again whenever selected changes, and only then, not on each
            // recomposition.
            remember(selected) { vm.domanda.setValue(vm, RedditoCittadinanzaListaMesiViewModel.delegatedProperties[0], selected) }
            val state by vm.stateFlow.collectAsState()
            val s = state as RedditoCittadinanzaListaMesiState
            Text("Domanda " + selected.protocollo, style = MaterialTheme.typography.headlineSmall)
            // The decadence reason appears only when it is non-empty; the list task fills it with
            // "" when the record lacks it.
            if (selected.motivoDecadenza.isNotEmpty()) Text("Motivo decadenza: " + selected.motivoDecadenza)
            // A month is kept as the pair (nomeMese, progressivoMese).
            s.listaMesi?.forEach { m -> Text(m.nomeMese, Modifier.clickable { mese = m.nomeMese to m.progressivoMese }.padding(vertical = 8.dp)) }
        } else {
            val vm: RedditoCittadinanzaEsitiMeseViewModel = viewModel(factory = viewModelFactory {
                initializer { RedditoCittadinanzaEsitiMeseViewModel(context, token, url, "", servizio, props.getProperty("sgw_redditocittadinanza_metodo_esiti_mese", "")) }
            })
            // Keyed on the month pair, these setters run once per chosen month. The progressive
            // goes last: with PropertyDelegate's indices 0, 1 and 2, setting it starts the load,
            // and the load reads the application's protocollo from the state.
            remember(month) {
                val p = RedditoCittadinanzaEsitiMeseViewModel.delegatedProperties
                vm.domanda.setValue(vm, p[0], selected)
                vm.mese.setValue(vm, p[1], month.first)
                vm.progressivo.setValue(vm, p[2], month.second)
            }
            val state by vm.stateFlow.collectAsState()
            val s = state as RedditoCittadinanzaEsitiMeseState
            Text("Esiti di " + (s.mese ?: ""), style = MaterialTheme.typography.headlineSmall)
            if (s.loading) CircularProgressIndicator()
            s.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Outcomes are cast to RCEsitoVO, the type the outcome load maps its records to.
            s.esiti?.map { it as RCEsitoVO }?.forEach { e ->
                Text("Esito: " + e.descrizioneEsitoSintesi)
                Text("Controlli preliminari: " + e.descrizioneControlliPreliminari)
                Text("ISEE: " + e.descrizioneEsitoIsee)
                Text("Importo corrisposto: € " + e.importoEffCorrisposto)
                Text("Disposizione a Poste: " + e.invioDisposizionePoste)
            }
        }
    }
}
