/*
 * Builds the Compose screens of the offices service and of its booking flow as two navigation
 * graphs, each started at the route it is given. The office graph shares one remembered value, the
 * chosen office: search, saved offices and the map set it before navigating to a detail route that
 * reads it, and the detail passes the office's fields on to the hours route as path segments. The
 * booking graph hands its NavController to the booking activity, whose methods show the slot
 * calendar, the booking without sign-in and a booking's detail. Screens render view-model state
 * and start task objects for their calls.
 */
package it.inps.mobile.app.servizi.infosportellisede.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.DescrizionePrenotazioneViewModel
import app.core.OtpVerificationViewModel
import app.core.SedeDatabaseHelper
import app.core.ServiceCallTask2
import app.core.WebMeetingViewModel
import app.core.getStringOrNd
import com.google.gson.Gson
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.ParametriInfo
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione
import it.inps.mobile.app.servizi.infosportellisede.model.ComuneVO
import it.inps.mobile.app.servizi.infosportellisede.model.ContattoVO
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO
import it.inps.mobile.app.servizi.infosportellisede.model.ProvinciaVO
import it.inps.mobile.app.servizi.infosportellisede.model.Regione
import it.inps.mobile.app.servizi.infosportellisede.model.SedeRegioneVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelliSedeAlertDialog
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.presentation.ListaSportelliPrenotabiliDialog
import it.inps.mobile.app.servizi.infosportellisede.presentation.ListaSportelliPrenotabiliDialogAskAuth
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaSportelliPrenotabiliState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaInfoViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeViewModel
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseViewModel
import it.inps.mobile.app.servizi.sportellotelematico.activity.rememberDocumentPicker
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.dialog.SirioAlertDialog
import it.inps.sirio.ui.dialog.SirioDialogType
import it.inps.sirio.ui.textfield.SirioTextField
import it.inps.sirio.ui.titlebar.SirioTitleBar
import it.inps.sirio.utils.SirioIconSource
import java.util.Locale
import o.BaseActivity
import o.CreaPrenotazioneSlotTask
import o.DeleteFileTask
import o.RicercaSedeTask
import o.SediRoutes
import o.SediTask
import unnamed.Sede

/**
 * The offices service's screens (the graph of app/core NavHostBuilder, whose route contents are not
 * built): the service description, the search of the offices near the device, the detail of the
 * office chosen there or on the home map (active or not), its opening hours and counters, and its
 * news, the user's competent office, the offices of interest and the search by region.
 * [keyMap] is the first route.
 */
@Composable
fun ScreenContent(inputParams: ParametriInfo, keyMap: String) {
    // The host must be a BaseActivity; the cast throws otherwise. It gives the app version and
    // cookies for every model.
    val activity = LocalContext.current as BaseActivity
    // Passed to every screen, so navigation stays within this graph.
    val navController = rememberNavController()
    // The office of the detail screens: the home map's, or the one chosen in the search.
    val sedeScelta = remember { mutableStateOf(inputParams.sedeSceltaSullaMappa) }
    // Always the light theme, whatever the system setting.
    SirioTheme(darkTheme = false) {
        // keyMap must name one of the routes declared below.
        NavHost(navController, startDestination = keyMap) {
            composable("DescrizioneServizio") {
                // The factory runs only when the back stack entry has no model yet, so the model
                // and its loaded state survive recomposition.
                val model = viewModel {
                    DescrizioneServizioInfoViewModel(activity.applicationContext, "InfoSportelliSede", activity.getVersionApp())
                }
                DescrizioneServizioInfoScreen(model, navController)
            }
            composable("RicercaInfo") {
                val model = viewModel { RicercaInfoViewModel(activity, "", activity.getVersionApp()) }
                RicercaInfoScreen(model, navController)
            }
            composable("RicercaSede") {
                val model = viewModel { RicercaSedeViewModel(activity, "", activity.getVersionApp()) }
                // This screen writes sedeScelta before opening a detail.
                RicercaSedeScreen(model, sedeScelta, navController, activity)
            }
            composable("SediInteresse") {
                val model = viewModel { SediInteresseViewModel(activity, "", activity.getVersionApp()) }
                SediInteresseScreen(model, sedeScelta, navController, activity)
            }
            // The three path values are read by the model through the entry's SavedStateHandle.
            composable("MapsInfo/{latitudine}/{longitudine}/{vicinoA}") {
                val model = viewModel {
                    // createSavedStateHandle here reads the current back stack entry's arguments,
                    // i.e. the three path values.
                    MapsInfoViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle())
                }
                MapsInfoScreen(model, sedeScelta, navController)
            }
            // Both detail routes carry no argument and read the shared office; a null office shows
            // an empty title and no buttons.
            composable("DettaglioSedeAttiva") { DettaglioSedeScreen(sedeScelta.value, true, navController, activity) }
            composable("DettaglioSedeNonAttiva") { DettaglioSedeScreen(sedeScelta.value, false, navController, activity) }
            // Seven segments in this order; DettaglioSedeScreen builds them in the same order and
            // sends "placeholder" for an empty one.
            composable("PuntiInpsOrari/{santoPatrono}/{contattiFax}/{contattiTelefono}/{indirizzoPuntoInps}/{codiceSede}/{sportelliPrenotabili}/{idPuntoINPS}") {
                val model = viewModel {
                    PuntiInpsOrariViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle())
                }
                // The office name comes from the shared office, not from the path.
                PuntiInpsOrariScreen(model, sedeScelta.value?.denominazione, activity)
            }
            // The office code is the only argument of the news route.
            composable("NewsSede/{codiceSede}") {
                val model = viewModel {
                    NewsSedeViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle())
                }
                NewsSedeScreen(model)
            }
        }
    }
}

