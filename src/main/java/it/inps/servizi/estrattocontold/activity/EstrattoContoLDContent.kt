/*
 * Shows the domestic employer's statement of account as a Compose navigation graph of five
 * screens: the list of relationships, one relationship, its quarters, a quarter's detail and that
 * quarter's data. Each destination builds its own view model through viewModelFactory, handing it
 * the activity and the app version; the later screens also get a SavedStateHandle holding the
 * route arguments. Data moves forward only through the routes: a tapped relationship or quarter is
 * turned into encoded JSON and placed in the next route, where the next view model reads it.
 * Schermata gives every screen the same title, spinner, error and message layout above its
 * content.
 */
package it.inps.servizi.estrattocontold.activity

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import it.inps.mobile.app.servizi.estrattocontold.model.PeriodoLavoroDomestico
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoCoLDDatiPeriodoViewModel
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoCoLDDettaglioPerioViewModel
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoContoLDHomeViewModel
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoContoLDPeriodiViewModel
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoContoLDRapportoViewModel
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar

/**
 * Objects travel in routes as Gson JSON passed through Uri.encode, so a character such as "/"
 * becomes "%2F" and cannot split the route into extra segments.
 */
private fun json(value: Any?): String = Uri.encode(Gson().toJson(value))

/** The service's screens; each passes the chosen relationship and quarter on as JSON, under the names its view model reads. */
@Composable
fun EstrattoContoLDContent(activity: EstrattoContoLDActivity) {
    val navController = rememberNavController()
    // The version is read when this content composes and is shared by all five factories.
    val versione = activity.getVersionApp()
    SirioTheme {
        // home is the start screen. Every other route needs its arguments, so it is reached only
        // through the navigate calls below.
        NavHost(navController, startDestination = "home") {
            composable("home") {
                // viewModel with a factory builds the model once per back stack entry; the
                // initializer runs only when that entry has no model yet.
                val model: EstrattoContoLDHomeViewModel = viewModel(factory = viewModelFactory {
                    initializer { EstrattoContoLDHomeViewModel(activity, versione, activity.getCookie()) }
                })
                Home(model, navController)
            }
            composable("rapporto/{rapporto}") {
                val model: EstrattoContoLDRapportoViewModel = viewModel(factory = viewModelFactory {
                    // createSavedStateHandle exposes the route's {rapporto} argument to the view
                    // model, which decodes the relationship from it.
                    initializer { EstrattoContoLDRapportoViewModel(activity, createSavedStateHandle(), versione, activity.getCookie()) }
                })
                // The relationship shown comes from this view model's state, decoded from the
                // route, not from the list on home.
                Rapporto(model.state.value.rapporto, navController)
            }
            composable("periodi/{rapportoPeriodi}") {
                val model: EstrattoContoLDPeriodiViewModel = viewModel(factory = viewModelFactory {
                    // From here on the view models get null where home and rapporto pass the
                    // activity's cookie.
                    initializer { EstrattoContoLDPeriodiViewModel(activity, createSavedStateHandle(), versione, null) }
                })
                Periodi(model, navController)
            }
            composable("dettaglio/{rapportoDettaglio}/{periodoDettaglio}") {
                // The detail view model reads two arguments from its route: the relationship JSON
                // and the quarter JSON.
                val model: EstrattoCoLDDettaglioPerioViewModel = viewModel(factory = viewModelFactory {
                    initializer { EstrattoCoLDDettaglioPerioViewModel(activity, createSavedStateHandle(), versione, null) }
                })
                DettaglioPeriodo(model, navController)
            }
            composable("dati/{rapportoDati}/{periodoDati}") {
                val model: EstrattoCoLDDatiPeriodoViewModel = viewModel(factory = viewModelFactory {
                    // Here rapportoDati holds the worker's name as text rather than JSON, as built
                    // by the navigate in DettaglioPeriodo.
                    initializer { EstrattoCoLDDatiPeriodoViewModel(activity, createSavedStateHandle(), versione, null) }
                })
                DatiPeriodo(model)
            }
        }
    }
}

/**
 * Common frame: the title, then a spinner while loading, then the error and the message when they
 * are not null, then the content. The error does not replace the content; both are shown.
 */
@Composable
private fun Schermata(titolo: String, loading: Boolean, error: String?, messaggio: String?, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = titolo)
        if (loading) CircularProgressIndicator()
        error?.let { Text(it) }
        messaggio?.let { Text(it) }
        content()
    }
}

