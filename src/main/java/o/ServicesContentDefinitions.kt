/*
 * Provides the Compose screens of the domestic-work service: a navigation graph whose "home" hub
 * leads to the registration flow, the registration applications, and the lists of employment
 * relationships to terminate, un-terminate, change or suspend. Most screens shown build their own
 * view model through a small factory, passing the session cookie, the gateway address, the app
 * version and the service and method names read from endpoint.properties, then draw that model's
 * state. Screens pass data through route arguments and, in the registration flow, through one
 * draft held by the nav host.
 */
package o

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.PreferencesHelper
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.LavoratoriDomesticiHomeViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneDettaglioViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneElencoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elendodomandeiscrizione.LavoratoriDomesticiElencoDomandeIscrizioneViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.material3.OutlinedTextField
import androidx.lifecycle.createSavedStateHandle
import common.AnnullaCessazioneDettaglioArgs
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneElencoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elendodomandeiscrizione.LavoratoriDomesticiDomandaIscrizioneViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiBenvenutoIscrizioneViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneRiepilogoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDSospensioneRapportoElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDSospensioneRapportoElencoViewModel
import android.net.Uri
import com.google.gson.Gson
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoElencoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoElencoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoQuestionarioViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoSceltaTipoVariazioneViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.titlebar.SirioTitleBar
import java.util.Properties

/**
 * The screens of the Lavoro domestico service (LavoratoriDomesticiActivity): the hub with the
 * employer's name and the domestic-work services, and the list of registration applications with
 * their receipts. The view models get the gateway address and the Servizio/Metodo names from
 * endpoint.properties.
 */
object ServicesContentDefinitions {
    /**
     * The default content wraps the whole graph in the theme, so every screen below inherits its
     * styling.
     */
    @JvmField
    val defaultContent: @Composable () -> Unit = { SirioTheme { LavoratoriDomesticiNavHost() } }

    /**
     * Handed as the app version to each gateway view model built in this file; the home view model
     * does not receive it.
     */
    const val APP_VERSION = "4.1.3"

    /** The value of a key of endpoint.properties, "" when the file or the key is missing. */
    @JvmStatic
    fun endpoint(context: Context, key: String): String = try {
        // The file is opened and parsed again on each call, with no caching, and `use` closes the
        // stream; any failure, such as a missing file, becomes "". For example,
        // ElencoDomandeIscrizione asks for four keys, so its factory loads the file four times.
        context.openFileInput("endpoint.properties").use { Properties().apply { load(it) } }.getProperty(key, "")
    } catch (e: Exception) {
        ""
    }

    /** The session cookie kept at sign-in. */
    @JvmStatic
    fun cookie(context: Context): String =
        PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
}

/**
 * Ignores the requested class and returns whatever the lambda builds. The unchecked cast holds
 * only while each call site's declared model type matches the class its lambda constructs; a
 * mismatch would fail with ClassCastException where the model is used. viewModel() calls the
 * lambda only when its store has no model yet, so the constructor arguments are read once per
 * store entry.
 */
private fun <T : ViewModel> factory(create: () -> T) = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
}

/**
 * Holds the service's navigation graph and the registration draft shared by the registration
 * screens. The draft is kept with plain remember, so it lasts only as long as this composition.
 */