/**
 * The booking screens: the booking service's description, the bookings kept on the device merged
 * with those the backend holds for the user's fiscal code,
 * the counters of an office that take bookings, as the office's hours screen handed them over, the
 * SMS code step of a booking without sign-in, and a booked web meeting's page and documents.
 */
@Composable
fun ScreenContent(inputParams: ParametriPrenotazione, keyMap: String) {
    // The cast throws if the host is not a BaseActivity; after the graph is set up, the
    // NavController is handed to the booking activity on each composition, so its callbacks can
    // pop screens.
    val activity = LocalContext.current as BaseActivity
    val navController = rememberNavController()
    SirioTheme(darkTheme = false) {
        NavHost(navController, startDestination = keyMap) {
            composable("DescrizionePrenotazione") {
                // Only the context and the app version are passed; the other three are null.
                val model = viewModel { DescrizionePrenotazioneViewModel(activity.applicationContext, null, null, null, activity.getVersionApp()) }
                // Read during composition, so a new state object from the model recomposes this
                // screen.
                val state = model.getUiState()
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    SirioTitleBar(title = state.descrizioneServizio?.titolo ?: "")
                    if (state.loading) CircularProgressIndicator()
                    state.error?.let { Text(it) }
                    state.descrizioneServizio?.let { Text(it.descrizione) }
                }
            }
            composable("LeMiePrenotazioni") {
                // A cancelled booking bumps the count: the list is loaded again without it.
                val aggiornate = (activity as? PrenotazioneSportelliSedeActivity)?.prenotazioniAggiornate?.intValue ?: 0
                val model = viewModel(key = "LeMiePrenotazioni$aggiornate") { LeMiePrenotazioniViewModel(activity.applicationContext, "", activity.getVersionApp(), createSavedStateHandle()) }
                // The kept bookings merged with the backend's bookings with PIN; when the backend fails, the kept ones (older than 30 days dropped).
                val state = model.getState()
                // On error the filtered list is computed once per error value, not on each
                // recomposition.
                val tickets = if (state.error != null) remember(state.error) { model.getListaTicketFiltrata() } else state.listTicket
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SirioTitleBar(title = "Le mie prenotazioni")
                    if (state.loading) CircularProgressIndicator()
                    state.error?.let { Text(it) }
                    // The empty message waits for the load to end, so it does not flash during
                    // loading.
                    if (tickets.isEmpty() && !state.loading) Text("Nessuna prenotazione")
                    for (ticket in tickets) {
                        // A booking opens its detail.
                        val apri = Modifier.clickable { (activity as? PrenotazioneSportelliSedeActivity)?.mostraDettaglioPrenotazione(ticket) }
                        // An empty counter name becomes null and is dropped, so e.g. "Sede A" and
                        // "" give "Sede A" with no trailing " - ".
                        Text(listOfNotNull(ticket.nomeSede, ticket.nomeSportello.ifEmpty { null }).joinToString(" - "), apri)
                        // The slot date falls back to the booking date; an empty slot time is
                        // dropped, e.g. "10/05" and "" give "10/05".
                        Text(listOfNotNull(ticket.dataPrenotazioneSlot.ifEmpty { ticket.dataPrenotazione }, ticket.oraPrenotazioneSlot.ifEmpty { null }).joinToString(" "))
                    }
                }
            }
            composable("ListaSportelliPrenotabili") {
                // The user counts as signed in exactly when the cookie is not empty; a null
                // counter list becomes empty.
                val state = ListaSportelliPrenotabiliState(cookies = activity.getCookie(), idPuntoINPS = inputParams.idPuntoINPS, codiceSede = inputParams.codiceSede,
                    listaSportelli = inputParams.listaSportelliPuntiInps.orEmpty(), isAuthenticated = activity.getCookie().isNotEmpty())
                // Gets null when the host is not the booking activity, and then the booking
                // actions do nothing.
                ListaSportelliPrenotabiliScreen(state, activity as? PrenotazioneSportelliSedeActivity)
            }
            composable("VerificaOTP/{motivazionePrenotazione}/{idTipologia}/{telefonoCellulare}/{email}/{codiceFiscaleDelegante}") { entry ->
                val host = activity as PrenotazioneSportelliSedeActivity
                // "placeholder" stands for an empty segment and turns back into ""; a missing
                // argument also gives "".
                fun campo(nome: String) = entry.arguments?.getString(nome).orEmpty().let { if (it == "placeholder") "" else it }
                val model = viewModel {
                    // The unsigned booking's tax code, counter, slot, date and time are read from
                    // the activity, so they must be set there before navigating here.
                    OtpVerificationViewModel(activity, host.cfSenzaAuth, host.sportelloSenzaAuth, null, host.slotSenzaAuth, false, host.dataSenzaAuth,
                        host.slotSenzaAuth?.ora, campo("telefonoCellulare"), campo("email"), campo("telefonoCellulare"), campo("email"), activity.getVersionApp()).also {
                        // Done inside the factory, so the path values are copied into the state
                        // once per entry, not at every recomposition.
                        it.setState(it.getState().copy(motivazionePrenotazione = campo("motivazionePrenotazione"), idTipologia = campo("idTipologia"),
                            telefonoCellulare = campo("telefonoCellulare"), email = campo("email"), codiceFiscaleDelegante = campo("codiceFiscaleDelegante")))
                    }
                }
                // The activity is passed so the confirmation can pop this screen and show the
                // booking.
                VerificaOtpScreen(model, host)
            }
            composable("WebMeeting/{linkTeams}/{idGestioneSportello}/{isSportelloPoli}") { entry ->
                val linkTeams = entry.arguments?.getString("linkTeams").orEmpty()
                // Used as both ids of the documents route below.
                val idPrenotazione = entry.arguments?.getString("idGestioneSportello").orEmpty()
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(stringResource(R.string.sportellotelematico_team_notice))
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.sportellotelematico_partecipa)) {
                        // Opens the meeting link with whatever app handles ACTION_VIEW for it.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkTeams)))
                    }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.sportellotelematico_documenti)) {
                        // The same id fills both segments, mobile booking and slot booking.
                        navController.navigate("CaricaDocumentiWebMeeting/$idPrenotazione/$idPrenotazione")
                    }
                }
            }
            composable("CaricaDocumentiWebMeeting/{idPrenotazioneMobile}/{idPrenotazioneSlot}") {
                // Gets the cookie, unlike the office models, which get an empty string.
                val model = viewModel { WebMeetingViewModel(activity.applicationContext, activity.getCookie(), activity.getVersionApp(), createSavedStateHandle()) }
                CaricaDocumentiWebMeetingScreen(model, activity)
            }
        }
    }
    (activity as? PrenotazioneSportelliSedeActivity)?.navController = navController
}