@Composable
private fun Home(model: EstrattoContoLDHomeViewModel, navController: NavController) {
    val state = model.state
    // The warning text is shown only while showMessaggio is true; otherwise takeIf turns it into
    // null, which Schermata skips.
    Schermata("Estratto conto lavoratori domestici", state.loading, state.error, state.messaggioAttenzione.takeIf { state.showMessaggio }) {
        state.datiDatore?.let {
            Text("Datore di lavoro: " + it.cognome + " " + it.nome)
            Text("Codice fiscale: " + it.codiceFiscale)
        }
        // The empty notice needs a finished load, no error, and a list that is non-null and empty.
        // A null list shows neither the notice nor any rows.
        if (!state.loading && state.error == null && state.listaRapporti?.isEmpty() == true) Text("Nessun rapporto di lavoro")
        LazyColumn {
            items(state.listaRapporti.orEmpty()) { rapporto ->
                Column(Modifier.fillMaxWidth().clickable { navController.navigate("rapporto/" + json(rapporto)) }.padding(vertical = 8.dp)) {
                    Text("Rapporto " + rapporto.codiceRapporto + " - " + rapporto.cognomeLavoratore + " " + rapporto.nomeLavoratore)
                    // The end date is appended only for ended relationships; otherwise the line is
                    // "Dal " plus the start date alone.
                    Text("Dal " + rapporto.dataInizioRapporto + if (rapporto.iscessato) " al " + rapporto.dataFineRapporto else "")
                }
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun Rapporto(rapporto: RapportoLavoroDomestico?, navController: NavController) {
    // This screen has no loading or error of its own; with a null rapporto it shows only the
    // title.
    Schermata("Rapporto di lavoro", false, null, null) {
        if (rapporto != null) {
            Text("Lavoratore: " + rapporto.cognomeLavoratore + " " + rapporto.nomeLavoratore)
            Text("Codice fiscale: " + rapporto.codiceFiscale)
            Text("Codice rapporto: " + rapporto.codiceRapporto)
            Text("Data inizio: " + rapporto.dataInizioRapporto)
            if (rapporto.iscessato) Text("Data fine: " + rapporto.dataFineRapporto)
            Text("Sede INPS: " + rapporto.descrizioneInps)
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Periodi") {
                // The same relationship is forwarded to the quarters screen, where it comes back
                // in that model's state.
                navController.navigate("periodi/" + json(rapporto))
            }
        }
    }
}

/**
 * String concatenation prints a null as "null", so a null period shows "Trimestre null null";
 * quarter 3 gives "Trimestre 3 " followed by the year.
 */
private fun periodoLabel(p: PeriodoLavoroDomestico?) = "Trimestre " + p?.trimestre + " " + p?.anno

@Composable
private fun Periodi(model: EstrattoContoLDPeriodiViewModel, navController: NavController) {
    val state = model.state
    // The quarters screen gates its warning on showMessaggioAttenzione, where home uses
    // showMessaggio.
    Schermata("Periodi", state.loading, state.error, state.messaggioAttenzione.takeIf { state.showMessaggioAttenzione }) {
        if (!state.loading && state.error == null && state.listaPeriodi?.isEmpty() == true) Text("Nessun periodo")
        LazyColumn {
            items(state.listaPeriodi.orEmpty()) { periodo ->
                Column(Modifier.fillMaxWidth().clickable {
                    // The route has two segments, both encoded: the relationship kept in this
                    // screen's state and the tapped quarter.
                    navController.navigate("dettaglio/" + json(state.rapporto) + "/" + json(periodo))
                }.padding(vertical = 8.dp)) {
                    Text(periodoLabel(periodo))
                    Text("Dovuto " + periodo.importoDovuto + " - versato " + periodo.importoVersato)
                }
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun DettaglioPeriodo(model: EstrattoCoLDDettaglioPerioViewModel, navController: NavController) {
    // This screen and DatiPeriodo read currentState() at composition, where home and the quarters
    // screen read model.state.
    val state = model.currentState()
    Schermata(periodoLabel(state.periodo), state.loading, state.error, state.messaggioDaMostare.takeIf { state.showMessaggio }) {
        state.dettaglioPeriodo?.let {
            Text("Primo mese: " + it.primomese)
            Text("Secondo mese: " + it.secondomese)
            Text("Terzo mese: " + it.terzomese)
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Dati del periodo") {
            val rapporto = state.rapporto
            // The first segment is the worker's "cognome nome" text, encoded, not JSON; a null
            // relationship makes it "null null".
            navController.navigate("dati/" + Uri.encode(rapporto?.cognomeLavoratore + " " + rapporto?.nomeLavoratore) + "/" + json(state.periodo))
        }
    }
}

@Composable
private fun DatiPeriodo(model: EstrattoCoLDDatiPeriodoViewModel) {
    val state = model.currentState()
    Schermata("Dati del periodo", state.loading, state.error, null) {
        // The relationship here is the name text from the route, printed as it is.
        state.rapporto?.let { Text("Lavoratore: $it") }
        state.periodo?.let {
            Text(periodoLabel(it) + " (dal " + it.dataInizio + " al " + it.dataFine + ")")
            Text("Ore retribuite: " + it.oreRetribuite)
            Text("Retribuzione oraria: " + it.retribuzioneOraria)
            Text("Importo dovuto: " + it.importoDovuto)
            Text("Importo versato: " + it.importoVersato)
            Text("Data versamento: " + it.dataVersamento)
        }
    }
}
