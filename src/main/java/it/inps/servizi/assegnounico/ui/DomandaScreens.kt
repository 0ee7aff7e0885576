/*
 * Adds the application wizard and the screens opened from an application's detail to
 * AssegnoUnicoContent's navigation graph, as an extension on NavGraphBuilder. A new application
 * goes from a minor's card or an adult child's form to the payment data and then the summary. Each
 * of these screens writes into the activity-scoped AssegnoUnicoViewModel obtained through
 * wizard(), so later screens and their view models see the children and payment added earlier. The
 * list of children returns a picked child to its card through the previous back stack entry's
 * savedStateHandle under "FIGLIO". Screens opened from the detail read one JSON path segment built
 * by json() and decoded with Gson; Pagamento, Scelta and Voce are the shared building blocks.
 */
package it.inps.servizi.assegnounico.ui

import android.app.Activity
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.core.PreferencesHelper
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.DocumentoSelezionato
import it.inps.mobile.app.servizi.assegnounico.model.Lista
import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import it.inps.mobile.app.servizi.assegnounico.model.Paese
import it.inps.servizi.assegnounico.Screen
import it.inps.servizi.assegnounico.model.AggiornaModalitaPagamentoArgs
import it.inps.servizi.assegnounico.model.AggiungiAllegatoArgs
import it.inps.servizi.assegnounico.model.DatiPagamento
import it.inps.servizi.assegnounico.model.Figlio
import it.inps.servizi.assegnounico.model.TipoGenitore
import it.inps.servizi.assegnounico.model.SelezionaFigliArgs
import it.inps.servizi.assegnounico.model.VisualizzaAllegatoArgs
import it.inps.mobile.app.servizi.assegnounico.fragment.RiepilogoVoci
import it.inps.servizi.assegnounico.ui.AssegnoUnicoContent.Avviso
import it.inps.servizi.assegnounico.ui.AssegnoUnicoContent.Page
import it.inps.servizi.assegnounico.ui.AssegnoUnicoContent.apri
import it.inps.servizi.assegnounico.ui.AssegnoUnicoContent.errore
import it.inps.servizi.assegnounico.ui.AssegnoUnicoContent.etichette
import it.inps.servizi.assegnounico.viewmodel.SchedeMinoriState
import it.inps.servizi.assegnounico.viewmodel.SelezionaFigliState
import it.inps.servizi.assegnounico.viewmodel.AggiornaModalitaPagamentoViewModel
import it.inps.servizi.assegnounico.viewmodel.AggiungiAllegatoViewModel
import it.inps.servizi.assegnounico.viewmodel.DatiPagamentoViewModel
import it.inps.servizi.assegnounico.viewmodel.FiglioMaggiorenneViewModel
import it.inps.servizi.assegnounico.viewmodel.RiepilogoViewModel
import it.inps.servizi.assegnounico.viewmodel.RinunciaSchedaViewModel
import it.inps.servizi.assegnounico.viewmodel.SchedaMinoreViewModel
import it.inps.servizi.assegnounico.viewmodel.VisualizzaAllegatiViewModel
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.textfield.SirioTextField
import ui.AssegnoUnicoViewModel

/**
 * The screens that send or change an application: a minor child's card, an adult child's
 * application, the payment data and the summary of a new application (the wizard's data stay in
 * the activity's AssegnoUnicoViewModel); from an application's detail the change of the payment
 * method, the attachments to add and to view, and giving up a child's card.
 */
object DomandaScreens {
    /**
     * Plain route names; the screens that take arguments append placeholders to them when
     * registered below.
     */
    object SchedaMinore : Screen("schedaMinore", null)
    object FiglioMaggiorenne : Screen("figlioMaggiorenne", null)
    object DatiPagamentoRoute : Screen("datiPagamento", null)
    object Riepilogo : Screen("riepilogo", null)
    object AggiornaModalitaPagamento : Screen("aggiornaModalitaPagamento", null)
    object AggiungiAllegato : Screen("aggiungiAllegato", null)
    object VisualizzaAllegati : Screen("visualizzaAllegati", null)
    object RinunciaScheda : Screen("rinunciaScheda", null)
    object SchedeMinori : Screen("schedeMinori", null)
    object SelezionaFigli : Screen("selezionaFigli", null)