/**
 * The SMS code step of the booking without sign-in: the code is asked for as the view model is
 * made (its answer shows as a message), and the code typed confirms the booking, whose detail
 * then opens.
 */
@Composable
private fun VerificaOtpScreen(model: OtpVerificationViewModel, activity: PrenotazioneSportelliSedeActivity) {
    val state = model.getState()
    // Kept across recompositions, starting empty for each new composition of this screen.
    val codice = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Codice di verifica")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // A message from the model, e.g. the outcome of the code request, shown until its own
        // actions clear it.
        state.messaggio?.let { dialog ->
            SirioAlertDialog(dialog.title, dialog.text, type = dialog.semantic, firstButtonText = stringResource(android.R.string.ok), onFirstButton = dialog.onPositive, onDismiss = dialog.onDismiss)
        }
        SirioTextField(codice.value, { codice.value = it }, label = "Codice ricevuto via SMS")
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.InfoSportelliSede_conferma)) {
            // Confirms with the code as typed; on success the code screen is popped first, then
            // the activity shows the booking with the two flags given here.
            CreaPrenotazioneSlotTask(model, activity, codice.value) { prenotazione ->
                activity.navController?.popBackStack()
                activity.onPrenotazioneReady(prenotazione, true, false)
            }.execute()
        }
    }
}