@Composable
private fun LavoratoriDomesticiNavHost() {
    // Each composable destination below gets its own back stack entry, and view models created
    // inside it through viewModel() are scoped to that entry.
    val navController = rememberNavController()
    // the draft chosen on the welcome screen, handed to the summary
    val bozza = remember { androidx.compose.runtime.mutableStateOf<Lavoratore?>(null) }
    // Routes with {name} segments carry their value as a path string; screens read it with
    // getString and fall back to "", or to 0 for the Long ids, when it is missing or not a number.
    // For example, "cessazioneDettaglio/abc" yields rdl 0.
    NavHost(navController, startDestination = "home") {
        // The welcome screen has two exits: compiling starts a new draft at the worker step, while
        // choosing an existing draft stores it in bozza and jumps straight to the summary.
        composable("iscrizioneBenvenuto") { IscrizioneBenvenuto({ navController.navigate("iscrizioneLavoratore") }) { bozza.value = it; navController.navigate("iscrizioneRiepilogo") } }
        // The summary reads whatever draft bozza holds when it is composed; after sending, it
        // opens the receipt with the returned application number as the path segment.
        composable("iscrizioneRiepilogo") { IscrizioneRiepilogo(bozza.value) { navController.navigate("iscrizioneRicevuta/" + it) } }
        // The first step receives no draft and produces one. The next steps form a fixed chain,
        // permesso through dichiarazioni and then back to the summary, and each one receives the
        // current draft and returns an updated one, which replaces bozza before moving on.
        composable("iscrizioneLavoratore") { IscrizioneLavoratore { bozza.value = it; navController.navigate("iscrizionePermesso") } }
        composable("iscrizionePermesso") { IscrizionePermesso(bozza.value) { bozza.value = it; navController.navigate("iscrizioneCaratteristiche") } }
        composable("iscrizioneCaratteristiche") { IscrizioneCaratteristiche(bozza.value) { bozza.value = it; navController.navigate("iscrizioneCaratteristicheContinua") } }
        composable("iscrizioneCaratteristicheContinua") { IscrizioneCaratteristicheContinua(bozza.value) { bozza.value = it; navController.navigate("iscrizioneRetribuzione") } }
        composable("iscrizioneRetribuzione") { IscrizioneRetribuzione(bozza.value) { bozza.value = it; navController.navigate("iscrizioneLuogoLavoro") } }
        composable("iscrizioneLuogoLavoro") { IscrizioneLuogoLavoro(bozza.value) { bozza.value = it; navController.navigate("iscrizioneAvvisi") } }
        composable("iscrizioneAvvisi") { IscrizioneAvvisi(bozza.value) { bozza.value = it; navController.navigate("iscrizioneImpegniDatore") } }
        composable("iscrizioneImpegniDatore") { IscrizioneImpegniDatore(bozza.value) { bozza.value = it; navController.navigate("iscrizioneDichiarazioni") } }
        composable("iscrizioneDichiarazioni") { IscrizioneDichiarazioni(bozza.value) { bozza.value = it; navController.navigate("iscrizioneRiepilogo") } }
        composable("iscrizioneRicevuta/{rdl}") { IscrizioneRicevuta(it.arguments?.getString("rdl").orEmpty()) }
        // Termination and cancelled-termination outcomes share one screen; the second argument is
        // false here and true on the route below.
        composable("cessazioneEsito/{rdl}") { CessazioneEsito(it.arguments?.getString("rdl").orEmpty(), false) }
        composable("annullaCessazioneEsito/{rdl}") { CessazioneEsito(it.arguments?.getString("rdl").orEmpty(), true) }
        // These change routes declare rdl and dettaglio_domanda segments, which VariazioneScelta
        // fills with navArgument-encoded JSON; the screens themselves get no parameters here.
        composable("variazioneOreMansione/{rdl}/{dettaglio_domanda}") { VariazioneOreMansione() }
        composable("variazioneLuogoLavoro/{rdl}/{dettaglio_domanda}") { VariazioneLuogoLavoro() }
        composable("variazioneCorrispondenza/{rdl}/{dettaglio_domanda}") { VariazioneCorrispondenza() }
        composable("variazioneProroga/{rdl}/{dettaglio_domanda}") { VariazioneProroga() }
        composable("variazioneTempoIndeterminato/{rdl}/{dettaglio_domanda}") { VariazioneTempoIndeterminato() }
        // The personal-data screen has a single exit, to the document update screen.
        composable("anagrafica") { Anagrafica { navController.navigate("aggiornaDocumento") } }
        composable("aggiornaDocumento") { AggiornaDocumento() }
        // Only the registration-applications button uses a fixed route; the other hub buttons pass
        // the route name through onOpen.
        composable("home") { LavoratoriDomesticiHome(onElencoDomande = { navController.navigate("elencoDomandeIscrizione") }, onOpen = { navController.navigate(it) }) }
        // The application's codiceRapportoLavoro string becomes the rdl segment of the detail
        // route.
        composable("elencoDomandeIscrizione") { ElencoDomandeIscrizione { navController.navigate("domandaIscrizione/" + it) } }
        composable("domandaIscrizione/{rdl}") { DomandaIscrizione(it.arguments?.getString("rdl").orEmpty()) }
        composable("cessazioneElenco") { CessazioneElenco { navController.navigate("cessazioneDettaglio/" + it) } }
        composable("annullaCessazioneElenco") { AnnullaCessazioneElenco { navController.navigate("annullaCessazioneDettaglio/" + it) } }
        // The id is parsed back to Long, defaulting to 0, and the outcome route reuses the same
        // id.
        composable("annullaCessazioneDettaglio/{rdl}") { AnnullaCessazioneDettaglio(it.arguments?.getString("rdl")?.toLongOrNull() ?: 0) { rdl -> navController.navigate("annullaCessazioneEsito/$rdl") } }
        composable("sospensioneElenco") { SospensioneElenco { navController.navigate("sospensioneProtocolli/$it") } }
        // The protocols screen receives rdl so that both a new compilation and a chosen request's
        // detail keep it in their routes.
        composable("sospensioneProtocolli/{rdl}") {
            val rdl = it.arguments?.getString("rdl").orEmpty()
            SospensioneProtocolli(rdl, { navController.navigate("sospensioneCompilazione/$rdl") }) { id -> navController.navigate("sospensioneDettaglio/$rdl/$id") }
        }
        composable("sospensioneCompilazione/{rdl}") { SospensioneCompilazione(it.arguments?.getString("rdl").orEmpty()) }
        // The detail screen is given only the request id; rdl is kept here just to build the edit
        // route.
        composable("sospensioneDettaglio/{rdl}/{id}") {
            val rdl = it.arguments?.getString("rdl").orEmpty()
            val id = it.arguments?.getString("id").orEmpty()
            SospensioneDettaglio(id) { navController.navigate("sospensioneModifica/$rdl/$id") }
        }
        composable("sospensioneModifica/{rdl}/{id}") { SospensioneModifica(it.arguments?.getString("rdl").orEmpty(), it.arguments?.getString("id").orEmpty()) }
        composable("variazioneElenco") { VariazioneElenco { navController.navigate("variazioneScelta/" + it) } }
        // The screen receives no rdl directly: its view model gets a SavedStateHandle built from
        // this entry, and the callback builds the next route from the chosen type prefix and two
        // encoded arguments.
        composable("variazioneScelta/{rdl}") { VariazioneScelta { tipo, rdl, dettaglio -> navController.navigate("$tipo/$rdl/$dettaglio") } }
        // Reached from VariazioneScelta when it chooses the "variazioneQuestionario" prefix.
        composable("variazioneQuestionario/{rdl}/{dettaglio_domanda}") { VariazioneQuestionario() }
        composable("cessazioneDettaglio/{rdl}") { CessazioneDettaglio(it.arguments?.getString("rdl")?.toLongOrNull() ?: 0) { rdl -> navController.navigate("cessazioneEsito/$rdl") } }
    }
}

