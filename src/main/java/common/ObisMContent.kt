/*
 * Hosts the ObisM screens in one Compose NavHost inside SirioTheme: the service description, a
 * menu that waits for the certificates, the list of years and the languages of a year. View models
 * come from a small factory that hands each constructor the SavedStateHandle of its destination,
 * so route arguments reach them. The certificates pass from the menu to the years screen as JSON
 * in the route, and a chosen year passes to its languages as its text. ObisMActivitySetup supplies
 * the app version and the session cookie for the whole activity.
 */
package common

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.gson.Gson
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.obism.viewmodel.DescrizioneServizioObismState
import it.inps.mobile.app.servizi.obism.viewmodel.DescrizioneServizioObismViewModel
import it.inps.mobile.app.servizi.obism.viewmodel.ListaAnniCertificatiObismViewModel
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.mobile.app.servizi.obism.viewmodel.MenuHomeObismViewModel
import it.inps.mobile.app.servizi.obism.viewmodel.SceltaLingueStaticaObismViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.titlebar.SirioTitleBar
import java.net.URLEncoder
import o.ObismCertificatiLoadTask

/**
 * The ObisM service (it.inps.servizi.obism.activity.ObisMActivity): the service description first
 * (until the user chooses not to see it again), then the pensioner's certificates
 * are loaded, the years are listed, a year leads to its languages and a language downloads the
 * certificate and opens it.
 */
object ObisMContent {
    /**
     * The composable the activity sets as its content. JvmField exposes it to Java as a plain
     * static field.
     */
    @JvmField
    val root: @Composable () -> Unit = { SirioTheme { ObisMNavHost() } }
}

/**
 * Builds a Factory from a lambda. The SavedStateHandle comes from the CreationExtras, which for a
 * destination include its route arguments. The cast requires the caller to ask for exactly the
 * type that create builds.
 */
private fun <T : ViewModel> factory(create: (SavedStateHandle) -> T) = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>, extras: CreationExtras): V = create(extras.createSavedStateHandle()) as V
}

@Composable
private fun ObisMNavHost() {
    // The host must be an Activity, since any other context makes this cast throw.
    val activity = LocalContext.current as Activity
    val setup = ObisMActivitySetup.of(activity)
    val navController = rememberNavController()
    // Created outside any destination, so it belongs to the host's store rather than a back stack
    // entry. Its preferences decide the start route.
    val descrizione: DescrizioneServizioObismViewModel = viewModel(factory = factory { DescrizioneServizioObismViewModel(activity) })
    // The description opens the service until the user chooses not to see it again.
    val start = if (descrizione.preferences.getBoolean("obism_visualizzare_descrizione_settings", false)) "menu" else "descrizione"
    NavHost(navController, startDestination = start) {
        composable("descrizione") {
            // The service comes from the launching intent. Without it the title falls back to the
            // fixed name and the text is empty.
            @Suppress("DEPRECATION")
            val servizio = activity.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO") as? Servizio
            val state = DescrizioneServizioObismState(descrizione = servizio?.descrizione.orEmpty(), servizio = servizio)
            // Unchecked on each visit. The preference is written only when Continua is pressed
            // while it is checked.
            var nonMostrare by remember { mutableStateOf(false) }
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SirioTitleBar(title = state.servizio?.nome ?: "Certificato di pensione ObisM", subtitle = "Descrizione del servizio")
                Text(state.descrizione)
                Row(Modifier.clickable { nonMostrare = !nonMostrare }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(nonMostrare, null)
                    Text("Non mostrare più la descrizione")
                }
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Continua") {
                    // Once stored as true, later launches start at menu. The navigation does not
                    // pop, so the description stays below menu on the back stack.
                    if (nonMostrare) descrizione.preferences.edit().putBoolean("obism_visualizzare_descrizione_settings", true).apply()
                    navController.navigate("menu")
                }
            }
        }
        composable("menu") {
            val model: MenuHomeObismViewModel = viewModel(factory = factory { MenuHomeObismViewModel(activity, setup.appVersion, setup.sessionId) })
            val loading = model.state.loading
            // The certificates are looked up by this model in the task's shared map. A change in
            // loading restarts the effect, which then sees the entry.
            val certificati = ObismCertificatiLoadTask.certificati[model]
            LaunchedEffect(loading, certificati) {
                if (certificati != null) {
                    // The entry is removed before navigating, so one load navigates once, and a
                    // later return to menu does not reuse it.
                    ObismCertificatiLoadTask.certificati.remove(model)
                    // The list travels as URL-encoded JSON in the certificati_anni argument, which
                    // the next destination's handle carries to its view model.
                    navController.navigate("anni/" + URLEncoder.encode(Gson().toJson(certificati), "UTF-8"))
                }
            }
            Column(Modifier.fillMaxSize()) {
                SirioTitleBar(title = "Certificato di pensione ObisM")
                if (loading) CircularProgressIndicator(Modifier.padding(16.dp))
                model.state.error?.let { Text(it, Modifier.padding(16.dp)) }
            }
        }
        composable("anni/{certificati_anni}", listOf(navArgument("certificati_anni") { type = NavType.StringType })) {
            // Here it is the destination's SavedStateHandle, holding certificati_anni.
            val model: ListaAnniCertificatiObismViewModel = viewModel(factory = factory { ListaAnniCertificatiObismViewModel(activity, it, setup.appVersion, setup.sessionId) })
            Column(Modifier.fillMaxSize()) {
                SirioTitleBar(title = "Anni disponibili")
                val lista = model.state.value.listaCertificatiPerAnno.orEmpty()
                // A null or empty list shows the notice instead of any rows.
                if (lista.isEmpty()) Text("Nessun certificato disponibile", Modifier.padding(16.dp))
                for (certificato in lista) {
                    // Each year is one row, and tapping it opens that year's languages on top of
                    // the years screen.
                    Text(certificato.anno, Modifier.fillMaxWidth().clickable { navController.navigate("lingue/" + certificato.anno) }.padding(16.dp))
                }
            }
        }
        composable("lingue/{anno_scelto}", listOf(navArgument("anno_scelto") { type = NavType.StringType })) {
            // The year arrives through the handle as anno_scelto. This model gets null as its last
            // argument, where the others get the session cookie.
            val model: SceltaLingueStaticaObismViewModel = viewModel(factory = factory { SceltaLingueStaticaObismViewModel(activity, it, setup.appVersion, null) })
            val state = model.stateFlow.value
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                SirioTitleBar(title = "Certificato ${state.annoScelto}", subtitle = "Scegli la lingua")
                for (lingua in state.listaLingue.orEmpty()) {
                    // Taps are disabled while loading, so no second download starts from this list
                    // while one is running.
                    Text(lingua.linguaTesto, Modifier.fillMaxWidth().clickable(enabled = !state.loading) {
                        // selectedLingua is set before downloadCertificate, which itself receives
                        // only the language code.
                        model.selectedLingua = lingua
                        model.downloadCertificate(lingua.lingua)
                    }.padding(16.dp))
                }
                if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
                state.error?.let { Text(it, Modifier.padding(16.dp)) }
            }
        }
    }
}
