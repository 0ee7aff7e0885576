/*
 * Registers the new-request flow as navigation destinations, each step drawn by Passo and backed
 * by its own ViewModel. One activity-scoped NuovaRichiestaRiepilogoViewModel carries the Riepilogo
 * through the flow: the first step replaces it, the middle steps fill its fields with apply before
 * navigating on, and the summary sends it. Data moves forward through route arguments (the topic's
 * row id, the picker's list, the send result). The picked topic moves back through the previous
 * entry's SavedStateHandle. Choices use Scelta, a tap-to-open list, and errors appear as plain
 * text near their fields.
 */
package it.inps.mobile.app.servizi.webcrm.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.core.NuovaRichiestaSubmitTask
import app.core.PreferencesHelper
import app.core.ServiceCallTask
import com.google.gson.Gson
import common.SendRequestTask
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.ListaItems
import it.inps.mobile.app.servizi.webcrm.model.Motivazione
import it.inps.mobile.app.servizi.webcrm.model.Riepilogo
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica
import it.inps.mobile.app.servizi.webcrm.model.Sede
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.ListaSpinnerViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaMotivazioneViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaRiepilogoViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaSedeContattiViewModel
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle

/** The list a picker shows (lista_spinner?lista=): ListaItems as the JSON its toString writes. */
private val listaItemsType = object : NavType<ListaItems>(false) {
    // get returns the Parcelable that put stored. Text arriving in the route goes through
    // parseValue instead.
    override fun get(bundle: Bundle, key: String): ListaItems? = BundleCompat.getParcelable(bundle, key, ListaItems::class.java)
    // Decodes the route text with a new Gson instance. Text that is not valid JSON for ListaItems
    // makes Gson throw.
    override fun parseValue(value: String): ListaItems = Gson().fromJson(value, ListaItems::class.java)
    override fun put(bundle: Bundle, key: String, value: ListaItems) = bundle.putParcelable(key, value)
}

/**
 * A new request, step by step: the citizen's data, the reason (with the case reference that some
 * reasons ask for, checked by the office), the topic (picked from a list) and the text, the office and
 * the contacts, the summary that sends it, and its outcome. The request being filled is the summary
 * model's [Riepilogo], kept for the whole activity.
 */
