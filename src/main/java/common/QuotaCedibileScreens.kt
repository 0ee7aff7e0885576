/*
 * Shows one of two screens in a single scrolling column, switched by a saveable flag: the computed
 * assignable share with its warnings, or the approved lenders filtered by name. Each screen gets
 * its view model scoped to the activity, through a factory that passes the application context and
 * the app's version name. Because of that scope, both view models and their loaded data outlive
 * the switch back and forth. The share screen only reads its view model's state. The list screen
 * reads the state flow's current value and also pushes the typed filter into its view model.
 */
package common

import android.content.Context
import androidx.activity.ComponentActivity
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import it.inps.mobile.app.servizi.quotacedibile.model.Convenzionato
import it.inps.mobile.app.servizi.quotacedibile.viewmodel.CalcoloQuotaCedibileViewModel
import it.inps.mobile.app.servizi.quotacedibile.viewmodel.ListaConveQuotaCedibileState
import it.inps.mobile.app.servizi.quotacedibile.viewmodel.ListaConveQuotaCedibileViewModel

/**
 * Version name of the installed package, read from the package manager. A missing name becomes an
 * empty string instead of null.
 */
private fun versione(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/**
 * The assignable-share screens of [activity] ([which] 1): the computed share with its warnings,
 * then the approved lenders with a name filter.
 */
@Composable
fun ScreenContent(activity: ComponentActivity, which: Int) {
    // False shows the share screen and true shows the lender list. rememberSaveable keeps the
    // choice across configuration changes. The only places that flip it are the button and the
    // link at the end of each branch.
    var lista by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        if (!lista) {
            // Scoped to the activity rather than to this composable, so the same instance comes
            // back when the user returns from the list. The factory runs only when no instance
            // exists yet. The last constructor argument is null here, while the list's view model
            // gets "QuotaCedibile".
            val vm: CalcoloQuotaCedibileViewModel = viewModel(activity, factory = viewModelFactory {
                initializer { CalcoloQuotaCedibileViewModel(activity.applicationContext, versione(activity), null) }
            })
            // Each optional field below (amount, warnings, error) is drawn only when present. The
            // title falls back to a fixed label when null.
            val state = vm.getState()
            Text(state.titolo ?: "Quota cedibile", style = MaterialTheme.typography.headlineSmall)
            if (state.descrizione.isNotEmpty()) Text(state.descrizione)
            if (state.loading) CircularProgressIndicator()
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The amount is shown exactly as the state holds it, with only the euro sign added,
            // and is not formatted here.
            state.importo?.let { Text("Quota cedibile mensile: € $it", style = MaterialTheme.typography.titleLarge) }
            state.avvertenzeTitolo?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
            state.avvertenzeTesto?.let { Text(it) }
            Button(onClick = { lista = true }) { Text("Finanziarie convenzionate") }
        } else {
            val vm: ListaConveQuotaCedibileViewModel = viewModel(activity, factory = viewModelFactory {
                initializer { ListaConveQuotaCedibileViewModel(activity.applicationContext, versione(activity), "QuotaCedibile") }
            })
            val state = vm.stateFlow.value as ListaConveQuotaCedibileState
            // The filter lives in this composable and survives configuration changes. It starts
            // empty, which shows every lender.
            var filtro by rememberSaveable { mutableStateOf("") }
            Text("Finanziarie convenzionate", style = MaterialTheme.typography.headlineSmall)
            if (state.loading) CircularProgressIndicator()
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Each keystroke updates both the local filter and the view model's currentFilter, and
            // the local filter drives the list below. A null list counts as empty. A blank filter
            // keeps every lender; otherwise a lender stays only when its name contains the text,
            // ignoring case, and lenders with a null name drop out. For example, "banca" keeps
            // "Banca Alfa" and "Credito Banca".
            OutlinedTextField(filtro, { filtro = it; vm.currentFilter = it }, label = { Text("Cerca per nome") })
            (state.listaConv ?: arrayListOf<Convenzionato>())
                .filter { filtro.isBlank() || it.denominazione?.contains(filtro, ignoreCase = true) == true }
                .forEach { Text((it.denominazione ?: "") + " - P.IVA " + (it.partitaIva ?: ""), Modifier.padding(vertical = 6.dp)) }
            // This only flips the flag. The share screen's view model is still held by the
            // activity, so its earlier state shows again.
            Text("Torna alla quota cedibile", Modifier.clickable { lista = false }.padding(vertical = 12.dp), color = MaterialTheme.colorScheme.primary)
        }
    }
}
