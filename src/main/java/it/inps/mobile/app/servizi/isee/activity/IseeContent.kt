/*
 * Builds the ISEE screens inside the Sirio theme and a two-destination navigation graph. "home"
 * shows the service title and a button leading to "autorizza". There, a view model built from
 * gateway properties supplies the DSU list that the authorisation screen renders. Tapping a DSU
 * that is not yet authorised stores it as the chosen one and opens a confirmation dialog.
 * Confirming runs an AutorizzazioneTask for that DSU, and a second dialog appears once the state
 * marks the authorisation as granted.
 */
package it.inps.mobile.app.servizi.isee.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import common.SgwCall
import it.inps.mobile.app.servizi.isee.viewmodel.AutorizzaPrecompilazioneIseeViewModel
import it.inps.mobile.app.servizi.isee.viewmodel.HomeIseeState
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar
import o.AutorizzazioneTask

/** The ISEE service: its home and the authorisation of the pre-filled ISEE. */
@Composable
fun IseeContent(activity: IseeActivity) {
    val navController = rememberNavController()
    SirioTheme {
        NavHost(navController, startDestination = "home") {
            composable("home") {
                // Each composition of the home destination overwrites the activity view model's
                // state with a new HomeIseeState. The cast on the next line relies on this write.
                activity.viewModel.uiState.value = HomeIseeState(activity.servizio)
                val state = activity.viewModel.uiState.value as HomeIseeState
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    SirioTitleBar(title = state.servizio?.nome ?: "ISEE")
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Autorizza la precompilazione") {
                        navController.navigate("autorizza")
                    }
                }
            }
            composable("autorizza") {
                // The factory's initializer runs only when this back-stack entry has no view model
                // yet, so the properties are read once per entry.
                val model: AutorizzaPrecompilazioneIseeViewModel = viewModel(factory = viewModelFactory {
                    initializer {
                        val p = SgwCall.properties(activity)
                        // Any missing property becomes an empty string, and a null versionName
                        // also becomes "".
                        AutorizzaPrecompilazioneIseeViewModel(
                            activity, p.getProperty("sgw_servizio_isee", ""), p.getProperty("sgw_metodo_isee_lista_autorizzazioni", ""),
                            p.getProperty("sgw_metodo_isee_salva_autorizzazione", ""), null,
                            p.getProperty("endpoint_service_gateway", ""), activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "",
                        )
                    }
                })
                AutorizzaPrecompilazione(activity, model)
            }
        }
    }
}

@Composable
private fun AutorizzaPrecompilazione(activity: IseeActivity, model: AutorizzaPrecompilazioneIseeViewModel) {
    // The branches below all read this snapshot. The click handler instead reads model.state
    // again, so its copy starts from the current values.
    val state = model.state
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "Precompilazione ISEE")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // A null list makes the comparison false, so the empty message appears only for a loaded
        // list that has no entries.
        if (!state.loading && state.error == null && state.listaDsu?.isEmpty() == true) Text("Nessuna DSU da autorizzare")
        LazyColumn {
            // A null list renders no rows. Rows of already authorised DSUs are not clickable.
            items(state.listaDsu.orEmpty()) { dsu ->
                Column(Modifier.fillMaxWidth().clickable(enabled = !dsu.autorizzata) {
                    // The chosen DSU is stored before the toggle because the dialog below needs
                    // both the flag and a non-null dsuScelto.
                    model.setState(model.state.copy(dsuScelto = dsu))
                    model.toggleConfermaDialog()
                }.padding(vertical = 8.dp)) {
                    Text("DSU " + dsu.protocollo + " del " + dsu.dataPresentazione)
                    Text(dsu.tipologia + " - " + if (dsu.autorizzata) "precompilazione autorizzata" else dsu.stato)
                }
                HorizontalDivider()
            }
        }
    }
    // Copying dsuScelto to a local lets the null check smart-cast it for use inside the dialog
    // lambdas.
    val scelta = state.dsuScelto
    // Dismissing the dialog or pressing Annulla toggles the flag back. Conferma hands the model,
    // the activity and the chosen DSU to the task.
    if (state.showConfermaAutorizzazioneDialog && scelta != null) {
        AlertDialog(
            onDismissRequest = { model.toggleConfermaDialog() },
            title = { Text("Autorizza la precompilazione") },
            text = { Text("Autorizzi la precompilazione dell'ISEE per la DSU " + scelta.protocollo + "?") },
            confirmButton = { TextButton(onClick = { AutorizzazioneTask(model, activity, scelta).execute() }) { Text("Conferma") } },
            dismissButton = { TextButton(onClick = { model.toggleConfermaDialog() }) { Text("Annulla") } },
        )
    }
    // Both dismissing and Chiudi call toggleAutorizzazioneConcessaDialog with the activity.
    if (state.showAutorizzazioneConcessaDialog) {
        AlertDialog(
            onDismissRequest = { model.toggleAutorizzazioneConcessaDialog(activity) },
            title = { Text("Autorizzazione concessa") },
            text = { Text("La precompilazione dell'ISEE e' autorizzata.") },
            confirmButton = { TextButton(onClick = { model.toggleAutorizzazioneConcessaDialog(activity) }) { Text("Chiudi") } },
        )
    }
}
