/*
 * Exposes the help-desk screens as a composable lambda. Three pieces of state choose the screen:
 * `modulo`, `categoria` and `problema`. The order of the `when` checks sets the path: the
 * categories, then either the administrative page or the list of other problems, then the advice,
 * then the form. Each screen gets its data from its own view model. Each view model is built once
 * per owner and class through a factory that captures the current state values. `categoria` and
 * `modulo` survive recreation through rememberSaveable; `problema` is held only with remember.
 */
package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import it.inps.mobile.app.servizi.segnalaunproblema.activity.SegnalaUnProblemaActivity
import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO
import it.inps.mobile.app.servizi.segnalaunproblema.viewmodel.AltreProblematicheViewModel
import it.inps.mobile.app.servizi.segnalaunproblema.viewmodel.ProblematicheAmministrativeViewModel
import it.inps.mobile.app.servizi.segnalaunproblema.viewmodel.SegnalaUnProblemaFormViewModel
import it.inps.mobile.app.servizi.segnalaunproblema.viewmodel.SegnalaUnProblemaHomeViewModel
import o.SegnalaUnProblemaFormState

/**
 * The help-desk screens of [activity] ([which] 1): problem categories, the advice of one, and the
 * report form that sends an e-mail through the activity.
 */
class ActivityContentLambda(private val activity: SegnalaUnProblemaActivity, private val which: Int) {
    /**
     * A plain field for Java callers, which pass it as the activity's content.
     */
    @JvmField
    val content: @Composable () -> Unit = { Screens(activity) }
}

@Composable
private fun Screens(activity: SegnalaUnProblemaActivity) {
    var categoria by rememberSaveable { mutableStateOf<String?>(null) }
    var problema by remember { mutableStateOf<AltreProblematicheVO?>(null) }
    var modulo by rememberSaveable { mutableStateOf(false) }
    // Read on each recomposition; an empty string replaces a null versionName before it is passed
    // to the view models.
    val versione = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("Segnala un problema", style = MaterialTheme.typography.headlineSmall)
        // `modulo` is checked first, so the form stays once opened. No branch in this code sets
        // `modulo` or `categoria` back.
        when {
            modulo -> {
                // The initializer runs only when the owner has no view model of this class yet. It
                // reads `problema` at that moment and puts it in the SavedStateHandle with remote
                // logging off.
                val vm: SegnalaUnProblemaFormViewModel = viewModel(factory = viewModelFactory {
                    initializer { SegnalaUnProblemaFormViewModel(SavedStateHandle(mapOf("altreProblematiche" to problema, "remoteLoggingEnabled" to false))) }
                })
                // The cast assumes the view model's state value is a SegnalaUnProblemaFormState;
                // any other type throws ClassCastException.
                val state = vm.state.value as SegnalaUnProblemaFormState
                // The typed text survives recreation, while the error message is kept only in
                // composition.
                var testo by rememberSaveable { mutableStateOf("") }
                var errore by remember { mutableStateOf<String?>(null) }
                Text(state.altreProblematiche?.descrizione ?: "")
                OutlinedTextField(testo, { testo = it }, label = { Text("Descrivi il problema") })
                errore?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // A blank text sets the inline error and sends nothing. Otherwise the message is
                // the problem's description, a newline and the typed text, passed with three null
                // arguments.
                Button(onClick = {
                    if (testo.isBlank()) errore = "Scrivi la descrizione del problema."
                    else activity.sendEmailWithAttachments(null, null, null, (state.altreProblematiche?.descrizione ?: "") + "\n" + testo)
                }) { Text("Invia") }
            }
            categoria == null -> {
                val vm: SegnalaUnProblemaHomeViewModel = viewModel(factory = viewModelFactory { initializer { SegnalaUnProblemaHomeViewModel(activity) } })
                val state = vm.getState()
                if (state.loading) CircularProgressIndicator()
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // A tap stores the category's endpoint as `categoria`. The value "amministrative"
                // leads to the administrative page; any other value leads to the list of other
                // problems.
                state.listaProblematiche.forEach { p ->
                    Text(p.descrizione ?: "", Modifier.clickable { categoria = p.endpoint }.padding(vertical = 10.dp))
                }
            }
            categoria == "amministrative" -> {
                val vm: ProblematicheAmministrativeViewModel = viewModel(factory = viewModelFactory {
                    initializer { ProblematicheAmministrativeViewModel(activity, categoria, versione) }
                })
                val state = vm.getState()
                if (state.loading) CircularProgressIndicator()
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                state.problematicaAmministrativaVO?.let {
                    Text(it.descrizione ?: "")
                    // The link is shown as plain text and is not clickable.
                    Text("Consulta il servizio di domande e risposte: " + (it.linkInpsRisponde ?: ""))
                }
            }
            problema == null -> {
                val vm: AltreProblematicheViewModel = viewModel(factory = viewModelFactory {
                    initializer { AltreProblematicheViewModel(activity, categoria, versione) }
                })
                val state = vm.getState()
                if (state.loading) CircularProgressIndicator()
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // A tap stores the chosen problem, which moves to the advice screen.
                state.listaAltreProblematiche.forEach { p ->
                    Text(p.descrizione ?: "", Modifier.clickable { problema = p }.padding(vertical = 10.dp))
                }
            }
            else -> {
                Text(problema?.descrizione ?: "", style = MaterialTheme.typography.titleMedium)
                Text("Ti consigliamo: " + (problema?.ticonsigliamo ?: ""))
                // This is the only way into the form.
                Button(onClick = { modulo = true }) { Text("Scrivi la segnalazione") }
            }
        }
    }
}
