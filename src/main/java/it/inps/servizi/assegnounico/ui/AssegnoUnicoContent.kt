/*
 * Builds the single-allowance service's navigation graph and exposes it as `content`, a composable
 * wrapped in the light theme that an activity can set as its content. Control starts at Home. A
 * stored cookie containing newSCCS sends the user straight to the description; without it, the
 * login activity opens first. From the description the user goes to the declarations and then to
 * the menu, which branches to the application lists, an application's detail and its highlights,
 * and the wizard routes that DomandaScreens adds to this graph. Arguments travel as route path
 * segments, some of them URI-encoded JSON that is decoded again with Gson. Page, errore, Avviso,
 * etichette and apri are internal so that DomandaScreens can reuse them.
 */
package it.inps.servizi.assegnounico.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.PreferencesHelper
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R
import it.inps.servizi.assegnounico.Screen
import it.inps.servizi.assegnounico.model.AggiornaModalitaPagamentoArgs
import it.inps.servizi.assegnounico.model.DatiPagamento
import it.inps.servizi.assegnounico.model.DettaglioDomanda
import it.inps.servizi.assegnounico.model.DettaglioDomandaRichiedenteArgs
import it.inps.servizi.assegnounico.model.Domanda
import it.inps.servizi.assegnounico.model.SelezionaFigliArgs
import it.inps.servizi.assegnounico.model.SimulazioneArgs
import it.inps.servizi.assegnounico.model.VisualizzaAllegatoArgs
import it.inps.servizi.assegnounico.viewmodel.DettaglioDomandaViewModel
import it.inps.servizi.assegnounico.viewmodel.DomandeViewModel
import it.inps.servizi.assegnounico.viewmodel.EvidenzeViewModel
import it.inps.servizi.assegnounico.viewmodel.HomeViewModel
import it.inps.servizi.assegnounico.viewmodel.SimulazioneViewModel
import it.inps.sirio.theme.SirioTheme
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.textfield.SirioTextField

/**
 * The screens of the single allowance: home with the login gate, description, mandatory
 * declarations, simulation of the monthly amount, the applications as applicant or other parent.
 */
object AssegnoUnicoContent {
    /**
     * Kept as a plain static field so Java code can read it without a getter; every screen in the
     * graph is drawn inside this theme and surface.
     */
    @JvmField
    val content: @Composable () -> Unit = { SirioTheme(darkTheme = false) { Surface(Modifier.fillMaxSize()) { Graph() } } }

    /** The graph's destinations. */
    object Home : Screen("home", null)
    object Descrizione : Screen("descrizione", null)
    object Dichiarazioni : Screen("dichiarazioni", null)
    object Simulazione : Screen("simulazione", null)
    object Menu : Screen("menu", null)
    object Domande : Screen("domande", null)
    object Dettaglio : Screen("dettaglio", null)
    object Evidenze : Screen("evidenze", null)