/**
 * The documents of a booked web meeting: those the officer sent, and the citizen's, which can be
 * deleted while the meeting allows it; a document picked on the device is uploaded. The lists are
 * reloaded every five seconds by the view model.
 */
@Composable
private fun CaricaDocumentiWebMeetingScreen(model: WebMeetingViewModel, activity: BaseActivity) {
    // Collected as Compose state, so each state the model emits, including the periodic reloads,
    // recomposes the screen.
    val state by model.uiStateHolder.collectAsState()
    // The picker's result, the chosen document, is uploaded at once by a task on this model.
    val scegli = rememberDocumentPicker(activity) { ServiceCallTask2(model, activity, it, false).execute() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = stringResource(R.string.sportellotelematico_sessione_online_title))
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.messaggio?.let { dialog ->
            SirioAlertDialog(dialog.title, dialog.text, type = dialog.semantic, firstButtonText = dialog.positiveButtonText, onFirstButton = dialog.onPositive, onDismiss = dialog.onDismiss)
        }
        Text(stringResource(R.string.sportellotelematico_sessione_online_tab_ricevuti))
        if (state.elencoAllegatiFunzionario.isEmpty()) Text(stringResource(R.string.sportellotelematico_sessione_online_nessun_doc))
        // Null entries of the officer's list are skipped; the citizen's list is shown as it is.
        state.elencoAllegatiFunzionario.filterNotNull().forEach { Text(it.nomeAllegato.orEmpty()) }
        Text(stringResource(R.string.sportellotelematico_sessione_online_tab_inviati))
        if (state.elencoAllegatiCittadino.isEmpty()) Text(stringResource(R.string.sportellotelematico_sessione_online_nessun_doc))
        state.elencoAllegatiCittadino.forEach { allegato ->
            Text(allegato.nomeAllegato.orEmpty())
            Text(stringResource(R.string.sportellotelematico_sessione_online_inviato_alle_title) + " " + allegato.dataCaricamento.orEmpty())
            // post-session documents follow their own flag, as the first commit's document row does
            val cancellabile = if (allegato.flagPostSessione == "1") state.operazioniPossibili?.flagCancellazionePostSessione == "1" else state.operazioniPossibili?.flagCancellazione == "1"
            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, Modifier.fillMaxWidth(), icon = SirioIconSource.Vector(Icons.Filled.Delete), enabled = cancellabile, iconContentDescription = allegato.nomeAllegato) {
                // Deletes by the attachment id; the list changes only when the model reloads.
                DeleteFileTask(model, activity, allegato.idAllegato).execute()
            }
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.sportellotelematico_sessione_online_carica_doc),
            enabled = state.operazioniPossibili?.flagInvio == "1") {
            // Any MIME type may be picked.
            scegli.launch("*/*")
        }
    }
}

/**
 * Shows the booking service's description with its loading and error state; "Prosegui" goes on to
 * the search choices whether the load succeeded or not.
 */
@Composable
private fun DescrizioneServizioInfoScreen(model: DescrizioneServizioInfoViewModel, navController: NavController) {
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = state.descrizioneServizio?.titolo ?: "")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.descrizioneServizio?.let { Text(it.descrizione) }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Prosegui") { navController.navigate("RicercaInfo") }
    }
}

/** The user's competent office and the ways to find an office; the offices near the device are searched by the map's route with vicinoA "false". */
@Composable
private fun RicercaInfoScreen(model: RicercaInfoViewModel, navController: NavController) {
    // Read from the model on each composition; the model owns loading and the competent office.
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Cerca una sede")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // Shown only once the competent office and its name have arrived.
        state.sedeDiCompetenzaVO?.denominazione?.let { Text("La tua sede di competenza: $it") }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Sedi vicino a te") {
            // Which route to open, and with what position, is decided by the model.
            model.navigateToSearch(navController)
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Cerca per regione") {
            navController.navigate("RicercaSede")
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Sedi di interesse") {
            navController.navigate("SediInteresse")
        }
    }
}

/**
 * The search by region: the region's offices are loaded, then narrowed by province and by
 * municipality to the offices by name; the one chosen is looked up by its code, and opens its
 * detail, is saved as the preferred office, or is shown on the map. Saving or opening with no
 * office chosen gives the mandatory-fields warning.
 */
