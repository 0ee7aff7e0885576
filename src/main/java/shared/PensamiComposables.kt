/*
 * Drives the pension simulator as one Compose screen, where a saveable step counter picks the part
 * shown. Step 1 collects personal and career data into a PensamiDatiSelezionatiModel, and the
 * later steps pass that model to their view models through a SavedStateHandle. Endpoint, service
 * and method names come from the endpoint properties, and the gateway cookie is read once per
 * composition; each view model receives them through a factory. The last step pairs the scenario
 * view model with a report view model, which is handed the scenarios just before the download.
 */
package shared

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import common.SgwCall
import it.inps.mobile.app.servizi.pensami.model.PensamiDatiSelezionatiModel
import it.inps.mobile.app.servizi.pensami.model.PeriodoContribuzioneModel
import it.inps.mobile.app.servizi.pensami.model.ScenarioList
import it.inps.mobile.app.servizi.pensami.viewmodel.PensamiSimulazionePrimoStepViewModel
import it.inps.mobile.app.servizi.pensami.viewmodel.PensamiSimulazioneSecondoStepViewModel
import it.inps.mobile.app.servizi.pensami.viewmodel.PensamiSimulazioneTersoStepViewModel
import it.inps.mobile.app.servizi.pensami.viewmodel.PensamiTutteLePensioniViewModel
import java.util.Properties

/** The screens of the pension simulator: description, personal and career data, institutes, scenarios and report. */
object PensamiComposables {
    @JvmField
    val content: @Composable () -> Unit = { PensamiContent() }
}

/**
 * Reads the gateway properties once, and missing keys become ""; metodo("genera_report") looks up
 * "sgw_pensami_metodo_genera_report".
 */
private class PensamiEndpoints(context: Context) {
    val props: Properties = SgwCall.properties(context)
    val url: String = props.getProperty("endpoint_service_gateway", "")
    val servizio: String = props.getProperty("sgw_servizio_pensami", "")
    fun metodo(name: String): String = props.getProperty("sgw_pensami_metodo_$name", "")
}

@Composable
private fun PensamiContent() {
    val context = LocalContext.current
    val ep = remember { PensamiEndpoints(context) }
    val cookie = remember { SgwCall.cookie(context) }
    // step survives recreation because it is saveable, while dati lives only in the composition
    // and starts again as an empty model.
    var step by rememberSaveable { mutableStateOf(0) }
    var dati by remember { mutableStateOf(PensamiDatiSelezionatiModel()) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("PensAMI", style = MaterialTheme.typography.headlineSmall)
        when (step) {
            0 -> {
                Text("Simula quando potrai andare in pensione a partire dai tuoi dati anagrafici e contributivi.")
                Button(onClick = { step = 1 }) { Text("Inizia la simulazione") }
            }
            1 -> {
                // viewModel returns the instance the owner already holds for this class, so the
                // initializer runs only on the first visit to the step.
                val vm: PensamiSimulazionePrimoStepViewModel = viewModel(factory = viewModelFactory {
                    initializer {
                        PensamiSimulazionePrimoStepViewModel(context, cookie, ep.url, "", ep.servizio,
                            ep.metodo("catalogo_ultimo_lavoro_svolto"), ep.metodo("catalogo_gestioni"), ep.metodo("controllo_verifica_scenario"))
                    }
                })
                // Avanti hands over the model built from the form and moves on to the institutes.
                PrimoStep(vm) { dati = it; step = 2 }
            }
            2 -> {
                // dati reaches this view model only when it is first created; a later change of
                // dati on the same owner does not rebuild it.
                val vm: PensamiSimulazioneSecondoStepViewModel = viewModel(factory = viewModelFactory {
                    initializer {
                        PensamiSimulazioneSecondoStepViewModel(context, cookie, ep.url, "", ep.servizio, ep.metodo("istituti_per_scenario"),
                            ep.metodo("controllo_verifica_istituti_scenario"), SavedStateHandle(mapOf("pensamiDatiSelezionati" to dati)))
                    }
                })
                val state = vm.state
                Text("Istituti per la simulazione", style = MaterialTheme.typography.titleMedium)
                if (state.loading) CircularProgressIndicator()
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // Each institute shows its description, with " (non valutabile)" appended when
                // isEnabled() is false.
                state.istituti.forEach { Text((it.istituto?.descrizione ?: "") + if (it.isEnabled()) "" else " (non valutabile)") }
                // Calcola is disabled only while loading, and it moves to the last step whatever
                // the list holds.
                Button(onClick = { step = 3 }, enabled = !state.loading) { Text("Calcola") }
            }
            else -> {
                val vm: PensamiSimulazioneTersoStepViewModel = viewModel(factory = viewModelFactory {
                    initializer {
                        PensamiSimulazioneTersoStepViewModel(context, cookie, ep.url, "", ep.servizio, ep.metodo("verifica_scenario"),
                            ep.metodo("genera_report"), SavedStateHandle(mapOf("pensamiDatiSelezionati" to dati)))
                    }
                })
                // The report view model copies arrayVerificaScenario when it is created, which can
                // be before the scenarios arrive; the download button hands it the current list
                // again.
                val report: PensamiTutteLePensioniViewModel = viewModel(factory = viewModelFactory {
                    initializer {
                        PensamiTutteLePensioniViewModel(context, cookie, ep.url, "", ep.servizio, ep.metodo("genera_report"),
                            SavedStateHandle(mapOf("pensamiDatiSelezionati" to dati, "arrayVerificaScenario" to ScenarioList(vm.state.arrayVerificaScenario))))
                    }
                })
                val state = vm.state
                Text("Le tue pensioni", style = MaterialTheme.typography.titleMedium)
                // The spinner shows while either view model loads, and the scenario error wins
                // over the report error when both are set.
                if (state.loading || report.getState().loading) CircularProgressIndicator()
                (state.error ?: report.getState().error)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // Scenarios whose valutabilita is "ND" are not listed; each of the others shows
                // its lock icon, tinted with the scenario's own color.
                state.arrayVerificaScenario.filter { it.valutabilita != "ND" }.forEach { s ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(s.iconLucchettoPensione, contentDescription = null, tint = s.colorLucchettoPensione)
                        Column(Modifier.padding(start = 8.dp)) {
                            Text(s.descrizionePensione ?: "")
                            Text("Decorrenza: " + (s.dataDecorrenza ?: ""))
                            // Missing requirement years print as empty text rather than "null".
                            Text("Requisiti: " + (s.requisitoAnagrafico?.anni ?: "") + " anni di eta', " + (s.requisitoContributivo?.anni ?: "") + " anni di contributi")
                        }
                    }
                }
                // The report state gets the current scenarios before generateReport runs, since
                // its own copy was taken at creation. The button needs a finished load with at
                // least one scenario.
                Button(onClick = {
                    report.setState(report.getState().copy(arrayVerificaScenario = state.arrayVerificaScenario))
                    report.generateReport(context, ep.metodo("genera_report"))
                }, enabled = !state.loading && state.arrayVerificaScenario.isNotEmpty()) { Text("Scarica il report") }
            }
        }
    }
}

