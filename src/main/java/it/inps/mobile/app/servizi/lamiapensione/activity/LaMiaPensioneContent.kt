/*
 * Draws the pension simulator inside a Compose NavHost whose start route is "descrizione". That
 * route creates the description view model, and the fund data screen reads it; a LaunchedEffect
 * then hands that model and the NavController to the activity. The "pensioneCalcolata" route looks
 * up that same model through the "descrizione" back-stack entry and builds the calculation view
 * model from it. Four special-case routes share one composable, which puts a fragment container on
 * screen and asks the activity to open and later close the form for that route.
 */
package it.inps.mobile.app.servizi.lamiapensione.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.PensionCalcViewModel
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.VoceVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar
import o.BaseActivity
import o.GestioneMobileTask

/**
 * The pension simulator's content (the activity's content lambda, not in the tree): the service
 * description with the user's fund data, and the calculated pension the simulation page gives.
 * The special cases (non-working, fund choice, starting salary, unemployed) that the simulation
 * page names open their view forms, which the activity hosts.
 */
@Composable
fun LaMiaPensioneContent(activity: BaseActivity) {
    // The controller is remembered across recompositions, so the routes below and the activity
    // always share one back stack.
    val navController = rememberNavController()
    SirioTheme(darkTheme = false) {
        NavHost(navController, startDestination = "descrizione") {
            composable("descrizione") {
                // The initializer runs only when this back-stack entry has no model yet, so
                // recompositions reuse the same instance.
                val model = viewModel { DescrizioneServizioViewModel(activity.applicationContext, null, activity.getVersionApp()) }
                // the special cases' forms, which the activity hosts, read the fund data and go on through the graph
                LaunchedEffect(model) {
                    (activity as? LaMiaPensioneActivity)?.navController = navController
                    (activity as? LaMiaPensioneActivity)?.descrizione = model
                }
                // The model is passed on, so this screen and its Simula task use the instance the
                // activity also holds.
                Descrizione(model, navController, activity)
            }
            composable("pensioneCalcolata") {
                // The fund data stay in the description's view model, as the first commit's graph reads them.
                val entry = remember(it) { navController.getBackStackEntry("descrizione") }
                // Scoped to the "descrizione" entry, so this returns the instance created there,
                // and the initializer does not run again.
                val descrizione = viewModel(entry) { DescrizioneServizioViewModel(activity.applicationContext, null, activity.getVersionApp()) }
                val model = viewModel {
                    // The warning and the fund data are read only when this model is first
                    // created; later changes in the description model do not reach it.
                    PensionCalcViewModel(activity.applicationContext, descrizione.getUiState().avvertenza, descrizione.gestioneMobile, null, activity.getVersionApp())
                }
                PensioneCalcolata(model)
            }
            for (route in listOf("pensSimulNonLav", "sceltaFondo", "retribuzioneIniziale", "simulazioneDisoccupato")) {
                // The cast requires the host to be a LaMiaPensioneActivity; any other activity
                // makes these routes throw.
                composable(route) { Modulo(activity as LaMiaPensioneActivity, route) }
            }
        }
    }
}

@Composable
private fun Descrizione(model: DescrizioneServizioViewModel, navController: NavController, activity: BaseActivity) {
    val state = model.getUiState()
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "La mia pensione futura")
        // One spinner covers both the homepage load and the simulation load.
        if (state.loadingHomepage || state.loadingSimulazione) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.testoDescrizione?.let { Text(it) }
        state.avvertenza?.let {
            Text(it.titolo)
            Text(it.descrizione)
        }
        // A non-simulable position shows its message in place of the button, even when a
        // description has loaded.
        if (state.flagNonSimulabile) {
            state.msgNoSimulabile?.let { Text(it) }
        } else if (state.testoDescrizione != null) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Simula") {
                GestioneMobileTask(model, model.mode, activity, navController).execute()
            }
        }
    }
}

/** A special case's form: the activity's view fragments, in a container of this route. */
@Composable
private fun Modulo(activity: LaMiaPensioneActivity, route: String) {
    // Each form route draws a container with the same fixed id, R.id.lamiapensione_form.
    AndroidView({ FragmentContainerView(it).apply { id = R.id.lamiapensione_form } }, Modifier.fillMaxSize())
    // Runs once for each route value after composition, so a recomposition does not open the form
    // again.
    LaunchedEffect(route) { activity.openForm(route) }
    // The form is closed when this destination leaves composition, for example on back navigation.
    DisposableEffect(route) { onDispose { activity.closeForm() } }
}

@Composable
private fun PensioneCalcolata(model: PensionCalcViewModel) {
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "Pensione calcolata")
        // Each pension kind is shown only when its flag is set; its list is not checked for
        // emptiness.
        if (state.isVecchiaiaPresente) Voci("Pensione di vecchiaia", state.listaVecchiaia)
        if (state.isAnticipataPresente) Voci("Pensione anticipata", state.listaAnticipata)
        if (state.txNotePensione.isNotEmpty()) Text(state.txNotePensione)
        if (state.txInfoPensione.isNotEmpty()) Text(state.txInfoPensione)
    }
}

@Composable
private fun Voci(titolo: String, voci: List<VoceVO>) {
    Text(titolo)
    // Each entry becomes one line of description and value; for example "Età" and "67" give "Età:
    // 67".
    for (voce in voci) Text(voce.descrizione + ": " + voce.valore)
}