fun NavGraphBuilder.nuovaRichiesta(nav: NavHostController, cookies: String, url: String, servizio: String, servizioNoAuth: String,
                                   datiUtente: @Composable () -> DatiUtenteViewModel, endpoint: (String) -> String) {
    // Scoped to the activity rather than the back-stack entry, so every step gets the same
    // instance. The factory runs only when no instance exists yet, and later calls ignore their
    // arguments. The context must be a ComponentActivity, or the cast throws.
    @Composable
    fun riepilogoModel(): NuovaRichiestaRiepilogoViewModel {
        val context = LocalContext.current
        return viewModel(context as ComponentActivity) {
            NuovaRichiestaRiepilogoViewModel(context, cookies, url, servizio, servizioNoAuth, endpoint("sgw_webcrm_send_request"))
        }
    }
    composable("NuovaRichiesta") {
        // the citizen's customer data, which the signed-in home loads; without a session there are none
        val dati = if (cookies.isEmpty()) null else datiUtente().getState().datiUtente
        // Fetched here only so that Prosegui can reset the shared request.
        val riepilogo = riepilogoModel()
        Passo(stringResource(R.string.webcrm_dati_anagrafici)) {
            Riga(stringResource(R.string.webcrm_dati_utente_cf), dati?.codiceFiscale)
            Riga(stringResource(R.string.webcrm_dati_utente_nome), dati?.nome)
            Riga(stringResource(R.string.webcrm_dati_utente_cognome), dati?.cognome)
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, text = stringResource(R.string.webcrm_prosegui)) {
                // Each Prosegui starts a fresh Riepilogo holding only the customer data and drops
                // whatever an earlier attempt filled in. The later steps depend on this having run
                // first.
                riepilogo.riepilogo = Riepilogo(datiUtente = dati)
                nav.navigate("nuova_richiesta_motivazione")
            }
        }
    }
    composable("nuova_richiesta_motivazione") {
        // Without an explicit owner, viewModel is scoped to this destination's back-stack entry,
        // so the model and its lists last as long as the step stays on the stack.
        val model = viewModel {
            NuovaRichiestaMotivazioneViewModel(cookies, url, servizio, servizioNoAuth, endpoint("sgw_webcrm_get_required_reference_list"),
                endpoint("sgw_webcrm_get_pratical_reference_list"), endpoint("sgw_webcrm_check_pratical_reference"))
        }
        val riepilogo = riepilogoModel()
        val state = model.getState()
        // a "Seleziona" placeholder heads both lists; a reason with FlagAttPratica "S" asks for a case reference
        val motivazioni = listOf(Motivazione("Seleziona", "N")) + state.listaMotivazioni.orEmpty()
        val riferimenti = listOf(RiferimentoPratica("Seleziona")) + state.listaRiferimentiPratica.orEmpty()
        // These use plain remember, so the chosen reason, the chosen reference, the reason error
        // and the reference switch reset when the activity is recreated. The typed number and the
        // two reference errors are saveable.
        var motivazione by remember { mutableStateOf(motivazioni[0]) }
        var riferimento by remember { mutableStateOf(riferimenti[0]) }
        var numero by rememberSaveable { mutableStateOf("") }
        var erroreMotivazione by remember { mutableStateOf(false) }
        var praticaAttiva by remember { mutableStateOf(false) }
        var mancante by rememberSaveable { mutableStateOf(false) }
        var formatoErrato by rememberSaveable { mutableStateOf(false) }
        val obbligatorio = stringResource(R.string.webcrm_campo_obbligatorio)
        Passo(stringResource(R.string.webcrm_nuova_richiesta_motivazione), state.error) {
            Text(stringResource(R.string.webcrm_campi_obbligatori_notice))
            // The reason picker is always enabled. Its error shows only after Avanti finds the
            // placeholder still chosen.
            Scelta(stringResource(R.string.webcrm_nuova_richiesta_motivazione_della_richiesta), motivazioni, motivazione,
                obbligatorio.takeIf { erroreMotivazione }, true, { it.TestoMotivazione }) {
                motivazione = it
                erroreMotivazione = false
                // The picked reason decides whether the reference picker and the number field are
                // enabled.
                praticaAttiva = it.FlagAttPratica == "S"
                // The reference list is fetched only the first time a reason needs it. Once the
                // state holds a list, later picks reuse it.
                if (praticaAttiva && state.listaRiferimentiPratica == null) ServiceCallTask(model, model.flagAccesso, 3).execute()
            }
            // Disabled until the chosen reason asks for a case reference.
            Scelta(stringResource(R.string.webcrm_nuova_richiesta_riferimento_pratica), riferimenti, riferimento,
                obbligatorio.takeIf { mancante }, praticaAttiva, { it.TestoPratica }) { riferimento = it }
            // A missing value takes precedence over a wrong format, so only one message shows at a
            // time.
            val errore = if (mancante) obbligatorio else if (formatoErrato) stringResource(R.string.webcrm_formato_non_valido) else null
            // The placeholder shows the chosen reference's own hint, or nothing if it has none.
            TextField(numero, { numero = it }, Modifier.fillMaxWidth(), enabled = praticaAttiva,
                label = { Text(stringResource(R.string.webcrm_nuova_richiesta_numero_riferimento_pratica)) },
                placeholder = { Text(riferimento.Placeholder.orEmpty()) }, isError = errore != null, supportingText = errore?.let { { Text(it) } })
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, text = stringResource(R.string.avanti)) {
                // Stores the reason text, case type and number into the shared request, then moves
                // on. Reasons without a reference store empty strings.
                val avanti = { tipoPratica: String, pratica: String ->
                    riepilogo.riepilogo.apply { motivo = motivazione.TestoMotivazione; this.tipoPratica = tipoPratica; this.pratica = pratica }
                    nav.navigate("nuova_richiesta_argomento")
                }
                if (motivazione == motivazioni[0]) {
                    erroreMotivazione = true
                } else if (!praticaAttiva) {
                    avanti("", "")
                } else {
                    // Missing when the placeholder is still chosen or the number is blank.
                    mancante = riferimento == riferimenti[0] || numero.isBlank()
                    // Checked only when nothing is missing and the reference has a pattern.
                    // matches needs the whole number to fit, so a four-digit pattern rejects
                    // "12345". A reference without a pattern accepts any number.
                    formatoErrato = !mancante && riferimento.RegExpr?.let { !Regex(it).matches(numero) } == true
                    val tipo = riferimento.TipoPratica.orEmpty()
                    // The step advances only when the check task invokes its callback. The stored
                    // type and number are those captured at the tap.
                    if (!mancante && !formatoErrato) NuovaRichiestaSubmitTask(model, !model.flagAccesso, numero, tipo) { avanti(tipo, numero) }.execute()
                }
            }
        }
    }
    composable("nuova_richiesta_argomento") { entry ->
        val model = viewModel { NuovaRichiestaArgomentoViewModel(cookies, url, servizio, servizioNoAuth, endpoint("sgw_webcrm_get_topic_list")) }
        val riepilogo = riepilogoModel()
        val state = model.getState()
        // The picked topic arrives from lista_spinner, which writes this key into this entry's
        // handle before popping back. It stays null until a topic is picked.
        val argomento by entry.savedStateHandle.getStateFlow<String?>("argomento_selezionato", null).collectAsState()
        var testo by rememberSaveable { mutableStateOf("") }
        var errore by remember { mutableStateOf(false) }
        // The message exists only while the error flag is on, and both the topic and the text use
        // it.
        val obbligatorio = stringResource(R.string.webcrm_campo_obbligatorio).takeIf { errore }
        Passo(stringResource(R.string.webcrm_nuova_richiesta_argomento), state.message) {
            Text(stringResource(R.string.webcrm_campi_obbligatori_notice))
            Text(stringResource(R.string.webcrm_nuova_richiesta_argomento_della_richiesta))
            Text(argomento ?: stringResource(R.string.webcrm_cerca_argomento_hint), Modifier.fillMaxWidth().clickable {
                errore = false
                // Only topics with a name go into the picker, carried in the route as the text
                // that ListaItems' toString produces.
                nav.navigate("lista_spinner?lista=" + ListaItems(state.listaTopic.orEmpty().mapNotNull { it.OggettoWEB }))
            }.padding(vertical = 8.dp))
            obbligatorio?.let { Text(it) }
            TextField(testo, { testo = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.webcrm_nuova_richiesta_testo_della_richiesta)) },
                placeholder = { Text(stringResource(R.string.webcrm_nuova_richiesta_testo_richiesta_placeholder)) },
                isError = errore, supportingText = obbligatorio?.let { { Text(it) } })
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, text = stringResource(R.string.avanti)) {
                // Maps the picked name back to its topic. With duplicate names the first match
                // wins, and no match counts as nothing picked.
                val topic = state.listaTopic.orEmpty().firstOrNull { it.OggettoWEB == argomento }
                if (topic == null || testo.isEmpty()) {
                    errore = true
                } else {
                    // Also copies the attachments held in this step's state into the request.
                    riepilogo.riepilogo.apply { idTripla = topic.RowIdTripla; oggetto = topic.OggettoWEB; testoRichiesta = testo; allegatiRichiesta = state.listaAllegati }
                    // A topic without a row id sends an empty rowId, which is also the route's
                    // default.
                    nav.navigate("nuova_richiesta_sede_contatti?rowId=" + topic.RowIdTripla.orEmpty())
                }
            }
        }
    }
    composable("lista_spinner?lista={lista}", listOf(navArgument("lista") { type = listaItemsType })) {
        val context = LocalContext.current
        // The route argument is placed in this SavedStateHandle, which the model reads its list
        // from.
        val model = viewModel { ListaSpinnerViewModel(context, createSavedStateHandle()) }
        var cerca by remember { mutableStateOf("") }
        Passo(null) {
            TextField(cerca, { cerca = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.webcrm_cerca_argomento_hint)) })
            // the search keeps the items that begin with what is typed, in any case
            model.uiState.value.lista.filter { it.startsWith(cerca, true) }.forEach { voce ->
                Text(voce, Modifier.fillMaxWidth().clickable {
                    // Returns the choice by writing it into the previous entry's handle, which the
                    // topic step collects, then pops the picker.
                    nav.previousBackStackEntry?.savedStateHandle?.set("argomento_selezionato", voce)
                    nav.popBackStack()
                }.padding(vertical = 8.dp))
            }
        }
    }
    composable("nuova_richiesta_sede_contatti?rowId={rowId}", listOf(navArgument("rowId") { defaultValue = "" })) {
        val model = viewModel {
            // Built with the entry's SavedStateHandle, which holds the rowId argument from the
            // topic step.
            NuovaRichiestaSedeContattiViewModel(createSavedStateHandle(), cookies, url, servizio, servizioNoAuth,
                endpoint("sgw_webcrm_get_position_list"), endpoint("sgw_webcrm_get_competent_position"))
        }
        val riepilogo = riepilogoModel()
        val state = model.getState()
        val seleziona = "Seleziona"
        // "Seleziona" means no choice in the region and province pickers. The office picker uses
        // null for the same purpose.
        var regione by remember { mutableStateOf(seleziona) }
        var provincia by remember { mutableStateOf(seleziona) }
        var sede by remember { mutableStateOf<Sede?>(null) }
        Passo(stringResource(R.string.webcrm_nuova_richiesta_sede_inoltro), state.error) {
            // When the state already holds an office, either received or confirmed below, the
            // automatic-office text and an office row are shown instead of the choose text.
            Text(stringResource(if (state.sedeCompetenza != null) R.string.webcrm_sede_competenza_automatica else R.string.webcrm_scegli_sede))
            state.sedeCompetenza?.let { Riga(stringResource(R.string.sede_inps), it.NomeSede + " " + it.IndirizzoSede.orEmpty()) }
            Text(stringResource(R.string.webcrm_campi_obbligatori_notice))
            // Regions and provinces are sorted, with the sentinel on top. Changing the region
            // resets the province and the office.
            Scelta(stringResource(R.string.webcrm_regione), listOf(seleziona) + model.getRegioni().sorted(), regione, null, true, { it }) {
                regione = it
                provincia = seleziona
                sede = null
            }
            Scelta(stringResource(R.string.webcrm_provincia), listOf(seleziona) + model.getProvinceByRegione(regione).sorted(), provincia, null, true, { it }) {
                provincia = it
            }
            Scelta(stringResource(R.string.webcrm_sede), listOf(null) + model.getSedi(regione, provincia), sede, null, true, { it?.NomeSede ?: seleziona }) {
                sede = it
            }
            // Enabled only when region, province and office are all chosen.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Secondary, text = stringResource(R.string.webcrm_conferma_sede),
                enabled = regione != seleziona && provincia != seleziona && sede != null) {
                // Confirming stores the picked office as the state's office of competence,
                // replacing any office already there.
                sede?.let { model.setState(state.copy(sedeCompetenza = SedeCompetenza(it.NomeSede, it.Indirizzo, it.RowIdSede))) }
            }
            Text(stringResource(R.string.webcrm_dati_utente_contatti_personali))
            // a signed-in citizen's contacts: those the sign-in stored
            val impostazioni = PreferencesHelper.getPreferences(LocalContext.current, "Impostazioni").takeIf { cookies.isNotEmpty() }
            Riga(stringResource(R.string.webcrm_dati_utente_email), impostazioni?.getString("EMAIL", ""))
            Riga(stringResource(R.string.webcrm_dati_utente_cellulare), impostazioni?.getString("CELLULARE", ""))
            Riga(stringResource(R.string.webcrm_dati_utente_telefono), impostazioni?.getString("TELEFONO", ""))
            Text(stringResource(R.string.webcrm_dati_personali_footer))
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, text = stringResource(R.string.avanti)) {
                // Avanti does nothing until an office is known, whether received or confirmed.
                if (state.sedeCompetenza == null) return@SirioButton
                riepilogo.riepilogo.sedeCompetenza = state.sedeCompetenza
                nav.navigate("nuova_richiesta_riepilogo")
            }
        }
    }
    composable("nuova_richiesta_riepilogo") {
        // The same activity-scoped instance that the earlier steps filled.
        val model = riepilogoModel()
        val r = model.riepilogo
        Passo(stringResource(R.string.webcrm_riepilogo), model.getState().error) {
            Riga(stringResource(R.string.webcrm_dati_utente_cf), r.datiUtente?.codiceFiscale)
            Riga(stringResource(R.string.webcrm_dati_utente_nome), r.datiUtente?.nome)
            Riga(stringResource(R.string.webcrm_dati_utente_cognome), r.datiUtente?.cognome)
            Riga(stringResource(R.string.webcrm_dettaglio_richiesta_oggetto), r.oggetto)
            Riga(stringResource(R.string.webcrm_riepilogo_testo_richiesta), r.testoRichiesta)
            Riga(stringResource(R.string.sede_inps), r.sedeCompetenza?.let { it.NomeSede + " " + it.IndirizzoSede.orEmpty() })
            // Here the contacts come from the customer data stored in the request, whereas the
            // office step reads them from the preferences.
            Riga(stringResource(R.string.webcrm_dati_utente_email), r.datiUtente?.email)
            Riga(stringResource(R.string.webcrm_dati_utente_cellulare), r.datiUtente?.cellulare)
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, text = stringResource(R.string.webcrm_invia_nuova_richiesta)) {
                // The task's result flag becomes the route argument of the outcome step.
                SendRequestTask(model) { inviata -> nav.navigate("nuova_richiesta_post_riepilogo?result=$inviata") }.execute()
            }
        }
    }
    composable("nuova_richiesta_post_riepilogo?result={result}", listOf(navArgument("result") { defaultValue = "false" })) { entry ->
        val inviata = entry.arguments?.getString("result") == "true"
        Passo(stringResource(R.string.webcrm_nuova_richiesta)) {
            Text(stringResource(if (inviata) R.string.webcrm_richiesta_inviata_successo else R.string.webcrm_errore_richiesta_inviata))
            // popUpTo removes every entry above Home before opening the history, so Back from
            // there returns to Home.
            Text(stringResource(R.string.webcrm_controlla_storico), Modifier.clickable { nav.navigate("Storico") { popUpTo("Home") } }.padding(vertical = 8.dp))
            // Restarts the flow the same way, with Home below it. The first step then replaces the
            // shared request.
            Text(stringResource(R.string.webcrm_inoltra_nuova_richiesta), Modifier.clickable { nav.navigate("NuovaRichiesta") { popUpTo("Home") } }.padding(vertical = 8.dp))
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.TertiaryLight, text = stringResource(R.string.webcrm_torna_alla_home).uppercase()) {
                // Pops back to Home and keeps it, because inclusive is false.
                nav.popBackStack("Home", false)
            }
        }
    }
}

