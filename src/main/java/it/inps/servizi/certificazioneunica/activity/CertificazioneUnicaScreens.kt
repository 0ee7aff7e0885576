/*
 * Shows the Certificazione Unica service as a two-route Compose graph inside the Sirio light
 * theme. The menu's view model is built with the app version and the saved cookie. The menu shows
 * the service description on demand, offers the latest year's download, and opens the list of
 * years. The certificates go to the list as JSON in the menu entry's savedStateHandle. The list
 * screen reads them through previousBackStackEntry and wraps them in a new SavedStateHandle for
 * its view model. Downloads start by calling execute on DownloadUltimoCUD or on DownloadTask.
 */
package it.inps.servizi.certificazioneunica.activity

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.core.PreferencesHelper
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.certificazioneunica.viewmodel.DownloadUltimoCUD
import it.inps.mobile.app.servizi.certificazioneunica.viewmodel.ListaAnniCertificatiCertificazioneUnicaViewModel
import it.inps.mobile.app.servizi.certificazioneunica.viewmodel.MenuHomeCertificazioneUnicaViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle

/** The destinations of the service's graph. */
enum class AppScreen(val route: String) {
    /**
     * The route strings are the bare names; the list adds its query arguments when the graph is
     * built.
     */
    MENUHOME("menu_home"),
    LISTA_ANNI_CERTIFICATI("lista_anni_certificati"),
}

/** The app's design system theme, light, on a surface. */
@Composable
fun InpsTheme(content: @Composable () -> Unit) {
    // Every screen of the graph is drawn on one full-size surface in the light theme.
    SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { content() } }
}

/** The service's graph from its menu: the content of a host that shows only this service. */
@Composable
fun CertificazioneUnicaContent() {
    InpsTheme {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = AppScreen.MENUHOME.route) {
            composable(route = AppScreen.MENUHOME.route) { MenuHomeCertificazioneUnicaScreen(navController) }
            // Both query arguments are optional and default to "", so the route also matches
            // without them.
            composable(
                route = AppScreen.LISTA_ANNI_CERTIFICATI.route + "?codcatservizi={codcatservizi}&descrizione={descrizione}",
                arguments = listOf(
                    navArgument("codcatservizi") { defaultValue = ""; type = NavType.StringType; nullable = true },
                    navArgument("descrizione") { defaultValue = ""; type = NavType.StringType; nullable = true }
                )
            ) {
                // A null descrizione becomes "", while codcatservizi is passed on as it is, even
                // if null.
                ListaAnniCertificatiCertificazioneUnicaScreen(navController, it.arguments?.getString("descrizione") ?: "", it.arguments?.getString("codcatservizi"))
            }
        }
    }
}

/**
 * A null versionName becomes "".
 */
private fun appVersion(context: android.content.Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/**
 * The error is shown as given, so an empty string takes up an empty line.
 */
@Composable
private fun Page(title: String, loading: Boolean, error: String?, body: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (loading) Text(stringResource(R.string.certificazione_unica_caricamento))
        if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
        body()
    }
}

/** Menu: the latest certificate to download, the earlier years, the service's description. */
@Composable
fun MenuHomeCertificazioneUnicaScreen(navController: NavController) {
    val context = LocalContext.current
    val vm = viewModel<MenuHomeCertificazioneUnicaViewModel>(factory = viewModelFactory {
        initializer {
            // The cookie is read once, when the view model is created for this entry.
            MenuHomeCertificazioneUnicaViewModel(context, appVersion(context),
                PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: "")
        }
    })
    // The menu's view model exposes stateHolder, where the list's view model uses state.
    val state by vm.stateHolder.collectAsState()
    Page(stringResource(R.string.certificazione_unica_titolo), state.loading, state.error) {
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, text = stringResource(R.string.certificazione_unica_informazioni)) {
            // The toggle writes a copy of the state it last collected, with isInfoVisible flipped.
            vm.updateState(state.copy(isInfoVisible = !state.isInfoVisible))
        }
        if (state.isInfoVisible) Text(state.descrizione)
        // anno comes from the view model, not from the collected state, so the buttons appear once
        // loading ends with a year known.
        val anno = vm.anno
        if (!state.loading && anno != null) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(),
                text = stringResource(R.string.certificazione_unica_scarica_ultima, anno)) {
                // Only raises the dialog; the download starts from its confirm button.
                vm.updateState(state.copy(dialogScaricaUltimoCertificato = true))
            }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(),
                text = stringResource(R.string.certificazione_unica_anni)) {
                // The list is stored on the menu's own entry before navigating, because the list
                // screen reads it as previousBackStackEntry.
                navController.currentBackStackEntry?.savedStateHandle?.set("certificati_anni", Gson().toJson(vm.certificati))
                // Uri.encode keeps characters such as "&" or "=" in the description from breaking
                // the query; codcatservizi is sent empty.
                navController.navigate(AppScreen.LISTA_ANNI_CERTIFICATI.route + "?codcatservizi=&descrizione=" + Uri.encode(state.descrizione))
            }
        }
    }
    if (state.dialogScaricaUltimoCertificato) {
        // Dismissing, by tapping outside or by the cancel button, clears the flag on a copy of the
        // collected state.
        AlertDialog(onDismissRequest = { vm.updateState(state.copy(dialogScaricaUltimoCertificato = false)) },
            text = { Text(stringResource(R.string.certificazione_unica_conferma_scarica, vm.anno ?: "")) },
            confirmButton = { TextButton({ DownloadUltimoCUD(vm).execute() }) { Text(stringResource(R.string.certificazione_unica_scarica)) } },
            dismissButton = { TextButton({ vm.updateState(state.copy(dialogScaricaUltimoCertificato = false)) }) { Text(stringResource(R.string.certificazione_unica_annulla)) } })
    }
}

/** The certificates of each year; choosing one downloads and opens it. */
@Composable
fun ListaAnniCertificatiCertificazioneUnicaScreen(navController: NavController, descrizione: String, catservizi: String?) {
    val context = LocalContext.current
    val vm = viewModel<ListaAnniCertificatiCertificazioneUnicaViewModel>(factory = viewModelFactory {
        initializer {
            // Read once, in the initializer. With no previous entry or key the value is null.
            val certificati = navController.previousBackStackEntry?.savedStateHandle?.get<String>("certificati_anni")
            // The JSON is wrapped in a fresh SavedStateHandle under the same key the menu used.
            ListaAnniCertificatiCertificazioneUnicaViewModel(context, SavedStateHandle(mapOf("certificati_anni" to certificati)), appVersion(context), catservizi)
        }
    })
    val state by vm.state.collectAsState()
    Page(stringResource(R.string.certificazione_unica_anni), state.loading, state.error) {
        if (descrizione.isNotEmpty()) Text(descrizione)
        // The years are listed with the highest anno first; while the list is null nothing is
        // drawn.
        state.listaCertificatiPerAnno?.sortedByDescending { it.anno }?.forEach { c ->
            Text(stringResource(R.string.certificazione_unica_anno, c.anno),
                Modifier.fillMaxWidth().clickable { ListaAnniCertificatiCertificazioneUnicaViewModel.DownloadTask(vm, c.anno).execute() }.padding(vertical = 12.dp))
            HorizontalDivider()
        }
    }
}