@Composable
private fun RicercaSedeScreen(model: RicercaSedeViewModel, sedeScelta: MutableState<SedeVO?>, navController: NavController, activity: Activity) {
    val state = model.uiState
    // Each choice, once set, hides its list and reveals the next level: region, then province,
    // then municipality, then offices.
    val regione = remember { mutableStateOf<Regione?>(null) }
    val provincia = remember { mutableStateOf<ProvinciaVO?>(null) }
    val comune = remember { mutableStateOf<ComuneVO?>(null) }
    val sedeRegione = remember { mutableStateOf<SedeRegioneVO?>(null) }
    // Warnings live in the model's state; the dismiss action clears them, which closes the dialog.
    fun avviso(titolo: String, messaggio: String, tipo: SirioDialogType) {
        model.uiState = model.uiState.copy(alertDialog = SportelliSedeAlertDialog(titolo, messaggio, tipo) { model.uiState = model.uiState.copy(alertDialog = null) })
    }
    fun obbligatori() = avviso(activity.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede), activity.getString(R.string.InfoSportelliSede_msg_tutti_campi_obbligatori_sportelli_sede), SirioDialogType.WARNING)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "Cerca per regione")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // The confirm button and dismissal both run the dialog's own dismiss action, falling back
        // to nothing.
        state.alertDialog?.let { dialog ->
            SirioAlertDialog(dialog.title, dialog.message, type = dialog.semantic, firstButtonText = activity.getString(R.string.ok), onFirstButton = dialog.onDismiss, onDismiss = dialog.onDismiss ?: {})
        }
        Text("Regione: " + (regione.value?.nome ?: ""))
        // Regions are listed only until one is chosen; choosing starts the load of that region's
        // offices.
        if (regione.value == null) for (r in state.listaRegioni) Text(r.nome, Modifier.clickable {
            regione.value = r
            SediTask(model, activity, r).execute()
        })
        if (regione.value != null) Text("Provincia: " + (provincia.value?.nome ?: ""))
        if (regione.value != null && provincia.value == null) for (p in state.listaProvince) Text(p.nome, Modifier.clickable {
            provincia.value = p
            // the municipalities of the province's offices, each once, in order
            val comuni = model.sedi.filter { !it.comune.isNullOrEmpty() && it.provincia.equals(p.provincia, true) }
                .map { it.comune!!.uppercase(Locale.ITALIAN) }.distinct().sorted().map { ComuneVO(it) }
            // A new state copy, so the screen recomposes with the municipalities.
            model.uiState = model.uiState.copy(listaComuni = ArrayList(comuni))
        })
        if (provincia.value != null) Text("Comune: " + (comune.value?.comune ?: ""))
        if (provincia.value != null && comune.value == null) for (c in state.listaComuni) Text(c.comune, Modifier.clickable {
            comune.value = c
            // the offices of the municipality (the row labels an INPS point as one)
            val sedi = model.sedi.filter { !it.comune.isNullOrEmpty() && it.comune.equals(c.comune, true) }.map {
                SedeRegioneVO(it.denominazione!!, it.indirizzo!!, it.codiceSede, it.idPuntoINPS)
            }
            model.uiState = model.uiState.copy(listaSediRegione = ArrayList(sedi))
        })
        if (comune.value != null) for (s in state.listaSediRegione) Text(s.getStringSpinner(activity), Modifier.clickable {
            // Remembered for the save button, which needs a row as well as the looked-up office.
            sedeRegione.value = s
            // Cleared before the lookup, so until something sets it again every button below shows
            // the mandatory-fields warning.
            model.selectedSede = null
            RicercaSedeTask(model, activity, s).execute()
        })
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Accedi alla sede") {
            // With no office the lambda returns right after showing the warning.
            val sede = model.selectedSede ?: return@SirioButton obbligatori()
            sedeScelta.value = sede
            // "s" or "S" gives the active detail, anything else, null included, the inactive one.
            navController.navigate(if ("s".equals(sede.gestioneSportelli, ignoreCase = true)) "DettaglioSedeAttiva" else "DettaglioSedeNonAttiva")
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Salva come sede preferita") {
            val sede = model.selectedSede
            // Saving needs both the row chosen and the office looked up; either missing gives the
            // warning.
            if (sede != null && sedeRegione.value != null) {
                val db = SedeDatabaseHelper(activity)
                // Stored on the device under the helper's own path prefix.
                db.saveSede(sede, db.pathPrefix)
                avviso(activity.getString(R.string.InfoSportelliSede_sede_salvata_title), activity.getString(R.string.InfoSportelliSede_sede_salvata_msg), SirioDialogType.INFO)
            } else {
                obbligatori()
            }
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Cerca sulla mappa") {
            val sede = model.selectedSede ?: return@SirioButton obbligatori()
            // Missing coordinates fall back to the model's defaults; vicinoA is "true" here,
            // unlike the search near the device.
            navController.navigate(SediRoutes.buildRoute(sede.latitudine ?: model.defaultLatitude, sede.longitudine ?: model.defaultLongitude, "true"))
        }
    }
}