/** A step: its title, the error its call gave, and its fields. */
@Composable
private fun Passo(titolo: String?, errore: String? = null, content: @Composable ColumnScope.() -> Unit) {
    // The whole step scrolls, so long forms and open lists fit any screen height.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        titolo?.let { Text(it) }
        errore?.let { Text(it) }
        content()
    }
}

/** A required choice: its label, the chosen item (tapped to open the list), the error, and the items. */
@Composable
private fun <T> Scelta(label: String, voci: List<T>, scelta: T, errore: String?, enabled: Boolean, testo: (T) -> String?, onSelect: (T) -> Unit) {
    // Each picker keeps its own open flag, which is not saved, so recreation closes the list.
    var aperta by remember { mutableStateOf(false) }
    Text(label)
    // Tapping the current choice opens or closes the list, but only while the picker is enabled. A
    // null label shows as empty.
    Text(testo(scelta).orEmpty(), Modifier.fillMaxWidth().clickable(enabled) { aperta = !aperta }.padding(vertical = 8.dp))
    errore?.let { Text(it) }
    // Picking an item closes the list before reporting the choice.
    if (aperta) voci.forEach { voce ->
        Text("• " + testo(voce).orEmpty(), Modifier.fillMaxWidth().clickable { aperta = false; onSelect(voce) }.padding(8.dp))
    }
}
