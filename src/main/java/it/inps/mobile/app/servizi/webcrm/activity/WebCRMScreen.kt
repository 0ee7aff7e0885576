/*
 * Builds the contact-request service as one navigation graph under SirioTheme, all of it in a
 * single composable. The view models take the same inputs, read at the top: the session cookie
 * from the "Impostazioni" preferences, the gateway address and the two service names from
 * endpoint.properties, and an operation given either by a properties key or by a literal name. The
 * view models built inside a destination belong to that destination's back-stack entry. The
 * user-data model instead is built on the outer store owner and shared by Home, the request detail
 * and the user-data screen. Routes carry their arguments as path and query parts, and the detail,
 * communication and history models read them through createSavedStateHandle.
 */
package it.inps.mobile.app.servizi.webcrm.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.toRoute
import app.core.ComunicazioneEntrataViewModel
import app.core.PreferencesHelper
import app.core.SearchBarState
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DescrizioneServizioViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.HomeConCredenzialiViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.StoricoRichiesteViewModel
import it.inps.servizi.instantfeedback.navigation.InstantFeedbackScreen
import it.inps.servizi.instantfeedback.ui.FeedbackScreen
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.dialog.SirioAlertDialog
import it.inps.sirio.ui.dialog.SirioDialogType
import java.util.Locale
import java.util.Properties

/**
 * Reads one address from endpoint.properties in the app's private files, loading the file again on
 * each call.
 */
private fun Context.endpoint(key: String): String = try {
    // A missing file, a load that throws or an absent key all give an empty string, so callers
    // never see null or an exception.
    openFileInput("endpoint.properties").use { Properties().apply { load(it) } }.getProperty(key) ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Contact requests: the service's description (its privacy notice, then access with or without
 * credentials), the signed-in home (last request, requests waiting for the citizen), the home
 * without a session (a new request, the search of a request), the requests' history and detail,
 * the communications received, and a new request (its steps: WebCRMNuovaRichiesta.kt).
 */
