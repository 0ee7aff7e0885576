/*
 * Runs the contribution calculator as one composable that switches among four steps on a saved
 * step index. The entered values live in saveable local state, not in the view models. Each step
 * creates its own view model with the activity, and steps 1 to 3 receive the entries through a
 * SavedStateHandle. Step 1 checks the numbers before moving on, and the last step only shows what
 * its view model reports.
 */
package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import it.inps.mobile.app.servizi.simulazionecalcolocontr.activity.SimulazioneCalcoloContrActivity
import it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel.QuesitiSimulazioneCalcoloLDViewModel
import it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel.RiepilogoSimulazionCalcoloLDViewModel
import it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel.RisultatoSimulazioneCalcoloLDViewModel
import it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel.TipoContrattoSimulazioneCalcoloLDViewModel

/** The domestic-work contribution calculator: contract type, questions, summary, result. */
@Composable
fun SimulazioneCalcoloContent(activity: SimulazioneCalcoloContrActivity) {
    // Steps run from 0 to 3 and only go forward; any value of 3 or more shows the result.
    // rememberSaveable keeps the step and the entries across configuration changes.
    var passo by rememberSaveable { mutableStateOf(0) }
    var tipo by rememberSaveable { mutableStateOf("") }
    var paga by rememberSaveable { mutableStateOf("") }
    var ore by rememberSaveable { mutableStateOf("") }
    var mesi by rememberSaveable { mutableStateOf("") }
    var parente by rememberSaveable { mutableStateOf(false) }
    // A lambda, so the map is built from the entries current when a view model is first made;
    // parente travels as the string "true" or "false".
    val dati = { mapOf("tipoContratto" to tipo, "pagaOraria" to paga, "oreRetribuite" to ore, "numMesi" to mesi, "parente" to parente.toString()) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("Calcolo dei contributi per il lavoro domestico", style = MaterialTheme.typography.headlineSmall)
        when (passo) {
            0 -> {
                // viewModel returns the instance the current owner already holds for this class,
                // so the initializer and its arguments apply only the first time the step is
                // shown.
                val vm: TipoContrattoSimulazioneCalcoloLDViewModel = viewModel(factory = viewModelFactory { initializer { TipoContrattoSimulazioneCalcoloLDViewModel(activity) } })
                val state = vm.getUiState()
                // Preselects the view model's chosen contract only while nothing is selected, so a
                // user's choice is never overwritten on recomposition.
                if (tipo.isEmpty()) tipo = state.contrattoScelto ?: ""
                // A null list of types shows no options at all.
                state.tipiContratto?.forEach { t ->
                    Row(Modifier.selectable(selected = tipo == t, onClick = { tipo = t }), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = tipo == t, onClick = null); Text(t)
                    }
                }
                Button(onClick = { passo = 1 }) { Text("Avanti") }
            }
            1 -> {
                val vm: QuesitiSimulazioneCalcoloLDViewModel = viewModel(factory = viewModelFactory {
                    // The contract type reaches this view model only through the handle, as it was
                    // chosen when this step first appeared.
                    initializer { QuesitiSimulazioneCalcoloLDViewModel(activity, SavedStateHandle(mapOf("tipoContratto" to tipo))) }
                })
                val state = vm.getState()
                Text(state.tipoContratto ?: "", style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(paga, { paga = it }, label = { Text("Paga oraria (€)") })
                OutlinedTextField(ore, { ore = it }, label = { Text("Ore retribuite a settimana") })
                OutlinedTextField(mesi, { mesi = it }, label = { Text("Mesi") })
                Row(Modifier.toggleable(value = parente, onValueChange = { parente = it }), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = parente, onCheckedChange = null); Text("Il lavoratore è parente del datore di lavoro")
                }
                if (state.showAlertCampiObbligatori) Text("Compila i campi obbligatori.", color = MaterialTheme.colorScheme.error)
                // Paga accepts a comma or a dot as the decimal separator, while ore and mesi must
                // be whole numbers: "8,50", "25", "12" passes, but "25.5" hours fails and shows
                // the mandatory-fields alert.
                Button(onClick = {
                    val ok = paga.replace(",", ".").toDoubleOrNull() != null && ore.toIntOrNull() != null && mesi.toIntOrNull() != null
                    vm.setState(state.copy(pagaOraria = paga, oreRetribuite = ore, isCheckedLavoratoreParente = parente, showAlertCampiObbligatori = !ok))
                    if (ok) passo = 2
                }) { Text("Calcola") }
            }
            2 -> {
                val vm: RiepilogoSimulazionCalcoloLDViewModel = viewModel(factory = viewModelFactory {
                    // The summary reads every entry from the handle built by dati, not from the
                    // step-1 view model.
                    initializer { RiepilogoSimulazionCalcoloLDViewModel(activity, SavedStateHandle(dati())) }
                })
                val state = vm.uiState.value
                Text("Riepilogo", style = MaterialTheme.typography.titleMedium)
                Text("Contratto: " + (state.tipoContratto ?: ""))
                Text("Paga oraria: € " + (state.pagaOraria ?: ""))
                Text("Ore settimanali: " + (state.oreRetribuite ?: ""))
                // Matches the string form written by dati, so anything but "true" reads as no.
                Text("Lavoratore parente: " + if (state.isParente == "true") "sì" else "no")
                Button(onClick = { passo = 3 }) { Text("Vedi il risultato") }
            }
            else -> {
                val vm: RisultatoSimulazioneCalcoloLDViewModel = viewModel(factory = viewModelFactory {
                    initializer {
                        // The version name comes from the package manager; a null name is sent as
                        // an empty string.
                        RisultatoSimulazioneCalcoloLDViewModel(activity, "", activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "", "", SavedStateHandle(dati()))
                    }
                })
                val state = vm.state
                // The spinner, the error and the amounts each show on their own condition, so a
                // state holding several of them shows them together.
                if (state.loading) CircularProgressIndicator()
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                state.contributoTotale?.let { Text("Contributo totale: € $it", style = MaterialTheme.typography.titleMedium) }
                state.contributoACarico?.let { Text("Di cui a carico del lavoratore: € $it") }
            }
        }
    }
}