/**
 * Hub screen: a greeting, the fixed buttons of this service, and one button per other service
 * listed by the activity.
 */
@Composable
private fun LavoratoriDomesticiHome(onElencoDomande: () -> Unit, onOpen: (String) -> Unit) {
    val context = LocalContext.current
    // The direct cast requires LocalContext to be the LavoratoriDomesticiActivity itself; any
    // other context, such as a wrapper, throws ClassCastException.
    val activity = context as LavoratoriDomesticiActivity
    val model: LavoratoriDomesticiHomeViewModel = viewModel(factory = factory { LavoratoriDomesticiHomeViewModel(context) })
    val state = model.state.value
    @Suppress("UNCHECKED_CAST")
    val services = remember { activity.services.value as List<Servizio> }
    Column(Modifier.fillMaxSize()) {
        // The subtitle is dropped when the name is null or empty; a name N gives "Ciao N".
        SirioTitleBar(title = "Lavoro domestico", subtitle = if (state.name.isNullOrEmpty()) null else "Ciao ${state.name}")
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Elenco domande di iscrizione", onClick = onElencoDomande)
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Cessazione rapporto di lavoro") { onOpen("cessazioneElenco") }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Annullamento cessazione rapporto") { onOpen("annullaCessazioneElenco") }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Variazione dati rapporto di lavoro") { onOpen("variazioneElenco") }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Sospensione rapporto di lavoro") { onOpen("sospensioneElenco") }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Iscrizione rapporto di lavoro") { onOpen("iscrizioneBenvenuto") }
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Dati anagrafici") { onOpen("anagrafica") }
            // The other services are opened by code through the activity, not through this
            // navigation graph.
            for (servizio in services) {
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = servizio.nome) {
                    activity.openServiceByCode(servizio.codice)
                }
            }
        }
    }
}

