package it.inps.mobile.app.servizi.webcrm.activity

import android.content.Context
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
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.toRoute
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.core.ComunicazioneEntrataViewModel
import app.core.SearchBarState
import app.core.PreferencesHelper
import common.SendRequestTask
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import it.inps.mobile.app.servizi.webcrm.model.Riepilogo
import it.inps.mobile.app.servizi.webcrm.model.Topic
import it.inps.mobile.app.servizi.webcrm.viewmodel.ComunicazioniEntrataViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.HomeConCredenzialiViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaRiepilogoViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.StoricoRichiesteViewModel
import it.inps.servizi.instantfeedback.navigation.InstantFeedbackScreen
import it.inps.servizi.instantfeedback.ui.FeedbackScreen
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import java.util.Locale
import java.util.Properties

private fun Context.endpoint(key: String): String = try {
    openFileInput("endpoint.properties").use { Properties().apply { load(it) } }.getProperty(key) ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Contact requests: the signed-in home (last request, requests waiting for the citizen), the home
 * without a session (a new request, the search of a request), the requests' history and detail,
 * the communications received, and a new request (its steps: WebCRMNuovaRichiesta.kt).
 */
@Composable
fun WebCRMScreen() {
    val context = LocalContext.current
    val cookies = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "").orEmpty()
    val url = context.endpoint("endpoint_service_gateway")
    val servizio = context.endpoint("sgw_servizio_webcrm")
    val servizioNoAuth = context.endpoint("sgw_servizio_webcrm_noauth")
    val nav = rememberNavController()
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val datiUtente: @Composable () -> DatiUtenteViewModel = { viewModel(owner) { DatiUtenteViewModel(context, cookies, url, servizio, context.endpoint("sgw_webcrm_get_customer_data")) } }
    SirioTheme {
        NavHost(nav, startDestination = if (cookies.isEmpty()) "home_senza_credenziali" else "Home") {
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
            composable("Home") {
                val model = viewModel {
                    HomeConCredenzialiViewModel(context, cookies, url, servizio, context.endpoint("sgw_webcrm_get_last_request"), "getWaitingRequestsNumber_BO")
                }
                val state by model.stateFlow.collectAsState()
                datiUtente()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(stringResource(R.string.webcrm_title))
                    Text(stringResource(R.string.webcrm_visualizza_dati), Modifier.clickable { nav.navigate("dati_utente") })
                    if (state.isSessioneUtenteTerminata) Text(stringResource(R.string.webcrm_sessione_terminata))
                    state.error?.let { Text(it) }
                    state.ultimaRichiesta?.let {
                        Text(stringResource(R.string.webcrm_ultima_richiesta))
                        Text(it.Oggetto.orEmpty())
                        Text(it.Stato.orEmpty())
                    }
                    state.waitingRequestsNumber?.let { Text(stringResource(R.string.webcrm_in_attesa, it.WaitingRequestsNumber.orEmpty())) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, text = stringResource(R.string.webcrm_nuova_richiesta)) { nav.navigate("NuovaRichiesta") }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, text = stringResource(R.string.webcrm_storico)) { nav.navigate("Storico") }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, text = stringResource(R.string.webcrm_comunicazioni)) { nav.navigate("Comunicazioni") }
                }
            }
            composable("Storico") {
                val model = viewModel { StoricoRichiesteViewModel(context, cookies, url, servizio, context.endpoint("sgw_webcrm_get_request_list")) }
                val state = model.getState()
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(stringResource(R.string.webcrm_storico))
                    state.error?.let { Text(it) }
                    state.listaRichieste.orEmpty().forEach { r ->
                        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                            nav.navigate("Dettaglio/" + r.Row_Id.orEmpty() + "/" + r.RequestType.orEmpty().ifEmpty { "-" })
                        }) {
                            Text(r.Oggetto.orEmpty())
                            Text(r.NumeroRichiesta.orEmpty() + " " + r.Stato.orEmpty())
                        }
                    }
                }
            }
            composable("Dettaglio/{rowId}/{requestType}?isAccessoConCredenziali={isAccessoConCredenziali}", arguments = listOf(
                navArgument("isAccessoConCredenziali") { type = NavType.BoolType; defaultValue = true })) {
                val model = viewModel {
                    DettaglioRichiestaViewModel(context, createSavedStateHandle(), cookies, url, servizio, servizioNoAuth,
                        context.endpoint("sgw_webcrm_get_request_details"), context.endpoint("sgw_webcrm_send_response"),
                        context.endpoint("sgw_webcrm_get_attachment"))
                }
                model.datiUtente = datiUtente().getState().datiUtente
                model.dataNascita = model.datiUtente?.dataNascita ?: ""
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
                            c.Row_Id?.let { nav.navigate("dettaglio_comunicazione_entrata?rowId=$it&requestType=Risposta") }
                        }) {
                            Text(c.Oggetto.orEmpty())
                            Text(c.DataOraInvio.orEmpty() + " " + c.Stato.orEmpty())
                        }
                    }
                }
            }
            nuovaRichiesta(nav, cookies, url, servizio, servizioNoAuth, datiUtente) { context.endpoint(it) }
            composable("dettaglio_comunicazione_entrata?rowId={rowId}&requestType={requestType}") {
                val model = viewModel {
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
                RicercaRichieste(viewModel { SearchBarState(context, cookies, url, servizioNoAuth, context.endpoint("sgw_webcrm_search_request")) }) { rowId, type ->
                    nav.navigate("Dettaglio/$rowId/$type?isAccessoConCredenziali=false")
                }
            }
            composable("dati_utente") { DatiUtenteScreen(datiUtente()) }
            composable<InstantFeedbackScreen.FeedbackNavigation> {
                FeedbackScreen(it.toRoute<InstantFeedbackScreen.FeedbackNavigation>().attributo) { nav.popBackStack() }
            }
        }
    }
}