/**
 * The preferred office, the competent one and the last one searched, as kept on the device; one
 * chosen opens its detail (the competent one is first looked up by its code).
 */
@Composable
private fun SediInteresseScreen(model: SediInteresseViewModel, sedeScelta: MutableState<SedeVO?>, navController: NavController, activity: Activity) {
    // The detail screens show the office the view model chose, also when its lookup ends later.
    DisposableEffect(navController) {
        // Only a detail route is of interest; other destinations leave the shared office as it is.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.route?.startsWith("DettaglioSede") == true) model.selectedSede?.let { sedeScelta.value = it }
        }
        navController.addOnDestinationChangedListener(listener)
        // Removed when the screen leaves composition, so a listener of a disposed screen never
        // writes the shared office.
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Sedi di interesse")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // Each saved office has its own visibility flag; a hidden one gives no button.
        if (state.stSedePreferitaVisibility) {
            Text("Sede preferita")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = state.stSedePreferita) {
                model.openSedeDetail(state.sedePreferita, navController, activity)
            }
        }
        if (state.stSedeCompetenzaVisibility) {
            Text("Sede di competenza")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = state.stSedeCompetenza) {
                // Null asks the model for the competent office instead of a saved one.
                model.openSedeDetail(null, navController, activity)
            }
        }
        if (state.stUltimaSedeRicercataVisibility) {
            Text("Ultima sede ricercata")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = state.stUltimaSedeRicercata) {
                model.openSedeDetail(state.ultimaCercata, navController, activity)
            }
        }
    }
}

/** The offices around the point; one chosen opens its detail, active when it manages counters ("S"), as the home map does. */
@Composable
private fun MapsInfoScreen(model: MapsInfoViewModel, sedeScelta: MutableState<SedeVO?>, navController: NavController) {
    val state = model.uiState
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Sedi vicino a te")
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        // Shown alongside any list and error, not instead of them.
        if (state.erroreLocalizzazione) Text("Posizione non disponibile: attiva la localizzazione.", Modifier.padding(16.dp))
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        LazyColumn(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.listaSediSportelliSede) { sede ->
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = sede.denominazione ?: "") {
                    // Converted before navigating, because the detail screens read the shared
                    // office when composed.
                    sedeScelta.value = sedeVO(sede)
                    // Only an exact "S" gives the active detail here; the region search also
                    // accepts "s".
                    navController.navigate(if (sede.gestioneSportelli == "S") "DettaglioSedeAttiva" else "DettaglioSedeNonAttiva")
                }
            }
        }
    }
}

/** The office as the detail screens read it (the fields the home map's marker hands over). */
private fun sedeVO(sede: Sede) = SedeVO().apply {
    denominazione = sede.denominazione
    codiceSede = sede.codiceSede
    latitudine = sede.latitudineSede
    longitudine = sede.longitudineSede
    gestioneSportelli = sede.gestioneSportelli
    // A missing value becomes "", which the detail later sends as "placeholder".
    sportelliPrenotabili = sede.prenotabileDaApp.orEmpty()
    // The opening days travel as JSON; the detail parses them back when it has no list of its own.
    giorniAperturaJson = Gson().toJson(sede.giorniApertura.giorniApertura)
    // Built even without contacts, then with all three fields null.
    contatti = ContattoVO(indirizzo = sede.contatti?.indirizzo, telefono = sede.contatti?.telefono, fax = sede.contatti?.fax)
}