@Composable
private fun ElencoDomandeIscrizione(onDettaglio: (String) -> Unit) {
    val context = LocalContext.current
    // Built with the cookie, gateway address, app version, service name and two method names: the
    // list of applications and the receipt.
    val model: LavoratoriDomesticiElencoDomandeIscrizioneViewModel = viewModel(factory = factory {
        LavoratoriDomesticiElencoDomandeIscrizioneViewModel(
            context,
            ServicesContentDefinitions.cookie(context),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_elenco_domande_iscrizione"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_ricevuta_domanda_iscrizione")
        )
    })
    val state = model.uiState
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Elenco domande di iscrizione")
        // Loading, error and list are drawn independently, so a spinner and an error text can show
        // together.
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        val domande = state.domandaIscrizione
        // The empty message needs a loaded list: null means not yet loaded and shows nothing,
        // while an empty list shows the message.
        if (domande != null && domande.isEmpty()) Text("Nessuna domanda presente", Modifier.padding(16.dp))
        LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(domande.orEmpty()) { domanda ->
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${domanda.nome} ${domanda.cognome}")
                    Text(domanda.cf)
                    Text("Rapporto ${domanda.codiceRapportoLavoro} - ${domanda.stato}")
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Scarica ricevuta") {
                        // Each tap builds a new ReceiptTask for that application's code and runs
                        // it.
                        model.ReceiptTask(context, domanda.codiceRapportoLavoro).execute()
                    }
                    // Passes the code as a string, which becomes the rdl segment of the detail
                    // route.
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Dettaglio domanda ${domanda.codiceRapportoLavoro}") {
                        onDettaglio(domanda.codiceRapportoLavoro)
                    }
                }
            }
        }
    }
}

@Composable
private fun CessazioneElenco(onRapporto: (Long) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiCessazioneElencoViewModel = viewModel(factory = factory {
        LavoratoriDomesticiCessazioneElencoViewModel(
            context,
            ServicesContentDefinitions.cookie(context),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_elenco_rapporti_cessazione")
        )
    })
    // stateAdapter is cast to a StateFlow of the list state without a check, and collectAsState
    // recomposes this screen on each new value; a flow of another type would fail when the value
    // is read.
    @Suppress("UNCHECKED_CAST")
    val state = (model.stateAdapter as kotlinx.coroutines.flow.StateFlow<LavoratoriDomesticiCessazioneElencoState>).collectAsState().value
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Cessazione rapporto di lavoro")
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        (state.segnalazione ?: state.error)?.let { Text(it, Modifier.padding(16.dp)) }
        // The empty message follows the model's emptyStateAvaiable flag, not the size of the list.
        if (state.emptyStateAvaiable) Text("Nessun rapporto di lavoro attivo", Modifier.padding(16.dp))
        LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both the wrapper and its inner list may be null; either case draws no rows.
            items(state.data?.data.orEmpty()) { rapporto ->
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${rapporto.nome} ${rapporto.cognome}")
                    Text("Rapporto ${rapporto.codiceRapportoLavoro} - ${rapporto.stato}")
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Cessa rapporto ${rapporto.codiceRapportoLavoro}") {
                        // Hands the numeric code, which the nav host turns into the
                        // cessazioneDettaglio route.
                        onRapporto(rapporto.codiceRapportoLavoro)
                    }
                }
            }
        }
    }
}

@Composable
private fun CessazioneDettaglio(rdl: Long, onEsito: (Long) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiCessazioneDettaglioViewModel = viewModel(factory = factory {
        // The second argument is the value stored under textCFperservizi in the Impostazioni
        // preferences, not the cookie the list screens pass.
        LavoratoriDomesticiCessazioneDettaglioViewModel(
            context,
            PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", ""),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_dettaglio_rapporto"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_motivi_cessazione"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_cessazione_rapporto")
        )
    })
    // LaunchedEffect keyed on rdl runs load on first composition and again only when rdl changes,
    // not on every recomposition.
    LaunchedEffect(rdl) { model.load(CessazioneArgs(rdl)) }
    val state = model.viewState.collectAsState().value
    // The chosen reason and the typed date live only in this composition and are not part of the
    // view model's state.
    var motivo by remember { mutableStateOf<MotivoCessazione?>(null) }
    var data by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Cessazione rapporto $rdl")
        if (state.loading) CircularProgressIndicator()
        (state.segnalazione ?: state.error)?.let { Text(it) }
        state.rapportoDiLavoro?.let { Text("${it.nome} ${it.cognome} - dal ${it.dataInizio}") }
        // esito is compared with true, so both null and false show the form.
        if (state.esito == true) {
            Text("Cessazione del rapporto $rdl inviata")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Esito e ricevuta") { onEsito(rdl) }
        } else {
            Text("Motivo della cessazione")
            // Reasons with an empty codice are left out; the selected one is drawn as primary by
            // comparing with ==.
            for (m in state.listaMotivi.filter { it.codice.isNotEmpty() }) {
                SirioButton(SirioButtonSize.Medium, if (motivo == m) SirioButtonStyle.Primary else SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = m.descrizione) { motivo = m }
            }
            OutlinedTextField(data, { data = it }, Modifier.fillMaxWidth(), label = { Text("Data di cessazione") })
            // Nothing is sent until a reason is chosen; the date text is passed as typed, with no
            // format check here.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Invia cessazione") {
                motivo?.let { model.inviaCessazione(it, data) }
            }
        }
    }
}