    /**
     * Holds the only NavController of the service; the routes added from DomandaScreens receive
     * this same controller.
     */
    @Composable
    private fun Graph() {
        /**
         * The activity's context, captured once; every view model factory and every cookie read in
         * the graph uses it.
         */
        val context = LocalContext.current
        val nav = rememberNavController()
        // The description opens only with a session: a successful sign-in that leaves a
        // newSCCS cookie goes on to it.
        val login = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null && cookie(context).contains("newSCCS")) nav.navigate(Descrizione.route)
        }
        /**
         * Every route is registered once here; routes that take arguments add placeholders to the
         * plain route name, and withArgs must produce a matching path.
         */
        NavHost(nav, startDestination = Home.route) {
            composable(Home.route) {
                // The factory's initializer runs only when the view model is first created for
                // this back stack entry, so returning to Home reuses the loaded state; etichette
                // reads this same instance through the Home entry.
                val vm = viewModel<HomeViewModel>(factory = viewModelFactory { initializer { HomeViewModel(context) } })
                val state by vm.state.collectAsState()
                // errore runs during composition, so an expired session shows its dialog as soon
                // as the state carries it.
                Page(stringResource(R.string.assegnounico_titolo), state.isLoading, errore(state.segnalazione, state.error)) {
                    state.testoSimulazione?.let { Text(it) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_simula)) { nav.navigate(Simulazione.route) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_accedi)) {
                        // The cookie is read again on every tap. A missing key gives "", which
                        // never contains newSCCS, so the login activity is launched instead.
                        if (cookie(context).contains("newSCCS")) nav.navigate(Descrizione.route)
                        else login.launch(Intent(context, LoginActivityV2::class.java))
                    }
                }
            }
            composable(Descrizione.route) {
                Page(stringResource(R.string.descrizione_servizio_title), false, null) {
                    // Parsed twice so that escaped markup is rendered as HTML as well.
                    val testo = stringResource(R.string.descrizione_servizio_text3)
                    // Both passes end in toString(), so Text receives plain text. For example,
                    // "&lt;b&gt;x&lt;/b&gt;" becomes "<b>x</b>" after the first pass and "x" after
                    // the second.
                    Text(HtmlCompat.fromHtml(HtmlCompat.fromHtml(testo, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_prosegui)) { nav.navigate(Dichiarazioni.route) }
                }
            }
            composable(Dichiarazioni.route) {
                // Plain remember is dropped when this destination leaves composition. Coming back
                // from the menu shows both boxes unticked again.
                var first by remember { mutableStateOf(false) }
                var second by remember { mutableStateOf(false) }
                Page(stringResource(R.string.assegnounico_dichiarazioni), false, null) {
                    SirioCheckbox(first, { first = it }, text = stringResource(R.string.assegnounico_dichiarazione1))
                    SirioCheckbox(second, { second = it }, text = stringResource(R.string.assegnounico_dichiarazione2))
                    // Proceeding needs both declarations: with either box unticked the button
                    // stays disabled.
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_prosegui), enabled = first && second) {
                        nav.navigate(Menu.route)
                    }
                }
            }
            composable(Menu.route) {
                // This is the activity-scoped wizard, the same instance that every DomandaScreens
                // route gets, so a reset here is seen by the whole new-application flow.
                val wizard = DomandaScreens.wizard()
                // Each application starts from empty data: no children, payment or master id of one left before.
                fun nuova(route: String) {
                    // "0" is the master id that the card screen compares against to choose its
                    // button label; the children list is cleared in place, so holders of the same
                    // list see it empty.
                    wizard.idMaster = "0"; wizard.datiPagamento = DatiPagamento(); wizard.figli.clear()
                    nav.navigate(route)
                }
                Page(stringResource(R.string.assegnounico_titolo), false, null) {
                    // "1" lists the applications as applicant and "2" those as the other parent;
                    // the value fills the {tipoSoggetto} placeholder of the route below.
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_domande_richiedente)) { nav.navigate(Domande.withArgs("1")) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_domande_altro_genitore)) { nav.navigate(Domande.withArgs("2")) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_nuova_domanda)) { nuova(DomandaScreens.SchedaMinore.route) }
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_nuova_domanda_maggiorenne)) { nuova(DomandaScreens.FiglioMaggiorenne.route) }
                }
            }
            composable(Domande.route + "/{tipoSoggetto}") { entry ->
                val tipo = entry.arguments?.getString("tipoSoggetto") ?: "1"
                // The subject type goes to the view model only at creation; a different type gets
                // its own back stack entry and therefore its own view model.
                val vm = viewModel<DomandeViewModel>(factory = viewModelFactory { initializer { DomandeViewModel(context, tipo) } })
                val state by vm.state.collectAsState()
                Page(stringResource(if (tipo == "1") R.string.assegnounico_domande_richiedente else R.string.assegnounico_domande_altro_genitore), state.loading, errore(state.segnalazione, state.error)) {
                    Text(stringResource(R.string.assegnounico_elencodomande_spiegazione))
                    Text(stringResource(R.string.assegnounico_elencodomande_modificadati))
                    // "No applications" appears only when loading has finished and the list is
                    // present but empty; a null list shows nothing.
                    if (!state.loading && state.elencoDomande?.isEmpty() == true) Text(stringResource(R.string.assegnounico_nessuna_domanda))
                    state.elencoDomande?.forEach { d ->
                        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(),
                            text = stringResource(R.string.assegnounico_domanda, d.IdDomanda ?: "", d.DataPresentazione ?: "", d.StatoMaster ?: "")) {
                            // The cards already loaded travel to the detail as JSON, so the detail
                            // shows them without fetching them again; a null id becomes an empty
                            // segment.
                            nav.navigate(Dettaglio.withArgs(d.IdDomanda ?: "", tipo, DomandaScreens.json(DettaglioDomandaRichiedenteArgs(d.Schede, d.IdDomanda ?: ""))))
                        }
                        d.Schede?.forEach { s -> Text(stringResource(R.string.assegnounico_scheda, s.CFFiglio ?: "", s.DescrizioneStatoDomanda ?: "", s.NumeroProtocollo ?: "")) }
                        HorizontalDivider()
                    }
                }
            }
            // Three placeholders: id, subject type and the JSON-encoded cards built by the list
            // above.
            composable(Dettaglio.route + "/{idDomanda}/{tipoSoggetto}/{args}") { entry ->
                val id = entry.arguments?.getString("idDomanda") ?: ""
                val tipo = entry.arguments?.getString("tipoSoggetto")
                // Navigation hands the segment back already URI-decoded, so Gson reads the JSON
                // that json() wrote.
                val args = Gson().fromJson(entry.arguments?.getString("args"), DettaglioDomandaRichiedenteArgs::class.java)
                val vm = viewModel<DettaglioDomandaViewModel>(factory = viewModelFactory { initializer { DettaglioDomandaViewModel(context, id) } })
                val state by vm.state.collectAsState()
                // A document that arrived is saved and opened once.
                val documento = state.riepilogo?.let { Triple(it.contentType, it.stream, it.nomeFile ?: "riepilogo") }
                    ?: state.ricevuta?.let { Triple(it.contentType, it.stream, it.nomeFile ?: "ricevuta") }
                // The effect restarts only when the triple changes; vm.aperto() runs after opening
                // so the view model can drop the document before the next request.
                LaunchedEffect(documento) {
                    if (documento != null) {
                        apri(context, documento)
                        vm.aperto()
                    }
                }
                Page(stringResource(R.string.assegnounico_dettaglio_domanda), state.loading, errore(state.segnalazione, state.error)) {
                    state.dettaglioDomanda?.let { d ->
                        Text(stringResource(R.string.assegnounico_dettaglio, d.IdDomanda ?: "", d.NumeroProtocollo ?: "", d.DataPresentazione ?: "", d.StatoDomanda ?: ""))
                        Text(stringResource(R.string.assegnounico_pagamento, d.ModalitaPagamento ?: "", d.Iban ?: ""))
                        Text(stringResource(R.string.assegnounico_allegati), style = MaterialTheme.typography.titleSmall)
                        state.elencoAllegati?.forEach { a -> Text((a.DescrizioneBreve ?: "") + " - " + (a.NomeFile ?: "")) }
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_evidenze)) { nav.navigate(Evidenze.withArgs(id)) }
                        // Each child's card: its payment method, giving it up.
                        val schede = args.schede ?: emptyList()
                        for (s in schede) {
                            Text(stringResource(R.string.assegnounico_scheda, s.CFFiglio ?: "", s.DescrizioneStatoDomanda ?: "", s.NumeroProtocollo ?: ""), style = MaterialTheme.typography.titleSmall)
                            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_modifica_pagamento)) {
                                // isRichiedente is true only for subject type "1"; a null type
                                // counts as the other parent.
                                nav.navigate(DomandaScreens.AggiornaModalitaPagamento.withArgs(DomandaScreens.json(AggiornaModalitaPagamentoArgs(id, s.NumeroProtocollo, d.DataPresentazione, s.PagaAl100, d.IdMaster, tipo == "1"))))
                            }
                            // An empty id fills the placeholder when the card has none.
                            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_rinuncia_scheda)) { nav.navigate(DomandaScreens.RinunciaScheda.withArgs(s.IdScheda ?: "")) }
                        }
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnotemporaneo_carica_allegato)) {
                            // Each card is converted by scheda() into the shape that the
                            // attachment screens decode.
                            nav.navigate(DomandaScreens.SelezionaFigli.withArgs(DomandaScreens.json(SelezionaFigliArgs(schede.map { scheda(it) }, id, d.NumeroProtocollo, tipo))))
                        }
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_visualizza_allegati)) {
                            nav.navigate(DomandaScreens.VisualizzaAllegati.withArgs(DomandaScreens.json(VisualizzaAllegatoArgs(id, d.NumeroProtocollo ?: "", schede.map { scheda(it) }))))
                        }
                        // false asks for the summary and true for the receipt; either one comes
                        // back through the state and the effect above opens it.
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_scarica_riepilogo)) { vm.documento(false) }
                        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_scarica_ricevuta)) { vm.documento(true) }
                    }
                }
            }
            composable(Evidenze.route + "/{idDomanda}") { entry ->
                val id = entry.arguments?.getString("idDomanda") ?: ""
                val vm = viewModel<EvidenzeViewModel>(factory = viewModelFactory { initializer { EvidenzeViewModel(context, id) } })
                val state by vm.state.collectAsState()
                Page(stringResource(R.string.assegnounico_evidenze), state.loading, errore(state.segnalazione, state.error)) {
                    // As in the list of applications, the empty message waits for loading to end.
                    if (!state.loading && state.listaEvidenze?.isEmpty() == true) Text(stringResource(R.string.assegnounico_nessuna_evidenza))
                    state.listaEvidenze?.forEach { Text(it.TipoEvidenza ?: "") }
                }
            }
            composable(Simulazione.route) {
                val vm = viewModel<SimulazioneViewModel>(factory = viewModelFactory { initializer { SimulazioneViewModel(context) } })
                val state by vm.state.collectAsState()
                // The defaults are created once, and form starts as a copy of them.
                val args = remember { SimulazioneArgs() }
                // Each edit replaces form with a new copy, which recomposes the fields; the
                // remembered defaults stay untouched.
                var form by remember { mutableStateOf(args.copy()) }
                Page(stringResource(R.string.assegnounico_simula), state.loading, errore(state.segnalazione, state.error)) {
                    Numero(R.string.assegnounico_numero_figli_minorenni, form.numeroFigliMinorenni) { form = form.copy(numeroFigliMinorenni = it) }
                    Numero(R.string.numero_disabili_minorenni_pareggiati, form.numeroFigliMinorenniDisNoAutoSufficienti) { form = form.copy(numeroFigliMinorenniDisNoAutoSufficienti = it) }
                    Numero(R.string.numero_condizione_disabilita_grave, form.numeroFigliMinorenniDisGravi) { form = form.copy(numeroFigliMinorenniDisGravi = it) }
                    Numero(R.string.numero_disabili_media, form.numeroFigliMinorenniDisMedi) { form = form.copy(numeroFigliMinorenniDisMedi = it) }
                    Numero(R.string.numero_figli_dai_18_a_21_anni, form.numeroFigliMaggiorenniFino21) { form = form.copy(numeroFigliMaggiorenniFino21 = it) }
                    Numero(R.string.figli_dai_18_a_21_anni_disabilit, form.numeroFigliMaggiorenniDisFino21) { form = form.copy(numeroFigliMaggiorenniDisFino21 = it) }
                    Numero(R.string.figli_oltre_21_anni_disabilit, form.numeroFigliMaggiorenniDis21Compiuto) { form = form.copy(numeroFigliMaggiorenniDis21Compiuto = it) }
                    SirioCheckbox(form.isMadreUnder21, { form = form.copy(isMadreUnder21 = it) }, text = stringResource(R.string.madre_under_21a))
                    SirioCheckbox(form.isPossessoISEE, { form = form.copy(isPossessoISEE = it) }, text = stringResource(R.string.assegnounico_possesso_isee))
                    // With an ISEE only its value is asked; without one, the household and income
                    // fields are asked. Hidden fields keep what was typed in form and are still
                    // passed to simula.
                    if (form.isPossessoISEE) Numero(R.string.assegnounico_valore_isee, form.isee) { form = form.copy(isee = it) }
                    else {
                        SirioCheckbox(form.isNucleoFamiliareComprendeGenitori, { form = form.copy(isNucleoFamiliareComprendeGenitori = it) }, text = stringResource(R.string.nucleo_familiare_composto_dai_genitori))
                        // Both parents' incomes use the same label; the order of the two fields
                        // decides which parent each amount belongs to.
                        Numero(R.string.aggregato_imponibile_IRPEF, form.importoGenitore1) { form = form.copy(importoGenitore1 = it) }
                        Numero(R.string.aggregato_imponibile_IRPEF, form.importoGenitore2) { form = form.copy(importoGenitore2 = it) }
                        Numero(R.string.ISR_ridotto, form.importoISR) { form = form.copy(importoISR = it) }
                    }
                    SirioCheckbox(form.art4Accettato, { form = form.copy(art4Accettato = it) }, text = stringResource(R.string.art4_simulazione))
                    SirioCheckbox(form.art5Accettato, { form = form.copy(art5Accettato = it) }, text = stringResource(R.string.art5_simulazione))
                    // Disabled while a request is loading, so a second tap cannot start another
                    // simulation before the first one answers.
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_simulazione_calcola), enabled = !state.loading) {
                        vm.simula(form)
                    }
                    state.esito?.let { Text(stringResource(R.string.assegnounico_esito_simulazione, it), style = MaterialTheme.typography.titleMedium) }
                }
            }
            // The wizard and detail routes join this graph, so they share nav and its back stack,
            // including the Home entry that etichette reads.
            with(DomandaScreens) { routes(nav) }
        }
    }

    /** Saves a Base64 document (content type, stream, file name) and opens it: "File/Pdf" gives ".pdf", "image/png" gives ".png", anything else ".jpg". */
    internal fun apri(context: android.content.Context, documento: Triple<String?, String?, String>) {
        // The type is matched by exact string: for example "image/jpeg" or a null type both get
        // ".jpg".
        val extension = if (documento.first == "File/Pdf") ".pdf" else if (documento.first == "image/png") ".png" else ".jpg"
        // The stream is the Base64 text received from the backend, passed on with the folder name
        // "AssegnoTemporaneo" and the document's file name.
        FileUtils.openAttachment(context, documento.second, "AssegnoTemporaneo", extension, documento.third)
    }

    /** A card as the attachment screens take it. */
    private fun scheda(s: Domanda.Scheda) = DettaglioDomanda.DettaglioScheda(s.IdScheda, s.CFFiglio, s.FkTipoGenitore, s.FkTipoGenitore, null)

    /**
     * The session cookie stored under KEY_COOKIE in the "Impostazioni" preferences; a missing
     * value reads as "".
     */
    private fun cookie(context: android.content.Context) =
        PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

    /**
     * A labelled text field; the value stays a String and is never parsed here.
     */
    @Composable
    private fun Numero(label: Int, value: String, onChange: (String) -> Unit) {
        SirioTextField(value, onChange, label = stringResource(label))
    }

    /** The backend's own message, or the generic error when a call failed without one; a session ended at the server is a dialog whose OK closes the service. */
    @Composable
    internal fun errore(segnalazione: String?, error: String?): String? = when {
        // The backend's own message takes precedence over any error code.
        segnalazione != null -> segnalazione
        error == "sessione" -> {
            // This needs LocalContext to be an Activity; OK closes that activity, which ends the
            // service.
            val activity = LocalContext.current as Activity
            Avviso(stringResource(R.string.attenzione), stringResource(R.string.sessione_utente_terminata)) { activity.finish() }
            // Returns null so Page shows no error line while the dialog is on screen; the dialog
            // is drawn on every composition for as long as the error stays "sessione".
            null
        }
        // Any other error code shows the same generic message.
        error != null -> stringResource(R.string.MessageDialogError)
        else -> null
    }

    /** A dialog with a title, a text (HTML) and OK. */
    @Composable
    internal fun Avviso(titolo: String, testo: String, onOk: () -> Unit) {
        // Dismissing by tapping outside or pressing back does the same as OK.
        AlertDialog(onDismissRequest = onOk, confirmButton = { TextButton(onOk) { Text(stringResource(R.string.ok)) } }, title = { Text(titolo) },
            text = { Text(HtmlCompat.fromHtml(testo, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()) })
    }

    /** The service's labels, by name, as the home loaded them (codiciEtichette). */
    @Composable
    internal fun etichette(nav: NavController): Map<String?, String?> =
        viewModel<HomeViewModel>(remember(nav) { nav.getBackStackEntry(Home.route) }).mappaCodiciEtichette

    /**
     * Loading and error lines sit above the body, and the body is drawn even while loading; the
     * whole column scrolls.
     */
    @Composable
    internal fun Page(title: String, loading: Boolean, error: String?, body: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            if (loading) Text(stringResource(R.string.caricamento))
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            body()
        }
    }
}