/** Name, address, contacts and opening days of the office; an active office leads on to its counters and news. */
@Composable
private fun DettaglioSedeScreen(sede: SedeVO?, attiva: Boolean, navController: NavController, activity: Activity) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = sede?.denominazione ?: "")
        // The contacts' address wins over the office's own; null parts are dropped, e.g. "Via A"
        // with no municipality gives "Via A".
        Text(listOfNotNull(sede?.contatti?.indirizzo ?: sede?.indirizzo, sede?.comune).joinToString(", "))
        (sede?.contatti?.telefono ?: sede?.telefono)?.let { Text("Tel. $it") }
        (sede?.contatti?.fax ?: sede?.fax)?.let { Text("Fax $it") }
        // The map hands the opening days over as JSON only.
        val giorni = sede?.getGiorniApertura() ?: sede?.giorniAperturaJson?.let { Gson().fromJson(it, Array<GiornoAperturaVO>::class.java)?.toList() }
        // No opening days, or JSON that fails to give a list, shows no hours.
        for (giorno in giorni.orEmpty()) {
            // A morning label with times gives e.g. "Lunedì 08:00-12:00"; without an opening time
            // only the label shows.
            giorno.mattina?.let { Text(listOfNotNull(it, giorno.orarioMattinaApertura?.let { o -> o + "-" + giorno.orarioMattinaChiusura }).joinToString(" ")) }
            giorno.pomeriggio?.let { Text(listOfNotNull(it, giorno.orarioPomeriggioApertura?.let { o -> o + "-" + giorno.orarioPomeriggioChiusura }).joinToString(" ")) }
        }
        // Only an active office offers hours, news and bookings; an inactive one gets the route
        // button.
        if (attiva && sede != null) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Orari e sportelli") {
                // Same order as the route's seven segments: patron saint, fax, phone, address,
                // code, bookable flag, point id.
                val args = listOf(sede.santoPatrono, sede.fax, sede.telefono, sede.indirizzo, sede.codiceSede, sede.sportelliPrenotabili, sede.idPuntoINPS)
                // Empty values become "placeholder" and others are URI-encoded, so a "/" inside a
                // value cannot split the route, e.g. "Via A 1/B" becomes "Via%20A%201%2FB".
                navController.navigate("PuntiInpsOrari/" + args.joinToString("/") { if (it.isNullOrEmpty()) "placeholder" else Uri.encode(it) })
            }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "News della sede") {
                // The office code goes into the route as it is.
                navController.navigate("NewsSede/" + sede.codiceSede)
            }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Le mie prenotazioni") {
                val intent = Intent(activity, PrenotazioneSportelliSedeActivity::class.java)
                // KEY_EXTRA_VAL 1 opens the booking activity on the user's bookings; the selected
                // service is passed through unchanged.
                intent.putExtra("KEY_EXTRA_VAL", 1)
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", activity.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO"))
                // Started for a result with request code 39, as the booking button does.
                activity.startActivityForResult(intent, 39)
            }
        } else if (sede != null) {
            // An office that is not active gives only the way to reach it, in the maps app.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Calcola percorso") {
                // Uses the office's coordinates as the route destination in a maps app.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + sede.latitudine + "," + sede.longitudine)))
            }
        }
    }
}

/** The office's counters; unless the office takes no booking from the app ("False"), the booking activity opens with them (KEY_EXTRA_VAL 2). */
@Composable
private fun PuntiInpsOrariScreen(model: PuntiInpsOrariViewModel, nomeSede: String?, activity: Activity) {
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "Orari e sportelli")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // An empty address hides the line instead of leaving a blank one.
        state.indirizzoPuntoInps?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        for (sportello in state.listaSportelli) {
            Text(sportello.denominazione)
            Text(sportello.descrizione)
        }
        // Any value but "False" in any case shows the button, null included; e.g. "True" or null
        // shows it, "false" hides it, and so does an empty counter list.
        if (!state.sportelliPrenotabili.equals("False", true) && state.listaSportelli.isNotEmpty()) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Prenota") {
                // The extra keys come from the hosting activity.
                val helper = activity as? InfoSportelliSedeActivity
                val intent = Intent(activity, PrenotazioneSportelliSedeActivity::class.java)
                // KEY_EXTRA_VAL 2 opens the booking activity on the counters of this office.
                intent.putExtra("KEY_EXTRA_VAL", 2)
                intent.putExtra("KEY_SERVIZIO_SELEZIONATO", activity.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO"))
                intent.putExtra(helper?.keyCodiceSede, state.codiceSede)
                intent.putExtra(helper?.keyNomeSede, nomeSede ?: "")
                intent.putExtra(helper?.keyIdPuntoInps, state.idPuntoINPS)
                // The counters go as JSON, the form the booking graph's counter route reads them
                // in.
                intent.putExtra(helper?.keyListaSportelliPuntiInps, Gson().toJson(state.listaSportelli))
                activity.startActivityForResult(intent, 39)
            }
        }
    }
}

/**
 * Lists the office's news as plain text lines under its loading and error state.
 */
@Composable
private fun NewsSedeScreen(model: NewsSedeViewModel) {
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SirioTitleBar(title = "News della sede")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        for (news in state.listaNews) Text(news)
    }
}

/**
 * The office's counters (the first commit's SportelliPrenotabiliScreen and its actions): a counter
 * that takes bookings only on slots asks to confirm the booking, then whether to book signed in (the
 * slot calendar, after the sign-in when there is no session) or without signing in (the tax code
 * step); the web meeting counter of digital identities' delegations skips the question. Any other
 * counter tells that it takes no booking (first reception at the office).
 */