/** A navigation argument as the view models read it: JSON with "/" written "££", URI-encoded for the route. */
private fun navArgument(value: Any): String = Uri.encode(Gson().toJson(value).replace("/", "££"))

@Composable
private fun VariazioneElenco(onRapporto: (String) -> Unit) {
    val context = LocalContext.current
    val model: LDVarDatiRapportoElencoViewModel = viewModel(factory = factory {
        LDVarDatiRapportoElencoViewModel(
            context,
            ServicesContentDefinitions.cookie(context),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_elenco_rapporti_variazione"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_update_questionario"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_update_sede_lavoro"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_update_altri_dati"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_update_recapiti_mav")
        )
    })
    // The state is read directly from model.state on each composition.
    val state = model.state
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Variazione dati rapporto di lavoro")
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        if (state.emptyStateAvaiable) Text("Nessun rapporto di lavoro attivo", Modifier.padding(16.dp))
        LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(state.data?.data.orEmpty()) { rapporto ->
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${rapporto.nome} ${rapporto.cognome}")
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Varia rapporto ${rapporto.codiceRapportoLavoro}") {
                        // The whole relationship record is serialized with navArgument and becomes
                        // the rdl segment of the selection route; slashes are replaced before
                        // Uri.encode escapes the rest.
                        onRapporto(navArgument(rapporto))
                    }
                }
            }
        }
    }
}

@Composable
private fun VariazioneScelta(onQuestionario: (String, String, String) -> Unit) {
    val context = LocalContext.current
    // The initializer form of viewModel() runs with CreationExtras, so createSavedStateHandle can
    // give the model this back stack entry's arguments; the cookie argument is "".
    val model: LDVarDatiRapportoSceltaTipoVariazioneViewModel = viewModel {
        LDVarDatiRapportoSceltaTipoVariazioneViewModel(
            context, "",
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_dettaglio_domanda"),
            createSavedStateHandle()
        )
    }
    val state = model.getUiState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The title falls back to an empty code while state.rdl is still null.
        SirioTitleBar(title = "Rapporto ${state.rdl?.codiceRapportoLavoro ?: ""}")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.dettaglioDomanda?.let { dettaglio ->
            Text("Mansione: ${dettaglio.mansione}")
            Text("Contratto: ${dettaglio.tipologiaContratto}")
            // Each pair maps a route prefix to a button label; the prefixes must match the change
            // routes declared in the nav host, or navigate finds no destination.
            for ((tipo, testo) in listOf(
                "variazioneQuestionario" to "Questionario", "variazioneOreMansione" to "Ore, mansione e retribuzione",
                "variazioneLuogoLavoro" to "Indirizzo del luogo di lavoro", "variazioneCorrispondenza" to "Invio della corrispondenza",
                "variazioneProroga" to "Proroga del contratto", "variazioneTempoIndeterminato" to "Trasformazione a tempo indeterminato"
            )) {
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = testo) {
                    // Requires state.rdl to be set; the buttons appear only once dettaglioDomanda
                    // is present. Both the relationship and the detail are encoded again with
                    // navArgument.
                    onQuestionario(tipo, navArgument(state.rdl!!), navArgument(dettaglio))
                }
            }
        }
    }
}

@Composable
private fun VariazioneQuestionario() {
    val context = LocalContext.current
    val model: LDVarDatiRapportoQuestionarioViewModel = viewModel {
        LDVarDatiRapportoQuestionarioViewModel(
            context, "",
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_dettaglio_domanda"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_update_questionario"),
            createSavedStateHandle()
        )
    }
    // The state is read via getState() on each composition.
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Questionario rapporto ${state.rdl?.codiceRapportoLavoro ?: ""}")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // After a successful send, the questions are replaced by the confirmation.
        if (state.esito) {
            Text("Variazione del rapporto ${state.rdl?.codiceRapportoLavoro} inviata")
        } else {
            Text("Il servizio continua presso lo stesso datore?")
            // Each question offers one button, which sets that answer; the button is drawn as
            // primary only when the state already holds that value.
            SirioButton(SirioButtonSize.Medium, if (state.servizioContinuato == true) SirioButtonStyle.Primary else SirioButtonStyle.Secondary, text = "Servizio continuato") { model.setServizioContinuato(true) }
            Text("Il datore di lavoro è un sacerdote?")
            SirioButton(SirioButtonSize.Medium, if (state.datoreSacerdote == false) SirioButtonStyle.Primary else SirioButtonStyle.Secondary, text = "Datore non sacerdote") { model.setDatoreSacerdote(false) }
            // Sends whatever answers the state holds at that moment.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Invia questionario") { model.inviaQuestionario() }
        }
    }
}

