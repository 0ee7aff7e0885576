/*
 * Draws the home tab in Compose from a HomeViewModel and the "Impostazioni" preferences, and loads
 * the services catalogue that the tab filters. HomeScreen runs the Home composable inside the
 * caller's composer; Home reads the sign-in state and name from preferences and reads them again
 * on every resume. Signed out, it lists two public services; signed in, it sends each saved home
 * service through HomeServiceCard, which picks the date, description, enablement and tap action by
 * service code and passes them to the shared ServiceCard. The pdfFlag and pdfCode states are
 * created in Home and shared with every card, so one confirmation dialog serves all quick-download
 * cards and then launches DownloadJob. loadServiceList parses the catalogue XML from a raw
 * resource or a downloaded file and returns an empty list on any failure.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import it.inps.mobile.app.home.activity.InpsTiConsigliaActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.home.viewmodel.ServiziHomeListType
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import java.io.InputStreamReader
import java.util.Locale
import javax.xml.parsers.SAXParserFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.xml.sax.InputSource

/**
 * The home tab, drawn as the first commit's home body (ComposeScreenLambda3, kind 0) draws it: the
 * greeting (with the user's name when signed in) and the web-meeting button, the personal-area
 * link, the services (signed out: Pensami and AssegnoUnico; signed in: the home services with
 * the quick downloads and the settings entry), the offices button and the domestic-work banner.
 */
object ColorResources {