    /** A screen's arguments travel as JSON in one path segment. */
    fun json(args: Any): String = Uri.encode(Gson().toJson(args))

    /**
     * The owner is the activity, so every destination in it gets one shared instance, and its
     * children, payment data and master id outlive each screen until the menu resets them.
     */
    @Composable
    internal fun wizard(): AssegnoUnicoViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)

    /**
     * Called inside the NavHost builder, so these routes use the same controller as the main graph
     * and can pop back to its screens.
     */
    fun NavGraphBuilder.routes(nav: NavController) {
        composable(SchedaMinore.route) { entry ->
            val context = LocalContext.current
            val wizard = wizard()
            // The card's view model receives the shared wizard, so it works on the same data the
            // other wizard screens fill.
            val vm = viewModel<SchedaMinoreViewModel>(factory = viewModelFactory { initializer { SchedaMinoreViewModel(context, wizard) } })
            val state by vm.state.collectAsState()
            // "-1" marks "no parent type chosen"; the Avanti check tests for it.
            var tipo by remember { mutableStateOf(TipoGenitore("-1", "Seleziona")) }
            var codiceFiscale by remember { mutableStateOf("") }
            var codiceFiscaleAltroGenitore by remember { mutableStateOf("") }
            // These are a blank card's defaults, and aggiungi resets to the same values after each
            // child.
            var caricoFiscale by remember { mutableStateOf(true) }
            var disabile by remember { mutableStateOf(false) }
            var grado by remember { mutableStateOf("1") }
            var genitoreUnico by remember { mutableStateOf(false) }
            var motivo by remember { mutableStateOf("1") }
            var art4 by remember { mutableStateOf(false) }
            var art5 by remember { mutableStateOf(false) }
            var opzioni by remember { mutableStateOf(false) }
            var obbligatori by remember { mutableStateOf(false) }
            // The card's information notice (the backend's label), on opening.
            var informativa by rememberSaveable { mutableStateOf(true) }
            // The text comes from the labels that Home loaded; an unknown key gives an empty
            // dialog.
            if (informativa) Avviso(stringResource(R.string.info), etichette(nav)["Figlio_TestoInformativa_WS"] ?: "") { informativa = false }
            // A child picked in the list of children comes back to its card (MODIFICA_FIGLIO).
            val modifica by entry.savedStateHandle.getStateFlow<Figlio?>("FIGLIO", null).collectAsState()
            LaunchedEffect(modifica) {
                val figlio = modifica ?: return@LaunchedEffect
                // The key is cleared before the fields are filled, so the same child is not
                // applied again when the flow emits its current value later.
                entry.savedStateHandle["FIGLIO"] = null
                tipo = figlio.tipoGenitore ?: TipoGenitore("-1", "Seleziona")
                codiceFiscale = figlio.codiceFiscale ?: ""
                caricoFiscale = figlio.dichiarazioneCaricoFiscale
                codiceFiscaleAltroGenitore = figlio.codiceFiscaleAltroGenitore ?: ""
                art5 = figlio.dichiarazioneArt5
                art4 = figlio.dichiarazioneArt4
                disabile = figlio.isDisabile
                grado = figlio.gradoDisabilita ?: "1"
                // The stored value "2" means single parent, the same mapping aggiungi writes back
                // ("2" or "0").
                genitoreUnico = figlio.genitoreUnico == "2"
                motivo = figlio.motivoUnico ?: "1"
            }
            // The card as filled, added to the application's children.
            fun aggiungi() {
                // The child is marked new and appended to the wizard's list; after that the fields
                // return to their defaults so the next child starts from a blank card.
                wizard.figli.add(Figlio(tipo, codiceFiscale, caricoFiscale, codiceFiscaleAltroGenitore, art4, art5, disabile, gradoDisabilita = grado,
                    genitoreUnico = if (genitoreUnico) "2" else "0", motivoUnico = motivo).also { it.isNewFiglio = true })
                tipo = TipoGenitore("-1", "Seleziona"); codiceFiscale = ""; codiceFiscaleAltroGenitore = ""; caricoFiscale = true; disabile = false; grado = "1"; genitoreUnico = false; motivo = "1"; art4 = false; art5 = false
            }
            // The missing-fields message takes precedence over the backend's error while it is
            // set.
            Page(stringResource(R.string.assegnounico_nuova_domanda), state.loading, if (obbligatori) stringResource(R.string.mes_campi_obbligatori) else errore(state.segnalazione, state.error)) {
                SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_lista_minori)) { nav.navigate(SchedeMinori.route) }
                Text(stringResource(R.string.assegnounico_tipo_genitore), style = MaterialTheme.typography.titleSmall)
                // A choice is selected when its code equals the current type's code, so the "-1"
                // default selects none.
                for (t in state.arrayTipiGenitori) Scelta(t.Descrizione ?: "", t.Codice == tipo.Codice) { tipo = t }
                SirioTextField(codiceFiscale, { codiceFiscale = it }, label = stringResource(R.string.assegnounico_cf_figlio))
                SirioTextField(codiceFiscaleAltroGenitore, { codiceFiscaleAltroGenitore = it }, label = stringResource(R.string.assegnounico_cf_altro_genitore))
                SirioCheckbox(caricoFiscale, { caricoFiscale = it }, text = stringResource(R.string.assegnounico_carico_fiscale))
                SirioCheckbox(disabile, { disabile = it }, text = stringResource(R.string.assegnounico_disabile))
                // The grade list appears only for a disabled child, but a grade already picked is
                // kept and saved by aggiungi even after the box is unticked.
                if (disabile) for (l in state.listaGradiDisabilita ?: emptyList()) Scelta(l.Descrizione ?: "", l.Codice == grado, info(l)) { grado = l.Codice ?: "" }
                SirioCheckbox(genitoreUnico, { genitoreUnico = it }, text = stringResource(R.string.assegnounico_genitore_unico))
                if (genitoreUnico) for (l in state.listaMotiviGenitoreUnico ?: emptyList()) Scelta(l.Descrizione ?: "", l.Codice == motivo, info(l)) { motivo = l.Codice ?: "" }
                SirioCheckbox(art4, { art4 = it }, text = stringResource(R.string.assegnounico_scheda_art4))
                SirioCheckbox(art5, { art5 = it }, text = stringResource(R.string.assegnounico_scheda_art5))
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.avanti), enabled = !state.loading) {
                    // Both the parent type and a non-blank tax code are required. For example,
                    // type "-1" with a code filled in shows the message, and the dialog stays
                    // closed.
                    obbligatori = tipo.Codice == "-1" || codiceFiscale.isBlank()
                    if (!obbligatori) opzioni = true
                }
            }
            // Another child, the payment data ("avanti" for an application in progress), or back to the card.
            if (opzioni) AlertDialog(onDismissRequest = { opzioni = false }, confirmButton = {}, text = {
                Column {
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_aggiungi_minore)) { aggiungi(); opzioni = false }
                    // The label reads "avanti" when the state's master id is not "0", and the
                    // payment data label otherwise.
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, Modifier.fillMaxWidth(),
                        text = stringResource(if (state.idMaster != "0") R.string.avanti else R.string.assegnounico_dati_pagamento)) { aggiungi(); opzioni = false; nav.navigate(DatiPagamentoRoute.route) }
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_indietro)) { opzioni = false }
                }
            })
        }
        composable(SchedeMinori.route) {
            val wizard = wizard()
            // The state is built once per visit from the wizard's children.
            val state = remember { SchedeMinoriState(figli = wizard.figli) }
            Page(stringResource(R.string.assegnounico_lista_minori), state.loading, errore(state.segnalazione, state.error)) {
                // The picked child leaves the list and goes back to its card to be changed.
                for (figlio in state.figli ?: emptyList()) SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(),
                    text = (figlio.codiceFiscale ?: "") + " - " + (figlio.tipoGenitore?.Descrizione ?: "")) {
                    // The child is removed before returning, so when the card adds it again after
                    // the edits it is not listed twice.
                    wizard.figli.remove(figlio)
                    // The child has to be set on the card's entry before popping; with no previous
                    // entry nothing is passed and the child stays removed.
                    nav.previousBackStackEntry?.savedStateHandle?.set("FIGLIO", figlio)
                    nav.popBackStack()
                }
            }
        }
        composable(SelezionaFigli.route + "/{args}") { entry ->
            val state = remember { SelezionaFigliState(args = Gson().fromJson(entry.arguments?.getString("args"), SelezionaFigliArgs::class.java)) }
            val args = state.args!!
            Page(stringResource(R.string.assegnounico_seleziona_figlio), state.loading, errore(state.segnalazione, state.error)) {
                for (scheda in args.schedeMinoriJson ?: emptyList()) SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = scheda.minore ?: "") {
                    // The attachment screen gets the application, its protocol, the picked card
                    // and its id, with "" standing in for null ids.
                    nav.navigate(AggiungiAllegato.withArgs(json(AggiungiAllegatoArgs(args.idDomanda, args.numeroProtocollo, scheda, scheda.idScheda ?: "", args.tipoSoggetto ?: ""))))
                }
            }
        }
        composable(FiglioMaggiorenne.route) {
            val context = LocalContext.current
            val wizard = wizard()
            val vm = viewModel<FiglioMaggiorenneViewModel>(factory = viewModelFactory { initializer { FiglioMaggiorenneViewModel(context, wizard) } })
            val state by vm.state.collectAsState()
            var codiceFiscale by remember { mutableStateOf("") }
            var disabile by remember { mutableStateOf(false) }
            var grado by remember { mutableStateOf("") }
            var statoNucleo by remember { mutableStateOf("") }
            var corso by remember { mutableStateOf(false) }
            var tirocinio by remember { mutableStateOf(false) }
            var disoccupato by remember { mutableStateOf(false) }
            var servizioCivile by remember { mutableStateOf(false) }
            // Where this child sits among the application's children, once added.
            var aggiunto by rememberSaveable { mutableStateOf(-1) }
            Page(stringResource(R.string.assegnounico_nuova_domanda_maggiorenne), state.loading, errore(state.segnalazione, state.error)) {
                SirioTextField(codiceFiscale, { codiceFiscale = it }, label = stringResource(R.string.assegnounico_cf_figlio))
                SirioCheckbox(disabile, { disabile = it }, text = stringResource(R.string.assegnounico_disabile))
                if (disabile) for (l in state.listaGradiDisabilita ?: emptyList()) Scelta(l.Descrizione ?: "", l.Codice == grado) { grado = l.Codice ?: "" }
                Text(stringResource(R.string.assegnounico_stato_nucleo), style = MaterialTheme.typography.titleSmall)
                for (l in state.listaStatiNucleo ?: emptyList()) Scelta(l.Descrizione ?: "", l.Codice == statoNucleo) { statoNucleo = l.Codice ?: "" }
                SirioCheckbox(corso, { corso = it }, text = stringResource(R.string.assegnounico_frequenta_corso))
                SirioCheckbox(tirocinio, { tirocinio = it }, text = stringResource(R.string.assegnounico_tirocinio))
                SirioCheckbox(disoccupato, { disoccupato = it }, text = stringResource(R.string.assegnounico_disoccupato))
                SirioCheckbox(servizioCivile, { servizioCivile = it }, text = stringResource(R.string.assegnounico_servizio_civile))
                SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.avanti), enabled = !state.loading) {
                    // An adult child's entry leaves the other-parent and single-parent fields
                    // empty.
                    val figlio = Figlio(codiceFiscale = codiceFiscale, isDisabile = disabile, gradoDisabilita = grado, isFrequentoCorso = corso, isSvolgoTirocinio = tirocinio,
                        isRegistratoDisoccupato = disoccupato, isServizioCivile = servizioCivile, dichiarazioneStatoNucleo = statoNucleo, isNewFiglio = true,
                        codiceFiscaleAltroGenitore = "", genitoreUnico = "")
                    // If the list was cleared or shortened meanwhile, the saved index falls
                    // outside it and the child is appended again.
                    if (aggiunto in wizard.figli.indices) wizard.figli[aggiunto] = figlio
                    else { wizard.figli.add(figlio); aggiunto = wizard.figli.lastIndex }
                    nav.navigate(DatiPagamentoRoute.route)
                }
            }
        }
        composable(DatiPagamentoRoute.route) {
            val context = LocalContext.current
            val wizard = wizard()
            val vm = viewModel<DatiPagamentoViewModel>(factory = viewModelFactory { initializer { DatiPagamentoViewModel(context, wizard) } })
            val state by vm.state.collectAsState()
            var obbligatori by remember { mutableStateOf(false) }
            Page(stringResource(R.string.assegnounico_dati_pagamento), state.loading, if (obbligatori) stringResource(R.string.mes_campi_obbligatori) else errore(state.segnalazione, state.error)) {
                // Pagamento reports missing fields through the callback and hands over the method,
                // country and IBAN only when a method is chosen.
                Pagamento(stringResource(R.string.assegnotemporaneo_modalita_pagamento_richiedente), state.listaModalitaPagamento, state.listaPaesi, state.loading, { obbligatori = it }) { modalita, paese, iban ->
                    wizard.datiPagamento = DatiPagamento(modalita, iban, paese.SiglaPaese != "" && paese.SiglaPaese != "IT", paese)
                    nav.navigate(Riepilogo.route)
                }
            }
        }
        composable(Riepilogo.route) {
            val context = LocalContext.current
            val wizard = wizard()
            val vm = viewModel<RiepilogoViewModel>(factory = viewModelFactory { initializer { RiepilogoViewModel(context, wizard) } })
            val state by vm.state.collectAsState()
            // Both values are read from the "Impostazioni" preferences on every composition.
            val prefs = PreferencesHelper.getPreferences(context, "Impostazioni")
            // Splitting "" still yields one element, so index 0 always exists; the second part
            // falls back to "" when there is no ";".
            val datiUtente = (prefs.getString("KEY_DATI_UTENTE", "") ?: "").split(";")
            Page(stringResource(R.string.assegnounico_riepilogo), state.loading, errore(state.segnalazione, state.error)) {
                // RiepilogoVoci builds the summary entries from the wizard's data and draws each
                // one through Voce.
                RiepilogoVoci(wizard, datiUtente[0], datiUtente.getOrElse(1) { "" }, prefs.getString("textCFperservizi", "")) { titolo, valore -> Voce(titolo, valore) }
                val r = state.risultatiDomanda
                // Once the send result arrives, it replaces the send button, so an application
                // cannot be sent twice from this screen.
                if (r != null) {
                    Text(stringResource(R.string.assegnotemporaneo_domanda_inviata, r.NumeroDomanda ?: "", r.NumeroProtocollo ?: ""), style = MaterialTheme.typography.titleMedium)
                    // Ok ends the job: the activity closes.
                    SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.ok)) { (context as Activity).finish() }
                } else SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_invia_domanda), enabled = !state.loading) { vm.invia() }
            }
        }
        composable(AggiornaModalitaPagamento.route + "/{args}") { entry ->
            val context = LocalContext.current
            // Decoded from the detail's JSON; the view model receives the same arguments.
            val args = Gson().fromJson(entry.arguments?.getString("args"), AggiornaModalitaPagamentoArgs::class.java)
            val vm = viewModel<AggiornaModalitaPagamentoViewModel>(factory = viewModelFactory { initializer { AggiornaModalitaPagamentoViewModel(context, args) } })
            val state by vm.state.collectAsState()
            var obbligatori by remember { mutableStateOf(false) }
            Page(stringResource(R.string.assegnounico_modifica_pagamento), state.loading, if (obbligatori) stringResource(R.string.mes_campi_obbligatori) else errore(state.segnalazione, state.error)) {
                Voce(stringResource(R.string.assegnounico_numero_domanda), args.idDomanda ?: stringResource(R.string.nd))
                Voce(stringResource(R.string.assegnounico_numero_protocollo), args.numeroProtocollo ?: stringResource(R.string.nd))
                Voce(stringResource(R.string.assegnounico_data_presentazione), args.dataPresentazione ?: stringResource(R.string.nd))
                // "0" means the whole amount is paid to the applicant and "1" or "2" a 50 percent
                // share; any other value shows the not-available text.
                Text(stringResource(when (args.pagoAl100) { "0" -> R.string.assegnotemporaneo_pago_100_richiedente; "1", "2" -> R.string.assegnounico_pago_50; else -> R.string.nd }))
                // The backend's warning on the bonifico domiciliato, once the methods arrived.
                if (state.listaModalitaPagamento.size > 1) Text(etichette(nav)["Pagamento_WarningBonificoDomiciliato"] ?: "")
                // The heading depends on isRichiedente, and the chosen method, country and IBAN go
                // straight to the view model's aggiorna.
                Pagamento(stringResource(if (args.isRichiedente) R.string.assegnotemporaneo_modalita_pagamento_richiedente else R.string.assegnotemporaneo_modalita_pagamento_altro_genitore),
                    state.listaModalitaPagamento, state.listaPaesi, state.loading, { obbligatori = it }, vm::aggiorna)
                // After a successful update a confirmation line is shown; the form stays on
                // screen.
                if (state.popupDatiAgiornati) Text(stringResource(R.string.assegnotemporaneo_dati_aggiornati), style = MaterialTheme.typography.titleMedium)
            }
        }
        composable(AggiungiAllegato.route + "/{args}") { entry ->
            val context = LocalContext.current
            val args = Gson().fromJson(entry.arguments?.getString("args"), AggiungiAllegatoArgs::class.java)
            val vm = viewModel<AggiungiAllegatoViewModel>(factory = viewModelFactory { initializer { AggiungiAllegatoViewModel(context, args) } })
            val state by vm.state.collectAsState()
            // Set before the picker opens, so the result callback knows the document tag and its
            // size limit in KiB.
            var tag by remember { mutableStateOf<Pair<String, Int>?>(null) }
            var pesoSuperato by remember { mutableStateOf(false) }
            // The picked document, under the size limit (KiB, 2048 unless the document says), goes in Base64.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                val documento = tag
                // Nothing happens when the picker is cancelled or no document was set.
                if (uri != null && documento != null) {
                    val file = DocumentFile.fromSingleUri(context, uri)!!
                    // Integer division in KiB: with a 2048 limit, 2,096,128 bytes (2047) passes
                    // and 2,097,152 bytes (2048) is rejected.
                    pesoSuperato = file.length() / 1024 >= documento.second
                    // The whole file is read into memory and encoded as a single line of Base64
                    // with no line breaks; use closes the stream afterwards.
                    if (!pesoSuperato) context.contentResolver.openInputStream(uri).use { input ->
                        val stream = Base64.encodeToString(input?.readBytes(), Base64.NO_WRAP)
                        vm.inserisci(DocumentoSelezionato(file.name ?: "", documento.first, file.type ?: "", stream))
                    }
                }
            }
            // The last selected document's name, used in the success and failure texts below.
            val inviato = state.arrayListaDocumentiSelezionati?.lastOrNull()?.fileName ?: ""
            Page(stringResource(R.string.assegnotemporaneo_carica_allegato), state.loading, if (pesoSuperato) stringResource(R.string.mes_peso_superato) else errore(state.segnalazione, state.error)) {
                Text((args.schedaMinoreJson?.minore ?: "") + " (" + args.idScheda + ")")
                for (d in state.arrayListaDocumentiDaAllegare ?: emptyList()) {
                    Voce(d.DescrizioneTag ?: "", d.Nota1 ?: "")
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnotemporaneo_carica_allegato) + ": " + (d.DescrizioneTag ?: "")) {
                        // A missing or non-numeric MaxFileSize falls back to 2048 KiB.
                        tag = (d.TagDocumento ?: "") to (d.MaxFileSize?.toIntOrNull() ?: 2048)
                        // The picker offers only PNG, JPEG and PDF documents.
                        launcher.launch(arrayOf("image/png", "image/jpg", "image/jpeg", "application/pdf"))
                    }
                }
                if (state.popupAllegatoSalvataggioOk == true) Text(stringResource(R.string.assegnounico_salvataggio_allegati_ok, inviato), style = MaterialTheme.typography.titleMedium)
                if (state.popupAllegatoErrore == true) Text(stringResource(R.string.assegnounico_errore_salvataggio_allegati, inviato), color = MaterialTheme.colorScheme.error)
            }
        }
        composable(VisualizzaAllegati.route + "/{args}") { entry ->
            val context = LocalContext.current
            val args = Gson().fromJson(entry.arguments?.getString("args"), VisualizzaAllegatoArgs::class.java)
            val vm = viewModel<VisualizzaAllegatiViewModel>(factory = viewModelFactory { initializer { VisualizzaAllegatiViewModel(context, args) } })
            val state by vm.state.collectAsState()
            // The view model exposes the document to open as a separate flow from its state.
            val documento by vm.documento.collectAsState()
            LaunchedEffect(documento) {
                // Setting the value back to null after opening keeps the same document from
                // opening again on the next composition.
                documento?.let { apri(context, it); vm.documento.value = null }
            }
            Page(stringResource(R.string.assegnounico_visualizza_allegati), state.loading, errore(state.segnalazione, state.error)) {
                Text(stringResource(R.string.assegnounico_numero_protocollo) + " " + args.numeroProtocollo)
                for (a in state.arrayListaDocumentiAllegati ?: emptyList()) {
                    // Each attachment is matched to its card by id to show the child; when no card
                    // matches, the raw card id is shown.
                    val scheda = args.schedeMinoriJson?.firstOrNull { it.idScheda == a.IdScheda }
                    Voce(scheda?.minore ?: (a.IdScheda ?: ""), (a.DescrizioneBreve ?: a.Tag ?: "") + " - " + (a.NomeFile ?: ""))
                    SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_apri_allegato, a.NomeFile ?: "")) { vm.apri(a.IdAllegato ?: "") }
                }
            }
        }
        composable(RinunciaScheda.route + "/{idScheda}") { entry ->
            val context = LocalContext.current
            val idScheda = entry.arguments?.getString("idScheda") ?: ""
            val vm = viewModel<RinunciaSchedaViewModel>(factory = viewModelFactory { initializer { RinunciaSchedaViewModel(context, idScheda) } })
            val state by vm.state.collectAsState()
            // Starts with no reason chosen ("-1"); the request is sent with whatever is selected
            // at the time of the tap.
            var motivo by remember { mutableStateOf(Lista("-1", "Seleziona")) }
            var testo by remember { mutableStateOf("") }
            Page(stringResource(R.string.assegnounico_rinuncia_scheda), state.loading, errore(state.segnalazione, state.error)) {
                for (l in state.listaMotiviRinuncia) Scelta(l.Descrizione ?: "", l.Codice == motivo.Codice) { motivo = l }
                SirioTextField(testo, { testo = it }, label = stringResource(R.string.assegnounico_motivo_rinuncia))
                // After a successful renunciation the message replaces the button. The backend's
                // label is used when it is non-empty, and the local text otherwise.
                if (state.popupEsitoRinuncia == true) Text(etichette(nav)["Consultazione_RinunciaOK"].takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.assegnounico_rinuncia_ok),
                    style = MaterialTheme.typography.titleMedium)
                else SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.assegnounico_rinuncia), enabled = !state.loading) {
                    vm.rinuncia(motivo, testo)
                }
            }
        }
    }

    /**
     * The payment method; once one is chosen, the country and the IBAN. Avanti tells [obbligatori]
     * whether the method is missing, and hands the three on to [avanti] when it is not.
     */
    @Composable
    private fun Pagamento(intestazione: String, modalitaList: List<ModalitaPagamento>, paesi: List<Paese>, loading: Boolean, obbligatori: (Boolean) -> Unit,
        avanti: (ModalitaPagamento, Paese, String) -> Unit) {
        // Each call site of Pagamento keeps its own choices; "-1" means no method has been chosen
        // yet.
        var modalita by remember { mutableStateOf(ModalitaPagamento("-1", "Seleziona")) }
        // No country until one is picked (the old fragments' empty Paese): its id and code go out empty.
        var paese by remember { mutableStateOf(Paese()) }
        var iban by remember { mutableStateOf("") }
        Text(intestazione, style = MaterialTheme.typography.titleSmall)
        for (m in modalitaList) Scelta(m.Descrizione ?: "", m.Codice == modalita.Codice) { modalita = m }
        // The country and IBAN fields appear only after a method is chosen.
        if (modalita.Codice != "-1") {
            Text(stringResource(R.string.assegnounico_paese), style = MaterialTheme.typography.titleSmall)
            for (p in paesi) Scelta(p.Paese ?: "", p.Id == paese.Id) { paese = p }
            SirioTextField(iban, { iban = it }, label = stringResource(R.string.assegnounico_iban))
        }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.avanti), enabled = !loading) {
            // Called on every tap with true or false, so the missing-fields message clears once a
            // method is chosen.
            obbligatori(modalita.Codice == "-1")
            if (modalita.Codice != "-1") avanti(modalita, paese, iban)
        }
    }

    /** One choice of a list, as a radio button; with an info text, its info button opens it. */
    @Composable
    private fun Scelta(testo: String, selected: Boolean, info: String? = null, onClick: () -> Unit) {
        // Each choice keeps its own open flag for its info dialog.
        var aperta by remember { mutableStateOf(false) }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Only the inner row is selectable, so tapping the info text opens the dialog without
            // selecting the choice; the radio button has no handler of its own and leaves clicks
            // to the row.
            Row(Modifier.weight(1f).selectable(selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected, null)
                Text(testo)
            }
            // Shown only when the choice has an info text.
            if (info != null) Text(stringResource(R.string.info), Modifier.clickable { aperta = true }, color = MaterialTheme.colorScheme.primary)
        }
        if (aperta) Avviso(stringResource(R.string.info), info ?: "") { aperta = false }
    }

    /** A choice's info text, when the backend asks for its button. */
    private fun info(l: Lista) = l.testoInfo.takeIf { l.mostraBottoneInfo }

    /**
     * A field as label and value, one under the other; the summary and the detail screens use it.
     */
    @Composable
    private fun Voce(titolo: String, valore: String) {
        Text(titolo, style = MaterialTheme.typography.labelMedium)
        Text(valore)
    }
}