@Composable
private fun SospensioneElenco(onRapporto: (String) -> Unit) {
    val context = LocalContext.current
    val model: LDSospensioneRapportoElencoViewModel = viewModel(factory = factory {
        // This model is built with the context, the cookie and the app version only; no
        // endpoint.properties keys are passed here.
        LDSospensioneRapportoElencoViewModel(context, ServicesContentDefinitions.cookie(context), ServicesContentDefinitions.APP_VERSION)
    })
    // Same unchecked StateFlow cast as the other lists, this time over the suspension list state.
    @Suppress("UNCHECKED_CAST")
    val state = (model.stateAdapter as kotlinx.coroutines.flow.StateFlow<LDSospensioneRapportoElencoState>).collectAsState().value
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Sospensione rapporto di lavoro")
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        state.errore?.let { Text(it, Modifier.padding(16.dp)) }
        // The generic-error and ended-session messages are resource strings, shown whenever their
        // flags are set.
        if (state.isErroreGenerico) Text(context.getString(it.inps.mobile.app.servizi.activity.R.string.msg_errore_generico), Modifier.padding(16.dp))
        if (state.isSessioneUtenteTerminata) Text(context.getString(it.inps.mobile.app.servizi.activity.R.string.sessione_utente_terminata), Modifier.padding(16.dp))
        LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The rows are untyped: rapportoLavoroClass may be null, and so may its value.
            items(state.rapportoLavoroClass?.value.orEmpty()) { rapporto ->
                val campi = rapporto as? Map<*, *> ?: emptyMap<Any, Any>()
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${campi["nome"] ?: ""} ${campi["cognome"] ?: ""}")
                    Text("Rapporto ${campi["codiceRapportoLavoro"] ?: ""} - ${campi["stato"] ?: ""}")
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Richieste di sospensione ${campi["codiceRapportoLavoro"] ?: ""}") {
                        // toString is applied to the raw value, so a missing code becomes the text
                        // "null" in the route.
                        onRapporto(campi["codiceRapportoLavoro"].toString())
                    }
                }
            }
        }
    }
}

@Composable
private fun IscrizioneBenvenuto(onCompila: () -> Unit, onRiepilogo: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiBenvenutoIscrizioneViewModel = viewModel(factory = factory {
        LavoratoriDomesticiBenvenutoIscrizioneViewModel(
            context,
            ServicesContentDefinitions.cookie(context),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_get_bozze"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_delete_bozze")
        )
    })
    // The state is read via getState() on each composition.
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Iscrizione rapporto di lavoro")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // The delete confirmation shows whenever successDelete is set, independent of whether a
        // draft is still shown.
        if (state.successDelete) Text("Bozza eliminata")
        state.bozza?.let { bozza ->
            Text("Bozza: ${bozza.lavoratore?.nome} ${bozza.lavoratore?.cognome}")
            // The chosen draft goes to the nav host, which stores it in bozza and opens the
            // summary.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Riepilogo domanda") { onRiepilogo(bozza) }
            // Deletion is started through the model; the outcome comes back as state flags.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = "Elimina bozza") { model.deleteBozza() }
        }
        // Always shown, so a new application can be started even when a draft exists.
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Compila domanda", onClick = onCompila)
    }
}