@Composable
fun WebCRMScreen() {
    val context = LocalContext.current
    // Holds both the session cookie and the contacts that the Home screen checks before a new
    // request.
    val impostazioni = PreferencesHelper.getPreferences(context, "Impostazioni")
    // the session cookie, read again after a sign-in started here (the screens then built take it)
    var sessione by remember { mutableStateOf(impostazioni.getString("KEY_COOKIE", "").orEmpty()) }
    // A snapshot of the session for this composition. The view-model factories below capture it,
    // so a model keeps the cookie it was built with even after a later sign-in.
    val cookies = sessione
    // These three values are read once per composition of this screen. The operation addresses are
    // looked up only inside the factories that need them.
    val url = context.endpoint("endpoint_service_gateway")
    val servizio = context.endpoint("sgw_servizio_webcrm")
    val servizioNoAuth = context.endpoint("sgw_servizio_webcrm_noauth")
    val nav = rememberNavController()
    // Throws IllegalStateException when no store owner is provided. That owner is the activity
    // level, above the back-stack entries.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    // Passing the outer owner makes every call return the same DatiUtenteViewModel, whichever
    // destination asks for it. Its factory runs only on the first call, so that call fixes the
    // cookie the model uses.
    val datiUtente: @Composable () -> DatiUtenteViewModel = { viewModel(owner) { DatiUtenteViewModel(context, cookies, url, servizio, context.endpoint("sgw_webcrm_get_customer_data")) } }
    // The sign-in screen reports back here. Only RESULT_OK reads the cookie again and opens Home;
    // a cancelled sign-in leaves the notice on screen.
    val login = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Writing the state recomposes this function, so `cookies` and the destinations built
            // from now on take the new session.
            sessione = impostazioni.getString("KEY_COOKIE", "").orEmpty()
            nav.navigate("Home")
        }
    }
    SirioTheme {
        // Every visit begins at the privacy notice; both ways of access go through it.
        NavHost(nav, startDestination = "descrizione_servizio") {
            composable("descrizione_servizio") {
                // Without an owner argument, viewModel is scoped to this back-stack entry and is
                // rebuilt when the entry is left and created again.
                val model = viewModel {
                    DescrizioneServizioViewModel(context, cookies, url, servizioNoAuth, context.endpoint("sgw_webcrm_get_info_privacy"))
                }
                // The notice is null until loaded. The null-safe reads below then give empty texts
                // and keep both buttons disabled.
                val privacy = model.getState().descrizioneServizio
                // Saved across recreation, so a rotation keeps the box ticked.
                var accettata by rememberSaveable { mutableStateOf(false) }
                // both buttons wait for the checkbox and for both texts of the notice
                val abilitati = accettata && !privacy?.testoInformativa.isNullOrEmpty() && !privacy?.testoTrattamentoDati.isNullOrEmpty()
                Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.descrizione_servizio_title))
                    Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                        // The two texts are trimmed and shown one after the other, separated by a
                        // single line break.
                        Text(privacy?.testoInformativa.orEmpty().trim() + "\n" + privacy?.testoTrattamentoDati.orEmpty().trim())
                    }
                    SirioCheckbox(accettata, { accettata = it }, text = stringResource(R.string.inpsrisponde_informativa_privacy))
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, Modifier.fillMaxWidth(),
                        text = stringResource(R.string.webcrm_accesso_con_credenziali).uppercase(Locale.ROOT), enabled = abilitati) {
                        // A cookie containing "newSCCS" counts as signed in and goes straight to
                        // Home; any other cookie, including an empty one, opens the sign-in
                        // activity first.
                        if (cookies.contains("newSCCS")) nav.navigate("Home") else login.launch(Intent(context, LoginActivityV2::class.java))
                    }
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.TertiaryLight, Modifier.fillMaxWidth(),
                        text = stringResource(R.string.webcrm_accesso_senza_credenziali).uppercase(Locale.ROOT), enabled = abilitati) {
                        // Removing the notice from the back stack means Back from this home does
                        // not return to it.
                        nav.navigate("home_senza_credenziali") { popUpTo("descrizione_servizio") { inclusive = true } }
                    }
                }
            }
            composable("home_senza_credenziali") {
                Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(16.dp)) {
                    Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.ic_account_circle), null, Modifier.size(65.dp))
                        Text(stringResource(R.string.webcrm_utente_non_autenticato))
                    }
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, Modifier.fillMaxWidth(),
                        text = stringResource(R.string.webcrm_nuova_richiesta).uppercase(Locale.ROOT)) { nav.navigate("NuovaRichiesta") }
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.TertiaryLight, Modifier.fillMaxWidth(),
                        text = stringResource(R.string.webcrm_ricerca_richieste).uppercase(Locale.ROOT)) { nav.navigate("ricerca_richieste") }
                }
            }
            // Reached after the notice with a session, or through the sign-in result.
            composable("Home") {
                val model = viewModel {
                    // Unlike most models here, the second operation is a literal name and not a
                    // key of endpoint.properties.
                    HomeConCredenzialiViewModel(context, cookies, url, servizio, context.endpoint("sgw_webcrm_get_last_request"), "getWaitingRequestsNumber_BO")
                }
                val state by model.stateFlow.collectAsState()
                // Held with plain remember, so an open contacts dialog is closed again after the
                // activity is recreated.
                var contattiNonCompleti by remember { mutableStateOf(false) }
                // Called here only to create the shared user-data model while Home is shown; the
                // returned model is not used on this screen.
                datiUtente()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(stringResource(R.string.webcrm_title))
                    Text(stringResource(R.string.webcrm_visualizza_dati), Modifier.clickable { nav.navigate("dati_utente") })
                    // The session-ended text, the error and the last request are each shown only
                    // when the state carries them.
                    if (state.isSessioneUtenteTerminata) Text(stringResource(R.string.webcrm_sessione_terminata))
                    state.error?.let { Text(it) }
                    state.ultimaRichiesta?.let {
                        Text(stringResource(R.string.webcrm_ultima_richiesta))
                        Text(it.Oggetto.orEmpty())
                        Text(it.Stato.orEmpty())
                    }
                    // The waiting count is inserted into the string resource as given; an absent
                    // field becomes an empty string.
                    state.waitingRequestsNumber?.let { Text(stringResource(R.string.webcrm_in_attesa, it.WaitingRequestsNumber.orEmpty())) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, text = stringResource(R.string.webcrm_nuova_richiesta)) {
                        // the contacts the sign-in stored: an e-mail, or else both mobile and phone
                        if (!impostazioni.getString("EMAIL", "").isNullOrEmpty() ||
                            !impostazioni.getString("CELLULARE", "").isNullOrEmpty() && !impostazioni.getString("TELEFONO", "").isNullOrEmpty()
                        ) nav.navigate("NuovaRichiesta") else contattiNonCompleti = true
                    }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, text = stringResource(R.string.webcrm_storico)) { nav.navigate("Storico") }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, text = stringResource(R.string.webcrm_comunicazioni)) { nav.navigate("Comunicazioni") }
                }
                // Dismissing the alert clears the flag, which removes the dialog.
                if (contattiNonCompleti) {
                    SirioAlertDialog(stringResource(R.string.webcrm_contatti_non_completi_title), stringResource(R.string.webcrm_contatti_non_completi),
                        type = SirioDialogType.ALERT, closeContentDescription = stringResource(R.string.cd_chiudi_dialog)) { contattiNonCompleti = false }
                }
            }
            composable("Storico") {
                val model = viewModel { StoricoRichiesteViewModel(context, cookies, url, servizio, context.endpoint("sgw_webcrm_get_request_list")) }
                // The state is read through getState() on each composition rather than collected
                // as a flow.
                val state = model.getState()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(stringResource(R.string.webcrm_storico))
                    state.error?.let { Text(it) }
                    // A null list shows no rows, only the title and any error.
                    state.listaRichieste.orEmpty().forEach { r ->
                        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                            // Example: Row_Id "7" with an empty RequestType gives
                            // "Dettaglio/7/-?isAccessoConCredenziali=true". The "-" keeps the
                            // second path segment from being empty.
                            nav.navigate("Dettaglio/" + r.Row_Id.orEmpty() + "/" + r.RequestType.orEmpty().ifEmpty { "-" } + "?isAccessoConCredenziali=true")
                        }) {
                            Text(r.Oggetto.orEmpty())
                            Text(r.NumeroRichiesta.orEmpty() + " " + r.Stato.orEmpty())
                        }
                    }
                }
            }
            // Only the flag is declared, as a boolean that is false when the query omits it. The
            // two path arguments keep the default string type.
            composable("Dettaglio/{rowId}/{requestType}?isAccessoConCredenziali={isAccessoConCredenziali}", arguments = listOf(
                navArgument("isAccessoConCredenziali") { type = NavType.BoolType; defaultValue = false })) {
                val model = viewModel {
                    DettaglioRichiestaViewModel(context, createSavedStateHandle(), cookies, url, servizio, servizioNoAuth,
                        context.endpoint("sgw_webcrm_get_request_details"), context.endpoint("sgw_webcrm_send_response"),
                        context.endpoint("sgw_webcrm_get_attachment"))
                }
                // For the signed-in case the detail takes the user data from the shared model. The
                // birth date falls back to an empty string. This runs again on every
                // recomposition.
                if (model.accessoConCredenziali) {
                    model.datiUtente = datiUtente().getState().datiUtente
                    model.dataNascita = model.datiUtente?.dataNascita ?: ""
                }
                // Three callbacks: open a request's communication history, go back, and open the
                // instant-feedback screen.
                DettaglioRichiesta(model, { rowId, type -> nav.navigate("cronologia_comunicazione?rowId=$rowId&requestType=$type") },
                    { nav.popBackStack() }) { nav.navigate(InstantFeedbackScreen.FeedbackNavigation()) }
            }
            composable("Comunicazioni") {
                val model = viewModel { ComunicazioniEntrataViewModel(context, cookies, url, servizio, "getRequestListByStatus_BO") }
                val state by model.stateFlow.collectAsState()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(stringResource(R.string.webcrm_comunicazioni))
                    state.error?.let { Text(it) }
                    state.listaRichieste.orEmpty().forEach { c ->
                        Column(Modifier.padding(vertical = 8.dp).clickable {
                            // Rows without a Row_Id do nothing when tapped. The request type is
                            // always "Risposta" for incoming communications.
                            c.Row_Id?.let { nav.navigate("dettaglio_comunicazione_entrata?rowId=$it&requestType=Risposta") }
                        }) {
                            Text(c.Oggetto.orEmpty())
                            Text(c.DataOraInvio.orEmpty() + " " + c.Stato.orEmpty())
                        }
                    }
                }
            }
            // Adds the new-request destinations to this graph. They get the same session and
            // service values, the shared user-data lookup, and a key-to-address function built on
            // endpoint().
            nuovaRichiesta(nav, cookies, url, servizio, servizioNoAuth, datiUtente) { context.endpoint(it) }
            composable("dettaglio_comunicazione_entrata?rowId={rowId}&requestType={requestType}") {
                val model = viewModel {
                    // All four operations are passed as literal names.
                    ComunicazioneEntrataViewModel(context, createSavedStateHandle(), cookies, url, servizio, "getRequestDetails_BO",
                        "sendResponse_BO", "getAttachment_BO", "setMessageRead_BO")
                }
                DettaglioComunicazioneEntrata(model) { nav.popBackStack() }
            }
            composable("cronologia_comunicazione?rowId={rowId}&requestType={requestType}") {
                CronologiaComunicazioni(viewModel {
                    CronologiaComunicazioniViewModel(context, createSavedStateHandle(), cookies, url, servizio, servizioNoAuth,
                        context.endpoint("sgw_webcrm_get_comunication_history"), context.endpoint("sgw_webcrm_get_attachment"))
                })
            }
            composable("ricerca_richieste") {
                // The search works without a session, through the no-auth service. A result opens
                // the detail with the credential flag false, so the detail does not read the user
                // data.
                RicercaRichieste(viewModel { SearchBarState(context, cookies, url, servizioNoAuth, context.endpoint("sgw_webcrm_search_request")) }) { rowId, type ->
                    nav.navigate("Dettaglio/$rowId/$type?isAccessoConCredenziali=false")
                }
            }
            // Shows the same DatiUtenteViewModel instance that Home and the detail use.
            composable("dati_utente") { DatiUtenteScreen(datiUtente()) }
            composable<InstantFeedbackScreen.FeedbackNavigation> {
                // The route object is typed, and its attributo field is passed on to the feedback
                // screen. Closing it pops back to the screen that opened it.
                FeedbackScreen(it.toRoute<InstantFeedbackScreen.FeedbackNavigation>().attributo) { nav.popBackStack() }
            }
        }
    }
}