    /**
     * A composable lambda with no parameters is called as a function of the composer and the
     * changed bits, so the cast lets the caller's composer and flags pass straight through to
     * Home.
     */
    fun HomeScreen(vm: HomeViewModel, onPersonalize: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Home(vm, onPersonalize) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Home(vm: HomeViewModel, onPersonalize: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The same preferences file that ClearUserPinCoroutine edits; the values read below come
        // from it on every composition of Home.
        val preferences = PreferencesHelper.getPreferences(context, "Impostazioni")
        // Signed in while the session cookie is held; the name is the first of KEY_DATI_UTENTE
        // ("nome;cognome"). Both are read again each time the home comes back (sign-in, logout).
        val loggedIn = remember { mutableStateOf(preferences.getString("KEY_COOKIE", "")?.contains("newSCCS") == true) }
        // substringBefore returns the whole string when there is no ';', so "MARIO" alone stays
        // "MARIO", "MARIO;ROSSI" gives "MARIO", and a missing key gives "".
        val userName = remember { mutableStateOf(preferences.getString("KEY_DATI_UTENTE", "").orEmpty().substringBefore(';')) }
        // Keyed on Unit, so the effect never restarts for a key change; its body runs on every
        // resume. signingIn is taken before the refresh, so only a false-to-true change asks
        // again: built signed out, back from LoginActivityV2 with a cookie containing "newSCCS",
        // the flag is asked once, while a later resume with the session still held asks nothing.
        LifecycleResumeEffect(Unit) {
            val signingIn = !loggedIn.value
            loggedIn.value = preferences.getString("KEY_COOKIE", "")?.contains("newSCCS") == true
            userName.value = preferences.getString("KEY_DATI_UTENTE", "").orEmpty().substringBefore(';')
            // Signed in since the home was built: the web-meeting flag is asked again.
            if (signingIn && loggedIn.value) vm.hasWebMeetingState.ask()
            // The API needs a pause/dispose block; nothing started here has to be undone.
            onPauseOrDispose { }
        }
        val hasWebMeeting by vm.hasWebMeetingState.collectAsState()
        val homeState by vm.viewState.collectAsState()
        // The empty onDismissRequest keeps back and outside taps from closing the spinner, so it
        // stays until the view model clears isLoading.
        if (homeState.isLoading) {
            Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
        }
        val error = homeState.error
        if (error != null) {
            // Used by both dismissal and Ok: clearing error in the state removes the dialog on the
            // next recomposition.
            val close = { vm.viewState.update { it.copy(error = null) } }
            AlertDialog(
                onDismissRequest = close,
                title = { Text(stringResource(R.string.attenzione)) },
                text = { Text(error) },
                confirmButton = { TextButton(onClick = close) { Text(stringResource(R.string.ok)) } },
            )
        }
        // Set by a quick-download card's tap: the flag shows the PDF notice below and the code
        // says which card asked for it.
        val pdfFlag = remember { mutableStateOf(false) }
        val pdfCode = remember { mutableStateOf("") }
        // Ok lowers the flag before launching, so the dialog goes away at once while DownloadJob
        // runs on Dispatchers.Default in the composition's scope, which is cancelled if Home
        // leaves composition. DownloadJob receives the state object itself, not the code string.
        if (pdfFlag.value) {
            AlertDialog(
                onDismissRequest = { pdfFlag.value = false },
                title = { Text(stringResource(R.string.attenzione)) },
                text = { Text(stringResource(R.string.message_pdf_short)) },
                confirmButton = {
                    TextButton(onClick = {
                        pdfFlag.value = false
                        scope.launch(Dispatchers.Default) { DownloadJob(vm, context, pdfCode) }
                    }) { Text(stringResource(R.string.ok)) }
                },
                dismissButton = { TextButton(onClick = { pdfFlag.value = false }) { Text(stringResource(R.string.annulla)) } },
            )
        }
        // The whole tab scrolls as one column; the header column below carries the
        // primaryContainer background.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(
                Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Spacer(Modifier.height(16.dp))
                Row(Modifier.fillMaxWidth()) {
                    // Signed in, the name goes on a second line in bold; signed out, only the
                    // greeting string is shown.
                    val greeting = buildAnnotatedString {
                        append(stringResource(R.string.home_ciao))
                        if (loggedIn.value) {
                            // Shows the user's name with only its first letter in upper case
                            val name = userName.value.lowercase(Locale.ROOT).replaceFirstChar { it.uppercaseChar() }
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("\n" + name) }
                        }
                    }
                    Text(greeting, Modifier.weight(1f), fontSize = 32.sp)
                    // Only with a session and a web meeting booked.
                    if (loggedIn.value && hasWebMeeting) {
                        // The icon is composed only while both values hold, so losing the session
                        // or the meeting flag hides it on the next recomposition.
                        IconButton(onClick = { NavigationAction(context, 8).invoke() }) {
                            Icon(Icons.Filled.DateRange, stringResource(R.string.home_web_meeting))
                        }
                    }
                }
                // Signed out, 40dp separate the greeting from the personal-area block; signed in,
                // the spacer is zero high.
                Spacer(Modifier.height(if (!loggedIn.value) 40.dp else 0.dp))
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.home_area_personale_label), style = MaterialTheme.typography.bodyMedium)
                    // The click reads loggedIn.value when tapped, so it follows the state
                    // refreshed by the resume effect.
                    Row(
                        Modifier.clickable { openAreaPersonale(context, loggedIn.value) },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(stringResource(R.string.area_personale), color = MaterialTheme.colorScheme.primary)
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                if (!loggedIn.value) {
                    // Without login only these services are offered
                    val publicServices = remember { vm.loadServiceList().filter { it.codice == "Pensami" || it.codice == "AssegnoUnico" } }
                    for (servizio in publicServices) {
                        // Signed out, a tap on the card opens its service as "Apri" does.
                        val open = { ServiceLauncher(22).routeService(servizio, context as Activity, "", null) }
                        // Signed-out cards have no date, are never outlined, always allow opening,
                        // and the tap and "Apri" do the same thing.
                        ServiceCard(servizio.nome, null, "", servizio.descrizione, false, open, true, open)
                    }
                } else {
                    // Called on every recomposition, but its value only counts the first time,
                    // since homeServices below is remembered without keys.
                    val firstRun = NavigationAction(context, 6).invoke() as Boolean
                    // The saved list is read once while this branch stays composed; changes to
                    // "servizi_home" made meanwhile show only after the branch is composed again.
                    val homeServices = remember { homeServices(context, vm, firstRun, loggedIn.value) }
                    // One selection for every card, as kind 0 keeps it.
                    val expanded = remember { mutableStateOf(false) }
                    for (servizio in homeServices) {
                        HomeServiceCard(servizio, vm, context, onPersonalize, pdfFlag, pdfCode, expanded)
                    }
                }
            }
            // The offices card is always shown, with or without a session.
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { NavigationAction(context, 9).invoke() }) {
                Text(stringResource(R.string.sportellisede_button_text_1), Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.sportellisede_button_text_2), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(Modifier.height(16.dp))
            // Read once and used both as the banner's title and as the argument of the formatted
            // banner text.
            val lavoroDomestico = stringResource(R.string.nome_lavoro_domestico)
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { openLavoroDomestico(context, loggedIn.value) }) {
                Text(lavoroDomestico, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.home_banner_nuovo_servizio, lavoroDomestico), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    /** The personal area: the recommended services with a session, the sign-in otherwise. */
    private fun openAreaPersonale(context: android.content.Context, loggedIn: Boolean) {
        if (loggedIn) {
            context.startActivity(Intent(context, InpsTiConsigliaActivity::class.java))
        } else {
            context.startActivity(Intent(context, LoginActivityV2::class.java))
        }
    }

    /** The domestic-work banner: the sign-in without a session, the LavoroDomestico service with one. */
    private fun openLavoroDomestico(context: android.content.Context, loggedIn: Boolean) {
        if (!loggedIn) {
            context.startActivity(Intent(context, LoginActivityV2::class.java))
        } else {
            val servizio = Servizio(codice = "LavoroDomestico", isAuthRequired = true)
            // Only the code and the auth flag are set; every other Servizio field keeps its
            // default.
            ServiceLauncher.routeService(ServiceLauncher(22), servizio, context as Activity, "", null, false, null, 112)
        }
    }

    /**
     * The home services: those the user saved ("servizi_home") or, on the first run with none
     * saved, the three defaults, saved then; with a session, the settings entry last (not saved).
     */
    private fun homeServices(context: android.content.Context, homeViewModel: HomeViewModel, firstRun: Boolean, loggedIn: Boolean): List<Servizio> {
        val jsonString = PreferenceManager.getDefaultSharedPreferences(context).getString("servizi_home", "")
        // Gson returns null for an empty string, so a missing key ("" by default) falls back to a
        // new mutable list, which later steps can add to.
        val serviziSalvati: MutableList<Servizio> = Gson().fromJson<MutableList<Servizio>?>(jsonString, ServiziHomeListType().type) ?: mutableListOf()
        // Defaults are added only when nothing is saved and firstRun holds: a user who later
        // empties the list gets back an empty list, plus the settings entry when signed in. The
        // non-short-circuit and evaluates both sides, which does not change the result.
        if (serviziSalvati.isEmpty() and firstRun) {
            val defaultServizi = homeViewModel.loadServiceList().filter {
                it.codice == "PagamentiECedolini" || it.codice == "StatoDomanda" || it.codice == "EstrattoConto"
            }
            // Saving the defaults makes later runs read them from "servizi_home" even when
            // firstRun is false.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("servizi_home", Gson().toJson(defaultServizi)).apply()
            serviziSalvati.addAll(defaultServizi)
        }
        if (loggedIn) {
            // Added after the save, so the settings entry is never stored; its code "impostazioni"
            // is what HomeServiceCard checks for.
            serviziSalvati.add(Servizio(context.getString(R.string.impostazioni), "impostazioni", descrizione = context.getString(R.string.personalizza_home_modifica_desc)))
        }
        return serviziSalvati
    }

    /** Codes whose card downloads the latest document (after the PDF notice) besides opening the service. */
    private val DOWNLOADS = listOf("CertificazioneUnica", "EstrattoConto", "ISEE", "ObisM")

    /**
     * A home card as kind 0 draws it: the last-update date and, for the five summary codes, the text
     * their loader (statusFetch) gives, "Caricamento..." until it comes; a tap selects the card (a
     * quick-download card asks for its PDF instead) and "Apri" opens the service with what the loader
     * kept for it, while the state lets it open.
     */
    @Composable
    private fun HomeServiceCard(
        servizio: Servizio,
        homeViewModel: HomeViewModel,
        context: android.content.Context,
        onPersonalize: () -> Unit,
        pdfFlag: MutableState<Boolean>,
        pdfCode: MutableState<String>,
        expanded: MutableState<Boolean>,
    ) {
        val isSettings = servizio.codice == "impostazioni"
        val homeState by homeViewModel.viewState.collectAsState()
        // Only the five summary codes have a date in the state; for any other code the result is
        // "", which ServiceCard hides as blank.
        val lastUpdate = when (servizio.codice) {
            "StatoDomanda" -> homeState.dataStatoDomanda
            "EventiConguagli" -> homeState.dataCip
            "PagamentiECedolini" -> homeState.dataPagamenti
            "EsitiDomandeNaspi" -> homeState.dataNaspi
            "CassettaPostale" -> homeState.dataCassettaPostale
            else -> ""
        }
        // The ISEE text takes today's date as day/month/year, formatted again at each
        // recomposition. Any code not listed, the settings card excepted, gets null and shows no
        // description.
        val description = if (isSettings) servizio.descrizione else when (servizio.codice) {
            "EstrattoConto" -> "Scarica PDF"
            "ISEE" -> "Stampa (PDF) l'ultima attestazione valida alla data " +
                java.text.SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(java.util.Calendar.getInstance().time) + " del soggetto"
            "ObisM" -> "Scarica certificato"
            "CertificazioneUnica" -> "Scarica ultimo certificato"
            "StatoDomanda", "EventiConguagli", "PagamentiECedolini", "EsitiDomandeNaspi", "CassettaPostale" -> {
                // the summary text is loaded once per service code and its flow cached in the view model
                val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
                // Cached per code in the view model's map and started eagerly in viewModelScope,
                // so the fetch runs once, keeps going when the card leaves composition, and shows
                // "Caricamento..." until statusFetch emits. The cookie is read when the flow is
                // created; while the flow stays cached, a later cookie change does not fetch
                // again.
                val descriptionFlow = homeViewModel.descriptionFlows.getOrPut(servizio.codice) {
                    flow { statusFetch(servizio.codice, homeViewModel, cookie) }
                        .stateIn(homeViewModel.viewModelScope, SharingStarted.Eagerly, "Caricamento...")
                }
                // Collected only while the lifecycle is at least STARTED; the shared state still
                // holds the last value in between.
                descriptionFlow.collectAsStateWithLifecycle().value
            }
            else -> null
        }
        // Only the summary codes can be disabled by the state; every other card can always open.
        val canOpen = when (servizio.codice) {
            "StatoDomanda" -> homeState.canOpenStatoDomanda
            "EventiConguagli" -> homeState.canOpenEventiConguagli
            "PagamentiECedolini" -> homeState.canOpenPagamentiECedolini
            "EsitiDomandeNaspi" -> homeState.canOpenEsitiDomandeNaspi
            "CassettaPostale" -> homeState.canOpenCassettaPostale
            else -> true
        }
        // The tracking call is launched on the IO dispatcher and not awaited, so it runs for every
        // open, settings included, and does not delay navigation.
        val onOpen = {
            homeViewModel.viewModelScope.launch(Dispatchers.IO) { sendHomeSectionPiwik(servizio.codice) }
            // "impostazioni" opens the home's personalisation instead of a service.
            if (isSettings) {
                onPersonalize()
            } else {
                // What the card's loader kept: the service opens on it (extra_data).
                val idTransazione = when (servizio.codice) {
                    "CassettaPostale" -> homeViewModel.cassettaPostaleParam
                    "EsitiDomandeNaspi" -> homeViewModel.esitiDomandeNaspiParam
                    "PagamentiECedolini" -> homeViewModel.pagamentiECedoliniParam
                    "EventiConguagli" -> homeViewModel.eventiConguagliParam
                    "StatoDomanda" -> homeViewModel.statoDomandaPrefix + "|" + homeViewModel.statoDomandaSuffix
                    else -> ""
                }
                // For StatoDomanda the two kept parts are joined with '|', so "A" and "B" give
                // "A|B"; codes without a kept value pass "".
                ServiceLauncher.routeService(ServiceLauncher(22), servizio, context as Activity, "", null, true, idTransazione, 16)
            }
        }
        // Settings and quick-download cards show as selected; the others follow the shared
        // selection. The settings card (kind 0's settingsItem) opens when tapped.
        val selectable = !isSettings && servizio.codice !in DOWNLOADS
        // For example, tapping "StatoDomanda" flips the selection shared by every selectable card,
        // so all of them are outlined or cleared together; "impostazioni" opens the
        // personalisation; "ISEE" sets pdfFlag and pdfCode to "ISEE", so Home shows the PDF
        // notice.
        val onClick: () -> Unit = when {
            selectable -> { { expanded.value = !expanded.value } }
            isSettings -> { { onOpen() } }
            else -> { { pdfFlag.value = true; pdfCode.value = servizio.codice } }
        }
        // Non-selectable cards are always drawn as selected; the trailing lambda becomes the
        // "Apri" action.
        ServiceCard(servizio.nome, if (isSettings) Icons.Filled.Settings else null, lastUpdate, description, !selectable || expanded.value, onClick, canOpen) { onOpen() }
    }

    @Composable
    private fun ServiceCard(
        name: String?,
        icon: androidx.compose.ui.graphics.vector.ImageVector?,
        lastUpdate: String,
        description: String?,
        selected: Boolean,
        onClick: () -> Unit,
        canOpen: Boolean,
        onOpen: () -> Unit,
    ) {
        // The border is drawn only when the card is selected, while the selectable modifier gives
        // the whole card both the click and the selected state.
        val border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
        Card(Modifier.fillMaxWidth().selectable(selected, onClick = onClick), border = border) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (icon != null) Icon(icon, null)
                    Text(name ?: "", style = MaterialTheme.typography.titleMedium)
                }
                // The date is hidden when blank and the description when null or empty; "Apri"
                // stays visible but is disabled while canOpen is false.
                if (lastUpdate.isNotBlank()) Text(lastUpdate, style = MaterialTheme.typography.labelMedium)
                if (!description.isNullOrEmpty()) Text(description, style = MaterialTheme.typography.bodyMedium)
                OutlinedButton(onClick = onOpen, enabled = canOpen) { Text(stringResource(R.string.apri)) }
            }
        }
    }
}

