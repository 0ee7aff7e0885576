/*
 * Builds the domestic-work notification screens as one Compose navigation graph that shares a
 * single GestioneNotificheLDViewModel. The model is created before NavHost with the activity's
 * cookie, app version and selected service, so every destination reads and writes the same
 * descrizione, menu, list and detail state flows. Screens that need data start the load themselves
 * through LaunchedEffect, collect their flow with collectAsState, and send edits back through the
 * model's setters or update.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import it.inps.servizi.gestionenotifichelavoratoridomestici.viewmodel.GestioneNotificheLDViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.titlebar.SirioTitleBar

/**
 * The screens of the domestic-work notification settings: the service description, the menu of
 * notices, the employer's relationships and the channels of one relationship. KEY_EXTRA_VAL 1 opens
 * the relationships directly.
 */
@Composable
fun GestioneNotificheContent(activity: GestioneNotificheLDActivity, extraVal: Int) {
    // The factory runs only when the owner has no model of this class yet; because it sits outside
    // NavHost, all destinations get this same instance.
    val model: GestioneNotificheLDViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GestioneNotificheLDViewModel(activity, activity.getCookie(), activity.getVersionApp(), activity.servizioSelezionato) as T
    })
    val navController = rememberNavController()
    SirioTheme {
        // With extraVal 1 the graph starts at rapporti, so the description and the menu are not on
        // the back stack.
        NavHost(navController, startDestination = if (extraVal == 1) "rapporti" else "descrizione") {
            composable("descrizione") { Descrizione(model, navController) }
            composable("menu") { Menu(model, navController) }
            composable("rapporti") { ListaRapporti(model, navController) }
            // The relationship code comes back from the route argument; a missing one becomes an
            // empty string.
            composable("dettaglio/{codice}") { DettaglioRapporto(model, it.arguments?.getString("codice").orEmpty()) }
        }
    }
}

@Composable
private fun Descrizione(model: GestioneNotificheLDViewModel, navController: NavController) {
    // The description loads each time this destination enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.loadDescrizione() }
    val state = model.descrizioneState.collectAsState().value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = state.servizio?.nome ?: "Gestione notifiche")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.descrizioneServizio?.let {
            Text(it.titolo)
            Text(it.descrizione)
        }
        SirioCheckbox(state.nonMostrareChecked, { model.setNonMostrare(it) }, text = "Non mostrare più")
        // Prosegui goes to the menu whatever the checkbox says; the checkbox choice goes to
        // setNonMostrare as it changes.
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Prosegui") { navController.navigate("menu") }
    }
}

@Composable
private fun Menu(model: GestioneNotificheLDViewModel, navController: NavController) {
    // The menu starts no load of its own; it shows whatever menuState holds.
    val state = model.menuState.collectAsState().value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Gestione notifiche")
        for (voce in state.listaServizi.orEmpty()) {
            // Every entry leads to the same rapporti route, and the chosen entry is not passed on.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = voce.descrizione) { navController.navigate("rapporti") }
        }
    }
}

@Composable
private fun ListaRapporti(model: GestioneNotificheLDViewModel, navController: NavController) {
    // The list reloads each time this destination enters composition, including on return from a
    // detail.
    LaunchedEffect(Unit) { model.loadRapporti() }
    val state = model.listaState.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Rapporti di lavoro")
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        // emptyState is tested apart from loading and error; the model decides when it is set.
        if (state.emptyState) Text("Nessun rapporto di lavoro", Modifier.padding(16.dp))
        LazyColumn(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(state.rapporti?.rapporti.orEmpty()) { rapporto ->
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "${rapporto.nome} ${rapporto.cognome} - ${rapporto.codiceRapporto}") {
                    // The code goes into the route unencoded, as the path segment read back as
                    // {codice}.
                    navController.navigate("dettaglio/" + rapporto.codiceRapporto)
                }
            }
        }
    }
}

@Composable
private fun DettaglioRapporto(model: GestioneNotificheLDViewModel, codice: String) {
    // Keyed on codice, so the detail reloads if a different code arrives while this screen stays
    // composed.
    LaunchedEffect(codice) { model.loadDettaglio(codice) }
    val state = model.dettaglioState.collectAsState().value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title falls back to the code while the name is blank.
        SirioTitleBar(title = state.nomeECognome.ifBlank { codice })
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // Each checkbox and text field writes only its own field through model.update, with a copy
        // of the detail state; no check runs on input.
        SirioCheckbox(state.emailChecked, { c -> model.update { it.copy(emailChecked = c) } }, text = "Email")
        OutlinedTextField(state.emailTesto, { t -> model.update { it.copy(emailTesto = t) } }, Modifier.fillMaxWidth(), label = { Text("Indirizzo email") })
        SirioCheckbox(state.emailPecChecked, { c -> model.update { it.copy(emailPecChecked = c) } }, text = "PEC")
        OutlinedTextField(state.emailPecTesto, { t -> model.update { it.copy(emailPecTesto = t) } }, Modifier.fillMaxWidth(), label = { Text("Indirizzo PEC") })
        SirioCheckbox(state.cellulareChecked, { c -> model.update { it.copy(cellulareChecked = c) } }, text = "SMS")
        OutlinedTextField(state.cellulareTesto, { t -> model.update { it.copy(cellulareTesto = t) } }, Modifier.fillMaxWidth(), label = { Text("Numero di cellulare") })
        // The button only calls salva; any result reaches the screen through dettaglioState.
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Salva") { model.salva() }
    }
    // Both dismissing and pressing OK clear the flag, and these are the only places this screen
    // hides the dialog.
    if (state.showCampiVuotiDialog) {
        AlertDialog(
            onDismissRequest = { model.update { it.copy(showCampiVuotiDialog = false) } },
            confirmButton = { TextButton({ model.update { it.copy(showCampiVuotiDialog = false) } }) { Text("OK") } },
            text = { Text("Compila i recapiti selezionati") }
        )
    }
    // The success dialog follows the same pattern: showSuccessDialog stays true until the user
    // closes it here.
    if (state.showSuccessDialog) {
        AlertDialog(
            onDismissRequest = { model.update { it.copy(showSuccessDialog = false) } },
            confirmButton = { TextButton({ model.update { it.copy(showSuccessDialog = false) } }) { Text("OK") } },
            text = { Text("Preferenze di notifica salvate") }
        )
    }
}