@Composable
private fun ListaSportelliPrenotabiliScreen(state: ListaSportelliPrenotabiliState, activity: PrenotazioneSportelliSedeActivity?) {
    val context = LocalContext.current
    // At most one of the two dialogs is shown at a time: each action clears the other before
    // setting its own.
    val dialogState = remember { mutableStateOf<ListaSportelliPrenotabiliDialog?>(null) }
    val askAuthState = remember { mutableStateOf<ListaSportelliPrenotabiliDialogAskAuth?>(null) }
    // AuthenticatedBookingAction keeps the counter chosen before the sign-in; back signed in, its calendar
    val scelto = remember { mutableStateOf<SportelloSedeVO?>(null) }
    val loginLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK opens the calendar; a cancelled sign-in leaves the list as it was.
        if (it.resultCode == Activity.RESULT_OK) scelto.value?.let { sportello -> activity?.mostraCalendarioSlot(sportello) }
    }
    val ok = stringResource(android.R.string.ok)
    // the session as it is now
    fun autenticato() = activity?.getCookie()?.isNotEmpty() ?: state.isAuthenticated
    // AuthenticatedBookingAction: signed in, the calendar; otherwise the sign-in
    fun conAuth(sportello: SportelloSedeVO) {
        askAuthState.value = null
        scelto.value = sportello
        // Signed in, the slot calendar opens at once; otherwise the sign-in screen opens and the
        // result above continues.
        if (autenticato()) activity?.mostraCalendarioSlot(sportello) else loginLauncher.launch(Intent(context, LoginActivityV2::class.java))
    }
    // BookingAction
    fun prenota(sportello: SportelloSedeVO) {
        // A counter whose name contains this text, in any case, skips the signed-in or not
        // question and goes straight to the signed-in path.
        if (sportello.denominazione.contains(context.getString(R.string.infosportellisede_deleghe_identita_digitali_webmeeting), ignoreCase = true)) {
            dialogState.value = null
            conAuth(sportello)
        } else {
            dialogState.value = null
            // The first action books signed in, the second without signing in, through the
            // activity.
            askAuthState.value = ListaSportelliPrenotabiliDialogAskAuth(context.getString(R.string.InfoSportelliSede_msgprenotazione), { conAuth(sportello) }) {
                // NoAuthBookingAction
                askAuthState.value = null
                activity?.mostraPrenotaSenzaAuth(sportello)
            }
        }
    }
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Sportelli prenotabili")
        // The list is hidden while loading; the spinner shows below the dialogs instead.
        if (!state.loading) LazyColumn(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.listaSportelli) { sportello ->
                // SportelloSelectionAction
                Text(sportello.denominazione, Modifier.clickable {
                    // The office name is stamped on the counter before any dialog, so later steps
                    // carry it.
                    sportello.nomeSede = activity?.nomeSede ?: ""
                    // Slot-only counters get a confirmation whose OK starts the booking; the
                    // others get a message with no action.
                    dialogState.value = if (sportello.soloSuSlot) {
                        ListaSportelliPrenotabiliDialog(sportello.denominazione, getStringOrNd(null, sportello.descrizione).trim()) { prenota(sportello) }
                    } else {
                        ListaSportelliPrenotabiliDialog("", sportello.denominazione + "\n\n" + context.getString(R.string.infosportellisede_msg_primaaccoglienza))
                    }
                })
                Text(sportello.descrizione)
            }
        }
        dialogState.value?.let { dialog ->
            // DialogPositiveAction: without a positive action the button only closes the dialog
            SirioAlertDialog(dialog.titolo, dialog.messaggio, type = SirioDialogType.INFO, firstButtonText = ok,
                onFirstButton = { dialog.onPositive?.invoke() ?: run { dialogState.value = null } }, onDismiss = { dialogState.value = null })
        }
        askAuthState.value?.let { askAuth ->
            SirioAlertDialog("", askAuth.testo, type = SirioDialogType.INFO, firstButtonText = stringResource(R.string.InfoSportelliSede_CON_AUTENTICAZIONE_sportelli_sede),
                secondButtonText = stringResource(R.string.InfoSportelliSede_SENZA_AUTENTICAZIONE_sportelli_sede),
                onFirstButton = askAuth.onConAuth, onSecondButton = askAuth.onSenzaAuth, onDismiss = { askAuthState.value = null })
        }
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        // Errors show under the list, without hiding it.
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
    }
}