@Composable
private fun IscrizioneRiepilogo(bozza: Lavoratore?, onRicevuta: (String) -> Unit) {
    val context = LocalContext.current
    // The code lists passed (mansioni, contratti, retribuzioni) feed the descrizione lookups
    // below. setBozza runs only when the factory creates the model, so a different draft passed
    // later to an existing model of this entry is not applied.
    val model: LavoratoriDomesticiIscrizioneRiepilogoViewModel = viewModel(factory = factory {
        LavoratoriDomesticiIscrizioneRiepilogoViewModel(
            context,
            ServicesContentDefinitions.cookie(context),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_post_domande"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_ricerca_cf_datore"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_mansioni"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_contratti"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_retribuzioni")
        ).also { it.setBozza(bozza) }
    })
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Riepilogo domanda")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // The employer's name appears only once anagraficaDatore is set.
        state.anagraficaDatore?.let { Text("Datore di lavoro: ${it.nome} ${it.cognome}") }
        state.bozza?.let { b ->
            Text("Lavoratore: ${b.lavoratore?.nome} ${b.lavoratore?.cognome} dal ${b.dataInizio}")
            Text("Codice fiscale del lavoratore: ${b.lavoratore?.codiceFiscale}")
            // The citizenship, document and permit lines appear only for values present in the
            // draft.
            b.lavoratore?.codiceCittadinanza?.let { Text("Codice cittadinanza: $it") }
            b.lavoratore?.documento?.let { Text("Documento di riconoscimento (tipo ${it.codiceTipologia}) n. ${it.numero}, scadenza ${it.dataScadenza}") }
            b.lavoratore?.permessoSoggiorno?.let {
                Text("Permesso di soggiorno n. ${it.numeroPermesso}, scadenza ${it.dataScadenza}")
                Text("Codici del permesso: tipo ${it.codiceTipologia}, motivo ${it.codiceMotivo}, questura ${it.codiceQuestura}")
            }
            // The takeover line needs isSubentro to be exactly true; the previous relationship
            // code falls back to "".
            if (b.isSubentro == true) Text("Subentro al rapporto ${b.codiceRapportoLavoroPrecedente.orEmpty()}")
            // Codes are shown as their descriptions from the loaded lists, or as "" when the list
            // has no match.
            Text("Mansione: ${descrizione(state.listaMansioni, b.codiceMansione)}")
            Text("Contratto: ${descrizione(state.listaContratti, b.codiceTipologiaContratto)}")
            b.dataFine?.let { Text("Data di fine del rapporto: $it") }
            // The amount uses two decimals with Italian formatting and is skipped when null. For
            // example, importo 1234.5 and 25 hours give "1234,50 euro, 25 ore settimanali" after
            // the pay-type description.
            Text("Retribuzione ${descrizione(state.listaRetribuzioni, b.codiceRetribuzione)}: ${b.importoRetribuzione?.let { "%.2f".format(java.util.Locale.ITALY, it) + " euro, " }.orEmpty()}${b.oreSettimanali ?: ""} ore settimanali")
            val luogo = b.luogoLavoro
            // Residence is shown when the flag is true or no place is set; otherwise the non-null
            // parts are joined with spaces. For example, indirizzo A, civico 1, comune C and
            // provincia P give "A 1 C P".
            Text("Luogo di lavoro: " + if (b.isLuogoLavoroResidenza == true || luogo == null) "residenza del datore"
                else listOfNotNull(luogo.indirizzo, luogo.civico, luogo.cap, luogo.comune, luogo.provincia, luogo.presso?.let { "presso $it" }).joinToString(" "))
            // The email and ordinary-mail suffixes are independent, so both can appear on the same
            // line.
            if (b.isAvvisiPagoPA == true) Text("Avvisi PagoPA" + (if (b.isAvvisiPagoPAEmail == true) " per e-mail" else "") + (if (b.isAvvisiPagoPAPostaOrdinaria == true) " per posta ordinaria" else ""))
            // The separate notice address is shown only when isAvvisiPagoPALuogoDiverso is true
            // and the address exists.
            b.luogoRicezioneAvvisiPagoPA?.takeIf { b.isAvvisiPagoPALuogoDiverso == true }?.let { a ->
                Text("Avvisi presso: " + listOfNotNull(a.indirizzo, a.civico, a.cap, a.comune, a.provincia, a.presso?.let { "presso $it" }).joinToString(" "))
            }
            // Each declaration is listed only when its flag is exactly true; null counts as not
            // declared.
            listOf(b.isSussistenzaSistemazioneAlloggiativa to "Sussiste una sistemazione alloggiativa per il lavoratore",
                b.isImpegnoPagamentoSpeseViaggio to "Impegno a pagare le spese di viaggio per il rientro del lavoratore",
                b.isServizioContinuato to "Servizio continuato presso lo stesso datore", b.isConiuge to "Il lavoratore è coniuge del datore",
                b.isParente to "Il lavoratore è parente o affine del datore (grado ${b.codiceGradoParentela.orEmpty()})", b.isConvivente to "Il lavoratore è convivente",
                b.isInvalidoConAssegno to "Il datore è invalido con assegno di accompagnamento", b.isSacerdote to "Il datore è un sacerdote"
            ).forEach { (dichiarato, testo) -> if (dichiarato == true) Text(testo) }
        }
        // After sending, the application number replaces the send button, and the receipt route
        // gets "" if the number is null.
        if (state.success) {
            Text("Domanda inviata: rapporto n. ${state.numeroRDL}")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Ricevuta della domanda") { onRicevuta(state.numeroRDL.orEmpty()) }
        } else {
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Invia domanda") { model.inviaDomanda() }
        }
    }
}