/**
 * The services catalogue: the bundled list or the downloaded listaServizi.xml, as the boolean
 * resource says.
 */
internal fun HomeViewModel.loadServiceList(): List<Servizio> {
    // Any exception, from a missing downloaded file to a parse error, ends in an empty list, so
    // the public services and the first-run defaults built from it also come out empty.
    return try {
        // A boolean resource picks the source: true opens the bundled raw list, false the file
        // saved as "listaServizi.xml" in app storage.
        val inputStream = if (context.resources.getBoolean(R.bool.lista_servizi_internal)) {
            Log.d("ServiziViewModel", "Apertura lista servizi locale")
            context.resources.openRawResource(R.raw.lista_servizi)
        } else {
            Log.d("ServiziViewModel", "Apertura lista servizi remota")
            context.openFileInput("listaServizi.xml")
        }
        // The reader uses the platform's default charset to decode the stream.
        val inputSource = InputSource(InputStreamReader(inputStream))
        val factory = SAXParserFactory.newInstance()
        val parser = factory.newSAXParser().xmlReader
        // External entities are not needed by the list; readers without these features keep their defaults
        try {
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false)
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (ignored: Exception) {
        }
        val xmlHandler = ServiceXmlHandler2()
        parser.setContentHandler(xmlHandler)
        // use closes the stream after parsing, also when the parser throws.
        inputStream.use { parser.parse(inputSource) }
        // The handler's collected services are copied into a new list before being returned.
        xmlHandler.services.toList()
    } catch (exception: Exception) {
        emptyList()
    }
}