/**
 * Holds the form in saveable fields and rebuilds the model on every recomposition, so Avanti's
 * enabled state follows each keystroke through datiPrimoStepInseriti().
 */
@Composable
private fun PrimoStep(vm: PensamiSimulazionePrimoStepViewModel, onAvanti: (PensamiDatiSelezionatiModel) -> Unit) {
    val state = vm.state
    var sesso by rememberSaveable { mutableStateOf<String?>(null) }
    var nascita by rememberSaveable { mutableStateOf("") }
    var primoContributo by rememberSaveable { mutableStateOf("") }
    var anni by rememberSaveable { mutableStateOf("") }
    var mesi by rememberSaveable { mutableStateOf("") }
    var lavoro by rememberSaveable { mutableStateOf<String?>(null) }
    var gestione by rememberSaveable { mutableStateOf<String?>(null) }
    Text("Dati anagrafici e contributivi", style = MaterialTheme.typography.titleMedium)
    if (state.loading) CircularProgressIndicator()
    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Sex is stored as its code, "M" or "F"; the label is only shown.
        listOf("M" to "Uomo", "F" to "Donna").forEach { (k, label) -> Scelta(label, sesso == k) { sesso = k } }
    }
    OutlinedTextField(nascita, { nascita = it }, label = { Text("Data di nascita (aaaa-mm-gg)") })
    OutlinedTextField(primoContributo, { primoContributo = it }, label = { Text("Data primo contributo (aaaa-mm-gg)") })
    OutlinedTextField(anni, { anni = it }, label = { Text("Anni di contribuzione") })
    OutlinedTextField(mesi, { mesi = it }, label = { Text("Mesi di contribuzione") })
    Text("Ultimo lavoro svolto", style = MaterialTheme.typography.titleSmall)
    // The catalogs come from the view model's state. The chosen entry is kept by its codice, so a
    // reload keeps the selection while that code is still present.
    state.catalogoUltimoLavoroSvolto.forEach { l ->
        Scelta(l.descrizione ?: "", lavoro == l.codice) { lavoro = l.codice }
    }
    Text("Gestione", style = MaterialTheme.typography.titleSmall)
    state.catalogoGestioni.forEach { g ->
        Scelta(g.descrizione ?: "", gestione == g.codice) { gestione = g.codice }
    }
    // Blank text fields become null rather than "". The work description is null when the chosen
    // code is not in the catalog. The management list holds one period built from the chosen code,
    // its catalog description and the first-contribution date, and it stays empty until a
    // management is chosen.
    val dati = PensamiDatiSelezionatiModel(
        sesso = sesso, dataDiNascita = nascita.ifBlank { null }, dataPrimoContributo = primoContributo.ifBlank { null },
        anniContribuzione = anni.ifBlank { null }, mesiContribuzione = mesi.ifBlank { null }, tipoLavoroSvolto = lavoro,
        tipoLavoroSvoltoDescrizione = state.catalogoUltimoLavoroSvolto.firstOrNull { it.codice == lavoro }?.descrizione,
        listaPeriodiGestione = if (gestione == null) ArrayList() else arrayListOf(PeriodoContribuzioneModel("1", primoContributo, null, gestione,
            state.catalogoGestioni.firstOrNull { it.codice == gestione }?.descrizione))
    )
    Button(onClick = { onAvanti(dati) }, enabled = dati.datiPrimoStepInseriti()) { Text("Avanti") }
}

/**
 * The whole row is selectable, and the RadioButton has no onClick of its own, so a tap is handled
 * once, by the row.
 */
@Composable
private fun Scelta(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.selectable(selected = selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(label)
    }
}