/** The description of a draft's code in one of the summary's lists. */
private fun descrizione(lista: List<Tipologia>, codice: Any?) = lista.firstOrNull { it.codice == codice?.toString() }?.descrizione.orEmpty()

@Composable
private fun DomandaIscrizione(rdl: String) {
    val context = LocalContext.current
    // rdl is a constructor argument; each navigation to a domandaIscrizione route has its own back
    // stack entry, so each application gets its own model.
    val model: LavoratoriDomesticiDomandaIscrizioneViewModel = viewModel(factory = factory {
        LavoratoriDomesticiDomandaIscrizioneViewModel(
            context,
            ServicesContentDefinitions.cookie(context),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_dettaglio_domanda"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_ricevuta_domanda_iscrizione"),
            rdl
        )
    })
    val state = model.uiState
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Domanda $rdl")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        state.dettaglioDomanda?.let { domanda ->
            Text("Mansione: ${domanda.mansione}")
            Text("Contratto: ${domanda.tipologiaContratto}")
            // Unlike the list screen, this receipt task takes no arguments; the download button
            // appears only once the detail has loaded.
            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Scarica ricevuta della domanda") { model.ReceiptTask().execute() }
        }
    }
}

@Composable
private fun AnnullaCessazioneElenco(onRapporto: (Long) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiAnnullaCessazioneElencoViewModel = viewModel(factory = factory {
        LavoratoriDomesticiAnnullaCessazioneElencoViewModel(
            context,
            ServicesContentDefinitions.cookie(context),
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_elenco_rapporti_cessati")
        )
    })
    // Same unchecked cast as the other lists, here through stateWrapper.
    @Suppress("UNCHECKED_CAST")
    val state = (model.stateWrapper as kotlinx.coroutines.flow.StateFlow<LavoratoriDomesticiAnnullaCessazioneElencoState>).collectAsState().value
    Column(Modifier.fillMaxSize()) {
        SirioTitleBar(title = "Annullamento cessazione rapporto")
        if (state.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        (state.segnalazione ?: state.error)?.let { Text(it, Modifier.padding(16.dp)) }
        // As in the termination list, the empty message follows the model's flag, not the size of
        // the list.
        if (state.emptyStateAvaiable) Text("Nessun rapporto di lavoro cessato", Modifier.padding(16.dp))
        LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(state.data?.data.orEmpty()) { rapporto ->
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each row shows the name and the termination date.
                    Text("${rapporto.nome} ${rapporto.cognome} - cessato il ${rapporto.dataCessazione}")
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Annulla cessazione ${rapporto.codiceRapportoLavoro}") {
                        // Hands the numeric code, which the nav host turns into the
                        // annullaCessazioneDettaglio route.
                        onRapporto(rapporto.codiceRapportoLavoro)
                    }
                }
            }
        }
    }
}

@Composable
private fun AnnullaCessazioneDettaglio(rdl: Long, onEsito: (Long) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel = viewModel(factory = factory {
        // Built with "" as the second argument, a detail method and the cancellation method.
        LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel(
            context, "",
            ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway"),
            ServicesContentDefinitions.APP_VERSION,
            ServicesContentDefinitions.endpoint(context, "sgw_servizio_lavoratoridomestici"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_dettaglio_rapporto"),
            ServicesContentDefinitions.endpoint(context, "sgw_lavoratoridomestici_annulla_cessazione")
        )
    })
    // Same keyed LaunchedEffect as the termination detail: load reruns only when rdl changes.
    LaunchedEffect(rdl) { model.load(AnnullaCessazioneDettaglioArgs(rdl)) }
    val state = model.uiState.collectAsState().value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Annullamento cessazione $rdl")
        if (state.loading) CircularProgressIndicator()
        (state.segnalazione ?: state.error)?.let { Text(it) }
        state.rapportoDiLavoro?.let { Text("${it.nome} ${it.cognome} - dal ${it.dataInizio}") }
        // esito must be exactly true to show the outcome; otherwise the confirm button calls
        // annullaCessazione, with no further input.
        if (state.esito == true) {
            Text("Annullamento della cessazione del rapporto $rdl inviato")
            // Leads to the shared outcome screen, on the route that passes true.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Esito e ricevuta") { onEsito(rdl) }
        }
        else SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Conferma annullamento") { model.annullaCessazione() }
    }
}
