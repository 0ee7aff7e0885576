/*
 * Runs the 730/4 lookup on one screen. It reads the source portal from the launching intent and
 * builds a `RisultanzaContabileViewModel` with it. The user picks one of the last three tax years,
 * and "Cerca" asks the view model for that year. The screen then draws whatever state the view
 * model exposes: a spinner, an error, and the accounting results, each shown only when set. From
 * the results the user can ask the view model for the PDF of the year.
 */
package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import it.inps.servizi.gestione730.model.Rimborsare
import it.inps.servizi.gestione730.model.Trattenere
import it.inps.servizi.gestione730.viewmodel.RisultanzaContabileViewModel
import java.util.Calendar

/** The 730/4 screens: description, choice of the tax year, the year's results and their print. */
object Gestione730Content {
    /**
     * Entry point for the host. It wraps the screen in MaterialTheme.
     */
    @JvmField
    val root: @Composable () -> Unit = { MaterialTheme { Gestione730Screen() } }
}

@Composable
private fun Gestione730Screen() {
    // The screen must be hosted by an Activity. Any other context throws a ClassCastException
    // here.
    val activity = LocalContext.current as android.app.Activity
    // A missing "SRC_PORTAL" extra, or the value "1", becomes "". Any other value is passed on as
    // it is.
    val srcPortal = activity.intent.getStringExtra("SRC_PORTAL").let { if (it == null || it == "1") "" else it }
    // The initializer runs only when the owner has no such view model yet. A later render with a
    // different `srcPortal` keeps the first instance.
    val vm = viewModel { RisultanzaContabileViewModel(activity.applicationContext, srcPortal) }
    // Kept with remember, so the list is computed once while the screen stays on. A current year N
    // gives the strings N-1, N-2 and N-3, newest first.
    val anni = remember { Calendar.getInstance().get(Calendar.YEAR).let { y -> listOf(y - 1, y - 2, y - 3).map { it.toString() } } }
    // No year is chosen at the start, so pressing "Cerca" before tapping a chip calls `cerca("")`.
    var anno by remember { mutableStateOf("") }
    val state = vm.state.value
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("Gestione 730/4", style = MaterialTheme.typography.titleLarge)
        vm.descrizione.value?.TestoDescrizione?.let { Text(it) }
        Text("Anno d'imposta")
        Row { anni.forEach { a -> FilterChip(selected = anno == a, onClick = { anno = a }, label = { Text(a) }) } }
        Button(onClick = { vm.cerca(anno) }) { Text("Cerca") }
        // The spinner, the error and the results are independent checks, so more than one of them
        // can show at the same time.
        if (state.isLoading) CircularProgressIndicator()
        state.errore?.let { Text(it) }
        state.risultanzaContabile?.let { esito ->
            Text("Risultati ${esito.anno}", style = MaterialTheme.typography.titleMedium)
            // A missing name or tax code of the intermediary shows as empty text, for example
            // "Intermediario:  ()".
            esito.intermediario?.let { Text("Intermediario: ${it.denominazione ?: ""} (${it.codiceFiscale ?: ""})") }
            esito.datiContabili?.let { d ->
                Voce("IRPEF", d.irpef?.trattenere, d.irpef?.rimborsare)
                Voce("Addizionale regionale", d.addRegionale?.trattenere, d.addRegionale?.rimborsare)
                Voce("Addizionale comunale", d.addComunaleSaldo?.trattenere, d.addComunaleSaldo?.rimborsare)
                // The number of instalments shows only when the balance block and its count are
                // both present.
                d.conguaglio?.numeroRate?.let { Text("Rate: $it") }
            }
            // Prints the year the results carry. It falls back to the chosen chip only when the
            // results have no year.
            Button(onClick = { vm.stampa(esito.anno ?: anno) }) { Text("Stampa PDF") }
        }
    }
}

/**
 * Writes up to two lines for one tax: one for the amount to withhold and one for the amount to
 * refund, each only if present. A null total leaves the text after the colon empty.
 */
@Composable
private fun Voce(nome: String, trattenere: Trattenere?, rimborsare: Rimborsare?) {
    trattenere?.let { Text("$nome da trattenere: ${it.totale ?: ""}") }
    rimborsare?.let { Text("$nome da rimborsare: ${it.totale ?: ""}") }
}
