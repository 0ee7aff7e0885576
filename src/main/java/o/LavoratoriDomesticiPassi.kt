/*
 * Builds the Compose screens on top of existing view models, each created through a lambda-backed
 * factory with the gateway endpoint, session cookie, app version and method keys resolved from the
 * context. Registration steps put their fields inside Passo, whose button posts the whole draft
 * through invia and moves on only when the gateway reports no error, handing the updated
 * Lavoratore to the caller for the next step. Change screens share Variazione, which keeps typed
 * values by field name and returns them for sending as "name;value" pairs joined by "|". The
 * receipt, outcome and personal-data screens render their model's state, and their buttons start
 * the model's own calls.
 */
package o

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.Gson
import common.AvvisoSelection
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaDocumentoRiconoscimento
import it.inps.mobile.app.servizi.lavoratoridomestici.model.AnagraficaPermessoDiSoggiorno
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Documento
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.LavoratoreDati
import it.inps.mobile.app.servizi.lavoratoridomestici.model.LuogoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.LuogoRicezioneAvvisiPagoPA
import it.inps.mobile.app.servizi.lavoratoridomestici.model.PermessoSoggiorno
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.UpdateRapportiLavoroAltriDatiInput
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica.LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica.LavoratoriDomesticiAnagraficaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneEsitoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto.LavoratoriDomesticiAnnullaCessazioneEsitoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneEsitoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.cessazionerapporto.LavoratoriDomesticiCessazioneEsitoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneAvvisiViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneCaratteristicheViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneImpegniDatoreViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizionePermessoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiIscrizioneRetribuzionePattuitaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiLuogoLavoroViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiRicevutaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto.LavoratoriDomesticiSezioneLavoratoreViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoIndirizzoLuogoLavoroViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoInvioCorrispondenzaViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoProrogaContrattoViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto.LDVarDatiRapportoTrasformazioneTempoIndeterminatoViewModel
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.radiobutton.SirioRadioGroup
import it.inps.sirio.ui.titlebar.SirioTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * The Lavoro domestico screens past the lists: the registration's steps (each saves the draft with
 * metodoUpdateBozze before the next), the receipt of a registration, the outcome and receipt of an
 * ending and of its cancellation, the relationship changes by kind, and the employer's personal
 * data with the ID-document update.
 */
private fun <T : ViewModel> factory(create: () -> T) = object : ViewModelProvider.Factory {
    // The cast is unchecked because the factory ignores modelClass and returns whatever create
    // builds. The caller fixes T through the declared type of the variable that receives
    // viewModel(...), so the requested class and create's result must match.
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
}

/**
 * Every endpoint and method name in this file is looked up by key through
 * ServicesContentDefinitions.endpoint, so the strings passed here are keys, not addresses.
 */
private fun ep(context: Context, key: String) = ServicesContentDefinitions.endpoint(context, key)

/**
 * The gateway address that every call in this file posts to.
 */
private fun sgw(context: Context) = ep(context, "endpoint_service_gateway")

/**
 * The service name sent with each call; metodo below picks the operation within it.
 */
private fun servizio(context: Context) = ep(context, "sgw_servizio_lavoratoridomestici")

/**
 * Method keys share one prefix, so metodo(context, "cap") looks up the key
 * "sgw_lavoratoridomestici_cap".
 */
private fun metodo(context: Context, nome: String) = ep(context, "sgw_lavoratoridomestici_$nome")

/** One gateway call of the service, off the main thread. */
private suspend fun invia(context: Context, metodo: String, parametri: String): GatewayJson = withContext(Dispatchers.IO) {
    // Runs on Dispatchers.IO so coroutines launched from composable scopes keep the main thread
    // free. The cookie and the endpoints are read again at each call rather than captured once.
    GatewayJson.post(context, sgw(context), ServicesContentDefinitions.cookie(context), ServicesContentDefinitions.APP_VERSION, servizio(context), metodo, parametri)
}

/**
 * Gson serialises the draft and the JSON is then URL-encoded as UTF-8, because it travels as the
 * value half of a "name;value" parameter. Passo adds the "bozza;" prefix.
 */
private fun encode(bozza: Lavoratore): String = URLEncoder.encode(Gson().toJson(bozza), "utf-8")

/** A registration step: its fields, then the draft saved (Parametri "bozza;<json>") and the next step. */
@Composable
private fun Passo(titolo: String, loading: Boolean, error: String?, bozza: () -> String, campi: @Composable () -> Unit, onAvanti: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds only a failed save's message. A later successful save does not reset it; onAvanti is
    // called instead.
    var errore by remember { mutableStateOf<String?>(null) }
    // The column scrolls because a step can grow past the screen, for example the worker's step
    // once formExtended adds its extra fields.
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = titolo)
        if (loading) CircularProgressIndicator()
        (errore ?: error)?.let { Text(it) }
        campi()
        // The draft text is read through bozza() inside the coroutine, at click time, so edits
        // made since the last composition are included in what is saved.
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Salva e continua") {
            scope.launch {
                val esito = invia(context, metodo(context, "update_bozze"), "bozza;" + bozza())
                // Navigation depends only on the reply's error field: null means saved, and the
                // step's onAvanti then passes its model's current draft on.
                if (esito.error == null) onAvanti() else errore = esito.error
            }
        }
    }
}

/**
 * Shows a count, not the entries: elenco("CAP del comune X", a list of 2) yields "CAP del comune
 * X: 2".
 */
private fun elenco(nome: String, voci: List<Any>) = "$nome: " + voci.size

/**
 * Turns service lists into (code, label) pairs, the shape Scelta takes.
 */
private fun List<Tipologia>.voci() = map { it.codice to it.descrizione }

/** One of a step's lists (its "Seleziona" entry left out); scelto is the code in the draft. */
@Composable
private fun Scelta(titolo: String, voci: List<Pair<String, String>>, scelto: Any?, onScelta: (String) -> Unit) {
    // Only pairs whose code is the four-letter text "null" are dropped; a pair whose code is a
    // real null is kept.
    val elenco = voci.filter { it.first != "null" }
    Text(titolo)
    // The selected index is found by comparing the draft value as text, so an Int code 5 matches
    // an entry "5"; with no match the index is -1. The click callback maps the index back into the
    // filtered list, so indexes never refer to the unfiltered one.
    SirioRadioGroup(elenco.map { it.second }, elenco.indexOfFirst { it.first == scelto?.toString() }, { onScelta(elenco[it].first) })
}

/**
 * Any value is shown through toString, so a number such as 40 appears as "40" and null as an empty
 * field. The callback gets the raw text and each caller converts it itself.
 */
@Composable
private fun Campo(etichetta: String, valore: Any?, onCambia: (String) -> Unit) =
    OutlinedTextField(valore?.toString().orEmpty(), onCambia, Modifier.fillMaxWidth(), label = { Text(etichetta) })

/**
 * A null flag shows unticked, the same as false; the draft keeps null until the box is first
 * toggled.
 */
@Composable
private fun Spunta(testo: String, valore: Boolean?, onCambia: (Boolean) -> Unit) = SirioCheckbox(valore == true, onCambia, text = testo)

/** An address of the draft (the work place, or the PagoPA notices' place as one): a province or town chosen loads its towns or postcodes. */
@Composable
private fun Indirizzo(model: Any, province: List<Tipologia>, comuni: List<Tipologia>, listaCap: List<Tipologia>, luogo: LuogoLavoro, onCambia: (LuogoLavoro) -> Unit) {
    // Choosing a province clears town and postcode, which belong to the old province, then asks
    // the model to load that province's towns with the parameter "provincia;<code>". The draft is
    // updated before the load starts.
    Scelta("Provincia", province.voci(), luogo.provincia) {
        onCambia(luogo.copy(provincia = it, comune = null, cap = null))
        LoadServiceTask(model, "provincia;$it").execute()
    }
    // Choosing a town clears only the postcode and loads that town's postcodes with
    // "comune;<code>".
    Scelta("Comune", comuni.voci(), luogo.comune) {
        onCambia(luogo.copy(comune = it, cap = null))
        LoadServiceTask(model, "comune;$it").execute()
    }
    // The postcode and the free-text fields change only their own field of the address.
    Scelta("CAP", listaCap.voci(), luogo.cap) { onCambia(luogo.copy(cap = it)) }
    Campo("Indirizzo", luogo.indirizzo) { onCambia(luogo.copy(indirizzo = it)) }
    Campo("Civico", luogo.civico) { onCambia(luogo.copy(civico = it)) }
    Campo("Presso", luogo.presso) { onCambia(luogo.copy(presso = it)) }
}

@Composable
internal fun IscrizioneLavoratore(onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    // viewModel runs the factory only when no model of this type exists yet in the current
    // ViewModelStoreOwner, so endpoints are resolved once per owner, and later recompositions
    // reuse the same model.
    val model: LavoratoriDomesticiSezioneLavoratoreViewModel = viewModel(factory = factory {
        LavoratoriDomesticiSezioneLavoratoreViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "cittadinanze"), metodo(context, "province_nascita"), metodo(context, "documenti"), metodo(context, "permessi"),
            metodo(context, "update_bozze"), metodo(context, "get_bozze"), metodo(context, "motivi"), metodo(context, "ricerca_cf_lavoratore")
        )
    })
    // Collecting uiStateObservable makes edits made through applyBozzaUpdate recompose the screen.
    // The save and the hand-off read uiState.value directly, so they get the latest draft rather
    // than this snapshot.
    val state = model.uiStateObservable.collectAsState().value
    // Missing worker or document parts fall back to empty objects, so their fields render empty
    // and the first edit passes a new object to applyBozzaUpdate.
    val lavoratore = state.bozza.lavoratore ?: LavoratoreDati()
    val documento = lavoratore.documento ?: Documento()
    Passo("Dati del lavoratore", state.loading, state.error, { model.encodeBozzaToJson(model.uiState.value.bozza) }, {
        // The fiscal code is upper-cased as it is typed, so "abc" is stored as "ABC".
        Campo("Codice fiscale del lavoratore", lavoratore.codiceFiscale) { model.applyBozzaUpdate(lavoratore.copy(codiceFiscale = it.uppercase()), BozzaUpdateType.LAVORATORE) }
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Cerca lavoratore") {
            // A blank code opens the missing-code notice without calling the service; otherwise
            // refresh runs the search.
            if (lavoratore.codiceFiscale.isNullOrBlank()) model.uiState.update { it.copy(missingCFDialog = true) } else model.refresh()
        }
        // The notice stays until Chiudi calls hideMissingCFDialog.
        if (state.missingCFDialog) {
            Text("Codice fiscale del lavoratore mancante o non trovato")
            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Chiudi") { model.hideMissingCFDialog() }
        }
        if (state.success) Text("Lavoratore trovato: ${state.name}")
        // Name, birth and gender fields appear only once the model sets formExtended; the draft
        // edits they make all go through the same LAVORATORE update.
        if (state.formExtended) {
            val aggiorna = { dati: LavoratoreDati -> model.applyBozzaUpdate(dati, BozzaUpdateType.LAVORATORE) }
            Campo("Cognome", lavoratore.cognome) { aggiorna(lavoratore.copy(cognome = it)) }
            Campo("Nome", lavoratore.nome) { aggiorna(lavoratore.copy(nome = it)) }
            Campo("Data di nascita", lavoratore.dataNascita) { aggiorna(lavoratore.copy(dataNascita = it)) }
            Scelta("Genere", state.listaGenere.voci(), lavoratore.genere) { aggiorna(lavoratore.copy(genere = it)) }
            Scelta("Provincia di nascita", state.listaProvinceNascita.voci(), lavoratore.provinciaNascita) { aggiorna(lavoratore.copy(provinciaNascita = it)) }
            Campo("Luogo di nascita", lavoratore.luogoNascita) { aggiorna(lavoratore.copy(luogoNascita = it)) }
        }
        // Citizenships build their pairs from the raw list instead of voci, in the same (code,
        // label) shape.
        Scelta("Cittadinanza", state.listaCittadinanze.map { it.codice to it.descrizione }, lavoratore.codiceCittadinanza) { codice ->
            model.applyBozzaUpdate(lavoratore.copy(codiceCittadinanza = codice), BozzaUpdateType.LAVORATORE)
            // The chosen code is looked up again in the same list to tell the model whether the
            // citizenship is inside Europe; a null isIntraEuropea counts as false.
            model.setIntraEuropa(state.listaCittadinanze.first { it.codice == codice }.isIntraEuropea == true)
        }
        Scelta("Documento di riconoscimento", state.listaDocumenti.voci(), documento.codiceTipologia) {
            // The draft keeps the document type as an Int, so a code that is not a number becomes
            // null.
            model.applyBozzaUpdate(documento.copy(codiceTipologia = it.toIntOrNull()), BozzaUpdateType.DOCUMENTO)
        }
        Campo("Numero del documento", documento.numero) { model.applyBozzaUpdate(documento.copy(numero = it), BozzaUpdateType.DOCUMENTO) }
        Campo("Scadenza del documento", documento.dataScadenza) { model.applyBozzaUpdate(documento.copy(dataScadenza = it), BozzaUpdateType.DOCUMENTO) }
    }) { onAvanti(model.uiState.value.bozza) }
}

@Composable
internal fun IscrizionePermesso(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    // A draft handed over by the previous step replaces the model's draft only when the model is
    // first created. On later recompositions the model's own draft is used and the argument is
    // ignored.
    val model: LavoratoriDomesticiIscrizionePermessoViewModel = viewModel(factory = factory {
        LavoratoriDomesticiIscrizionePermessoViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "update_bozze"), metodo(context, "permessi"), metodo(context, "motivi"), metodo(context, "questure")
        ).also { m -> bozza?.let { m.setState(m.getState().copy(bozza = it)) } }
    })
    val state = model.getState()
    // The permit is read from the draft's worker, falling back to an empty permit so that every
    // field renders.
    val permesso = state.bozza.lavoratore?.permessoSoggiorno ?: PermessoSoggiorno()
    // This step saves the text the model itself exposes as bozza, not the file's encode.
    Passo("Permesso di soggiorno", state.loading, state.error, { model.bozza }, {
        // Permit type and police-office codes are Ints in the draft, while the reason code stays
        // text, so only those two pass through toIntOrNull.
        Scelta("Tipo di permesso", state.listaPermessi.voci(), permesso.codiceTipologia) { model.updatePermessoSoggiorno(permesso.copy(codiceTipologia = it.toIntOrNull())) }
        Scelta("Motivo del permesso", state.listaMotivi.voci(), permesso.codiceMotivo) { model.updatePermessoSoggiorno(permesso.copy(codiceMotivo = it)) }
        Scelta("Questura", state.listaQuesture.voci(), permesso.codiceQuestura) { model.updatePermessoSoggiorno(permesso.copy(codiceQuestura = it.toIntOrNull())) }
        Campo("Numero del permesso", permesso.numeroPermesso) { model.updatePermessoSoggiorno(permesso.copy(numeroPermesso = it)) }
        Campo("Scadenza del permesso", permesso.dataScadenza) { model.updatePermessoSoggiorno(permesso.copy(dataScadenza = it)) }
    }) { onAvanti(model.getState().bozza) }
}

@Composable
internal fun IscrizioneCaratteristiche(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiIscrizioneCaratteristicheViewModel = viewModel(factory = factory {
        LavoratoriDomesticiIscrizioneCaratteristicheViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context), metodo(context, "update_bozze")
        ).also { m -> bozza?.let { m.updateBozza(it) } }
    })
    val state = model.state
    Passo("Caratteristiche del rapporto", state.loading, state.error, { model.bozza }, {
        Campo("Data di inizio del rapporto", state.bozza.dataInizio) { model.updateBozza(state.bozza.copy(dataInizio = it)) }
        Spunta("Subentro a un rapporto precedente", state.bozza.isSubentro) { model.updateBozza(state.bozza.copy(isSubentro = it)) }
        // The previous relationship's code is asked only for a takeover. Unticking hides the field
        // but leaves any code already typed in the draft.
        if (state.bozza.isSubentro == true) Campo("Codice del rapporto precedente", state.bozza.codiceRapportoLavoroPrecedente) {
            model.updateBozza(state.bozza.copy(codiceRapportoLavoroPrecedente = it))
        }
    }) { onAvanti(model.state.bozza) }
}

@Composable
internal fun IscrizioneCaratteristicheContinua(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel = viewModel(factory = factory {
        LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "mansioni"), metodo(context, "contratti"), metodo(context, "update_bozze")
        ).also { m -> bozza?.let { m.updateBozza(it) } }
    })
    val state = model.currentState
    // This step encodes the draft with the model's encodeLavoratore, reading currentState when the
    // button is pressed.
    Passo("Mansione e contratto", state.loading, state.error, { model.encodeLavoratore(model.currentState.bozza) }, {
        Scelta("Mansione", state.listaMansioni.voci(), state.bozza.codiceMansione) { model.updateBozza(state.bozza.copy(codiceMansione = it)) }
        // The task code stays text, while the contract type is stored as an Int or as null.
        Scelta("Tipologia di contratto", state.listaContratti.voci(), state.bozza.codiceTipologiaContratto) {
            model.updateBozza(state.bozza.copy(codiceTipologiaContratto = it.toIntOrNull()))
        }
        Campo("Data di fine del rapporto", state.bozza.dataFine) { model.updateBozza(state.bozza.copy(dataFine = it)) }
    }) { onAvanti(model.currentState.bozza) }
}

@Composable
internal fun IscrizioneRetribuzione(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiIscrizioneRetribuzionePattuitaViewModel = viewModel(factory = factory {
        LavoratoriDomesticiIscrizioneRetribuzionePattuitaViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "retribuzioni"), metodo(context, "update_bozze")
        ).also { m -> bozza?.let { m.updateBozza(it) } }
    })
    val state = model.getState()
    Passo("Retribuzione pattuita", state.loading, state.error, { model.bozza }, {
        Scelta("Retribuzione", state.listaRetribuzioni.voci(), state.bozza.codiceRetribuzione) { model.updateBozza(state.bozza.copy(codiceRetribuzione = it.toIntOrNull())) }
        // the amount as typed ("10,70"), while the draft holds its number
        var importo by remember { mutableStateOf(state.bozza.importoRetribuzione?.let { "%.2f".format(java.util.Locale.ITALY, it) }.orEmpty()) }
        // The remembered text has no key, so it is set once from the draft and then follows typing
        // only. A comma is turned into a point before parsing, so "10,70" stores 10.7, and text
        // that is not a number, such as "abc", stores null while still showing.
        Campo("Importo della retribuzione", importo) { importo = it; model.updateBozza(state.bozza.copy(importoRetribuzione = it.replace(',', '.').toDoubleOrNull())) }
        // Weekly hours are whole numbers; text that is not one stores null.
        Campo("Ore settimanali", state.bozza.oreSettimanali) { model.updateBozza(state.bozza.copy(oreSettimanali = it.toIntOrNull())) }
    }) { onAvanti(model.getState().bozza) }
}

@Composable
internal fun IscrizioneLuogoLavoro(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    // Here the incoming draft goes in through onResult as BEAN_LAVORATORE.
    val model: LavoratoriDomesticiLuogoLavoroViewModel = viewModel(factory = factory {
        LavoratoriDomesticiLuogoLavoroViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "cap"), metodo(context, "comuni"), metodo(context, "province"), metodo(context, "update_bozze")
        ).also { m -> bozza?.let { m.onResult(it, ResultKind.BEAN_LAVORATORE) } }
    })
    // Keyed on the model, this task without a parameter starts once per model, before any province
    // is chosen; Indirizzo later starts it again with "provincia;" or "comune;" parameters.
    LaunchedEffect(model) { LoadServiceTask(model).execute() }
    val state = model.currentState
    // This step saves with the file's encode, Gson JSON then URL-encoded.
    Passo("Luogo di lavoro", state.loading, state.error, { encode(model.currentState.bozza) }, {
        Spunta("Il luogo di lavoro è la residenza del datore", state.bozza.isLuogoLavoroResidenza) {
            model.onResult(state.bozza.copy(isLuogoLavoroResidenza = it), ResultKind.BEAN_LAVORATORE)
        }
        // The address form shows only when the work place is not the employer's residence. Ticking
        // the box hides it but keeps any address already in the draft.
        if (state.bozza.isLuogoLavoroResidenza != true) Indirizzo(model, state.listaProvince, state.listaComuni, state.listaCap, state.bozza.luogoLavoro ?: LuogoLavoro()) {
            // Address edits go back as LUOGO_LAVORO, while whole-draft edits such as the residence
            // box go back as BEAN_LAVORATORE.
            model.onResult(it, ResultKind.LUOGO_LAVORO)
        }
    }) { onAvanti(model.currentState.bozza) }
}

@Composable
internal fun IscrizioneAvvisi(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiIscrizioneAvvisiViewModel = viewModel(factory = factory {
        LavoratoriDomesticiIscrizioneAvvisiViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "cap"), metodo(context, "comuni"), metodo(context, "province"), metodo(context, "update_bozze")
        ).also { m -> bozza?.let { m.updateFromSelection(it, AvvisoSelection.AVVISI) } }
    })
    val state = model.getState()
    // the notices' place takes the work place's fields, in the same order
    val luogo = state.bozza.luogoRicezioneAvvisiPagoPA?.run { LuogoLavoro(indirizzo, civico, cap, comune, provincia, presso) } ?: LuogoLavoro()
    Passo("Avvisi PagoPA", state.loading, state.error, { model.bozza }, {
        // Each tick sends a copy of the whole draft with one flag changed, always tagged AVVISI.
        Spunta("Ricevere gli avvisi PagoPA", state.bozza.isAvvisiPagoPA) { model.updateFromSelection(state.bozza.copy(isAvvisiPagoPA = it), AvvisoSelection.AVVISI) }
        // The e-mail in the label is read from the model at each composition.
        Spunta("Per e-mail all'indirizzo ${model.getEmail()}", state.bozza.isAvvisiPagoPAEmail) { model.updateFromSelection(state.bozza.copy(isAvvisiPagoPAEmail = it), AvvisoSelection.AVVISI) }
        Spunta("Per posta ordinaria", state.bozza.isAvvisiPagoPAPostaOrdinaria) {
            model.updateFromSelection(state.bozza.copy(isAvvisiPagoPAPostaOrdinaria = it), AvvisoSelection.AVVISI)
        }
        Spunta("Presso un luogo diverso dalla residenza", state.bozza.isAvvisiPagoPALuogoDiverso) {
            model.updateFromSelection(state.bozza.copy(isAvvisiPagoPALuogoDiverso = it), AvvisoSelection.AVVISI)
        }
        // The address lists are needed only once a different place is ticked.
        if (state.bozza.isAvvisiPagoPALuogoDiverso == true) {
            // Leaving this branch drops the effect, so unticking and ticking again starts the load
            // once more.
            LaunchedEffect(model) { LoadServiceTask(model).execute() }
            Indirizzo(model, state.listaProvince, state.listaComuni, state.listaCap, luogo) {
                // The edited address is mapped back into the notices' type field by field, in the
                // same order as above, and tagged PAGO_PA, unlike the flags.
                model.updateFromSelection(it.run { LuogoRicezioneAvvisiPagoPA(indirizzo, civico, cap, comune, provincia, presso) }, AvvisoSelection.PAGO_PA)
            }
        }
    }) { onAvanti(model.getState().bozza) }
}

@Composable
internal fun IscrizioneImpegniDatore(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiIscrizioneImpegniDatoreViewModel = viewModel(factory = factory {
        // Here the incoming draft is set by copying it into the model's whole state.
        LavoratoriDomesticiIscrizioneImpegniDatoreViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context), metodo(context, "update_bozze")
        ).also { m -> bozza?.let { m.setState(m.getState().copy(bozza = it)) } }
    })
    val state = model.getState()
    // This step saves with the file's encode of the current draft.
    Passo("Impegni del datore di lavoro", state.loading, state.error, { encode(model.getState().bozza) }, {
        Spunta("Sussiste una sistemazione alloggiativa per il lavoratore", state.bozza.isSussistenzaSistemazioneAlloggiativa) {
            // Each tick replaces the whole state with a copy of the state read at this
            // composition, so its other fields keep those values.
            model.setState(state.copy(bozza = state.bozza.copy(isSussistenzaSistemazioneAlloggiativa = it)))
        }
        Spunta("Mi impegno a pagare le spese di viaggio per il rientro del lavoratore", state.bozza.isImpegnoPagamentoSpeseViaggio) {
            model.setState(state.copy(bozza = state.bozza.copy(isImpegnoPagamentoSpeseViaggio = it)))
        }
    }) { onAvanti(model.getState().bozza) }
}

@Composable
internal fun IscrizioneDichiarazioni(bozza: Lavoratore?, onAvanti: (Lavoratore) -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel = viewModel(factory = factory {
        LavoratoriDomesticiIscrizioneDichiarazioniObbligatorieViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "parentele"), metodo(context, "update_bozze")
        ).also { m -> bozza?.let { m.updateBozza(it) } }
    })
    val state = model.state
    // b is the draft of this composition; each tick copies it with one field changed.
    val b = state.bozza
    Passo("Dichiarazioni obbligatorie", state.loading, state.error, { model.bozza }, {
        Spunta("Servizio continuato presso lo stesso datore", b.isServizioContinuato) { model.updateBozza(b.copy(isServizioContinuato = it)) }
        Spunta("Il lavoratore è coniuge del datore", b.isConiuge) { model.updateBozza(b.copy(isConiuge = it)) }
        Spunta("Il lavoratore è parente o affine del datore", b.isParente) { model.updateBozza(b.copy(isParente = it)) }
        // The kinship degree is asked only for a relative. Unticking hides the choice but leaves a
        // degree already chosen in the draft.
        if (b.isParente == true) Scelta("Grado di parentela", state.listaParentele.voci(), b.codiceGradoParentela) { model.updateBozza(b.copy(codiceGradoParentela = it)) }
        Spunta("Il lavoratore è convivente", b.isConvivente) { model.updateBozza(b.copy(isConvivente = it)) }
        Spunta("Il datore è invalido con assegno di accompagnamento", b.isInvalidoConAssegno) { model.updateBozza(b.copy(isInvalidoConAssegno = it)) }
        Spunta("Il datore è un sacerdote", b.isSacerdote) { model.updateBozza(b.copy(isSacerdote = it)) }
    }) { onAvanti(model.state.bozza) }
}

@Composable
internal fun IscrizioneRicevuta(rdl: String) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiRicevutaViewModel = viewModel(factory = factory {
        LavoratoriDomesticiRicevutaViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context), metodo(context, "download")
        )
    })
    // Keyed on rdl, the download task starts when the screen opens and again only if rdl changes.
    LaunchedEffect(rdl) { LDRicevutaTask(model, rdl).execute() }
    val state = model.getState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Ricevuta della domanda")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // Only the file's presence is shown, named with the model's receiptName; the file is not
        // opened here.
        if (state.file != null) Text("${model.receiptName} scaricata")
    }
}

/** The outcome of an ending (or, annulla, of its cancellation): the relationship and its receipt. */
@Composable
internal fun CessazioneEsito(rdl: String, annulla: Boolean) {
    val context = LocalContext.current
    // The method key differs by kind, so each outcome fetches its own receipt.
    val chiave = if (annulla) "ricevuta_annullamento_cessazione" else "ricevuta_cessazione"
    // Each of these vals is assigned in both branches, which Kotlin's definite-assignment check
    // requires. The column below reads them without knowing which model filled them.
    val loading: Boolean
    val errore: String?
    val scaricata: Boolean
    val scarica: () -> Unit
    if (annulla) {
        val model: LavoratoriDomesticiAnnullaCessazioneEsitoViewModel = viewModel(factory = factory {
            LavoratoriDomesticiAnnullaCessazioneEsitoViewModel(context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context), metodo(context, chiave))
        })
        // The flow's value is cast to the concrete state type; any other type there would throw a
        // ClassCastException.
        val state = model.stateWrapper.collectAsState().value as LavoratoriDomesticiAnnullaCessazioneEsitoState
        // A notice in segnalazione is shown in place of a plain error.
        loading = state.loading; errore = state.segnalazione ?: state.error; scaricata = state.file != null
        // The download puts rdl into the state first and only then invokes the model's callback,
        // so the callback reads this relationship's code.
        scarica = { model.uiState.value = state.copy(rdl = rdl); model.callback.invoke() }
    } else {
        val model: LavoratoriDomesticiCessazioneEsitoViewModel = viewModel(factory = factory {
            LavoratoriDomesticiCessazioneEsitoViewModel(context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context), metodo(context, chiave))
        })
        val state = model.stateAdapter.collectAsState().value as LavoratoriDomesticiCessazioneEsitoState
        loading = state.loading; errore = state.segnalazione ?: state.error; scaricata = state.file != null
        // The same order holds here: rdl goes into stateFlow before the model's invoked property
        // runs.
        scarica = { model.stateFlow.value = state.copy(rdl = rdl); model.`rdl$delegate`.invoke() }
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = if (annulla) "Esito annullamento cessazione" else "Esito cessazione")
        Text("Rapporto di lavoro $rdl")
        if (loading) CircularProgressIndicator()
        errore?.let { Text(it) }
        if (scaricata) Text("Ricevuta del rapporto $rdl scaricata")
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Scarica ricevuta", onClick = scarica)
    }
}

/** A change of the relationship: its form (fields by name to label, then its choices), then the change sent (Parametri "rdl;<code>|..."). */
@Composable
private fun Variazione(titolo: String, rapporto: RapportoLavoro?, loading: Boolean, error: String?, esito: Boolean, campi: Map<String, String>, righe: List<String>, scelte: @Composable () -> Unit = {}, onInvia: (Map<String, String>) -> Unit) {
    // Values start empty, one per field name. remember has no key, so a new campi map would keep
    // the first map's keys.
    val valori = remember { mutableStateOf(campi.mapValues { "" }) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // With no relationship only the title text shows.
        SirioTitleBar(title = "$titolo ${rapporto?.codiceRapportoLavoro ?: ""}")
        if (loading) CircularProgressIndicator()
        error?.let { Text(it) }
        righe.forEach { Text(it) }
        // Once esito is true, the form and its button are replaced by the confirmation.
        if (esito) {
            Text("Variazione del rapporto ${rapporto?.codiceRapportoLavoro} inviata")
        } else {
            scelte()
            for ((campo, etichetta) in campi) {
                // Each keystroke builds a new map with one key replaced, which sets the state and
                // recomposes.
                OutlinedTextField(valori.value[campo].orEmpty(), { valori.value = valori.value + (campo to it) }, Modifier.fillMaxWidth(), label = { Text(etichetta) })
            }
            // onInvia gets the values as typed; conversion and any extra parameters are each
            // caller's job.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Invia variazione") { onInvia(valori.value) }
        }
    }
}

/** Sends a change and hands back its outcome (null) or the error. */
private suspend fun inviaVariazione(context: Context, metodo: String, rapporto: RapportoLavoro?, valori: Map<String, String>): String? =
    invia(context, metodo, (listOf("rdl" to rapporto?.codiceRapportoLavoro.toString()) + valori.toList()).joinToString("|") { it.first + ";" + it.second }).error

@Composable
internal fun VariazioneOreMansione() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Uses viewModel's initializer lambda, where createSavedStateHandle reads the saved state of
    // the current entry.
    val model: LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel = viewModel {
        LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel(
            context, "", sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "update_altri_dati"), metodo(context, "mansioni"), createSavedStateHandle()
        )
    }
    val state = model.getState()
    // the kinds of pay the registration offers (metodoRetribuzioni); the change sends the chosen one's code
    val retribuzioni = remember { mutableStateOf(emptyList<Tipologia>()) }
    // The chosen pay kind lives only on this screen; it reaches the service through the request
    // below, not through the model state.
    var tipoRetribuzione by remember { mutableStateOf<String?>(null) }
    // The pay kinds are fetched once when the screen opens, with empty parameters, and
    // LoadServiceTask.tipologie turns the reply into a list.
    LaunchedEffect(Unit) { retribuzioni.value = LoadServiceTask.tipologie(invia(context, metodo(context, "retribuzioni"), "")) }
    // The current task is shown as a read-only line above the three typed fields and the two
    // choices.
    Variazione("Ore, mansione e retribuzione", state.rdl, state.loading, state.error, state.esito,
        mapOf("data" to "Data della variazione", "oreSettimanali" to "Ore settimanali", "retribuzioneLorda" to "Retribuzione lorda"),
        listOf("Mansione attuale: ${state.dettaglioDomanda?.mansione ?: ""}"), {
            Scelta("Mansione", state.listaMansioni.voci(), state.mansione) { model.setState(model.getState().copy(mansione = it)) }
            Scelta("Retribuzione", retribuzioni.value.voci(), tipoRetribuzione) { tipoRetribuzione = it }
        }) { valori ->
        scope.launch {
            // This change posts one JSON body under "jsonInput" instead of pairs joined by "|",
            // and it is not URL-encoded. Hours become an Int, the pay kind an Int and gross pay a
            // Float, each null when missing or not a number: "12,50" gives 12.5 but "1.234,50"
            // gives null, since only the comma is replaced. The typed date is not part of the
            // request.
            val errore = invia(context, model.metodoUpdateRapportoLavoroAltriDati, "jsonInput;" + Gson().toJson(UpdateRapportiLavoroAltriDatiInput(state.rdl?.codiceRapportoLavoro?.toString(),
                state.mansione, valori["oreSettimanali"]?.toIntOrNull(), tipoRetribuzione?.toIntOrNull(), valori["retribuzioneLorda"]?.replace(',', '.')?.toFloatOrNull()))).error
            // The outcome goes back into the model. esito is true when there is no error, which
            // switches Variazione to its confirmation, and the typed values are kept as text.
            model.setState(model.getState().copy(esito = errore == null, error = errore, oreSettimanali = valori["oreSettimanali"].orEmpty(), retribuzioneLorda = valori["retribuzioneLorda"].orEmpty(), data = valori["data"]))
        }
    }
}

@Composable
internal fun VariazioneLuogoLavoro() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val model: LDVarDatiRapportoIndirizzoLuogoLavoroViewModel = viewModel {
        LDVarDatiRapportoIndirizzoLuogoLavoroViewModel(
            context, "", sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "cap"), metodo(context, "comuni"), metodo(context, "province"), metodo(context, "update_sede_lavoro"), createSavedStateHandle()
        )
    }
    val state = model.getState()
    // the postcode chosen among the town's ones
    var cap by remember(state.comune) { mutableStateOf<String?>(null) }
    // The town code is typed. Sending with a code different from the loaded town only loads that
    // town's postcodes; a second press with the same code sends the change. The summary line
    // counts the postcodes after the first entry, and the chosen postcode resets whenever
    // state.comune changes.
    Variazione("Indirizzo del luogo di lavoro", state.rdl, state.loading, state.error, state.esito, mapOf("comune" to "Codice del comune", "indirizzo" to "Indirizzo", "numeroCivico" to "Numero civico"),
        listOf(elenco("CAP del comune " + state.comune, state.listaCap.drop(1))), scelte = {
            Scelta("CAP", state.listaCap.map { it.codice to it.descrizione }, cap) { cap = it }
        }) { valori ->
        if (state.comune != valori["comune"]) model.loadCap(valori["comune"].orEmpty())
        else scope.launch {
            // With no postcode chosen, the first entry after the list's first one is sent: for
            // [first, A, B] that is A, and an empty list sends an empty cap. Parameters then read
            // like "rdl;123|comune;…|indirizzo;…|numeroCivico;…|cap;A", and a missing relationship
            // gives "rdl;null".
            val errore = inviaVariazione(context, model.metodoUpdateRapportiLavoroSede, state.rdl, valori + ("cap" to (cap ?: state.listaCap.drop(1).firstOrNull()?.codice).orEmpty()))
            // Only the street is copied back into the state along with the outcome.
            model.setState(model.getState().copy(esito = errore == null, error = errore, indirizzo = valori["indirizzo"].orEmpty()))
        }
    }
}

@Composable
internal fun VariazioneCorrispondenza() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val model: LDVarDatiRapportoInvioCorrispondenzaViewModel = viewModel {
        LDVarDatiRapportoInvioCorrispondenzaViewModel(
            context, "", sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "cap"), metodo(context, "comuni"), metodo(context, "province"), metodo(context, "update_recapiti_mav"), createSavedStateHandle()
        )
    }
    val state = model.getState()
    // Only the e-mail is asked for, so the request reads like "rdl;123|email;x".
    Variazione("Invio della corrispondenza", state.rdl, state.loading, state.error, state.esito, mapOf("email" to "E-mail"), emptyList()) { valori ->
        scope.launch {
            val errore = inviaVariazione(context, model.metodoUpdateRecapiti, state.rdl, valori)
            // This model's setState takes a lambda with the state as receiver instead of a ready
            // copy.
            model.setState { copy(esito = errore == null, error = errore, email = valori["email"].orEmpty()) }
        }
    }
}

@Composable
internal fun VariazioneProroga() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val model: LDVarDatiRapportoProrogaContrattoViewModel = viewModel {
        LDVarDatiRapportoProrogaContrattoViewModel(
            context, "", sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "dettaglio_domanda"), metodo(context, "update_altri_dati"), createSavedStateHandle()
        )
    }
    val state = model.getState()
    Variazione("Proroga del contratto", state.rdl, state.loading, state.error, state.esito, mapOf("dataFine" to "Data di fine del rapporto"),
        listOf("Contratto: ${state.dettaglioDomanda?.tipologiaContratto ?: ""}")) { valori ->
        scope.launch {
            // The update method is looked up again from its key here, not read from the model.
            val errore = inviaVariazione(context, metodo(context, "update_altri_dati"), state.rdl, valori)
            // The new end date is stored in the state's data field.
            model.setState(model.getState().copy(esito = errore == null, error = errore, data = valori["dataFine"]))
        }
    }
}

@Composable
internal fun VariazioneTempoIndeterminato() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val model: LDVarDatiRapportoTrasformazioneTempoIndeterminatoViewModel = viewModel {
        LDVarDatiRapportoTrasformazioneTempoIndeterminatoViewModel(
            context, "", sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "dettaglio_domanda"), metodo(context, "update_altri_dati"), createSavedStateHandle()
        )
    }
    val state = model.getUiState()
    Variazione("Trasformazione a tempo indeterminato", state.rdl, state.loading, state.error, state.esito, mapOf("dataTrasformazione" to "Data della trasformazione"),
        listOf("Contratto: ${state.dettaglioDomanda?.tipologiaContratto ?: ""}")) { valori ->
        scope.launch {
            // This model exposes its state through getUiState and setUiState and its update method
            // as metodoUpdate.
            val errore = inviaVariazione(context, model.metodoUpdate, state.rdl, valori)
            // The transformation date is kept in data together with the outcome.
            model.setUiState(model.getUiState().copy(esito = errore == null, error = errore, data = valori["dataTrasformazione"]))
        }
    }
}

@Composable
internal fun Anagrafica(onAggiornaDocumento: () -> Unit) {
    val context = LocalContext.current
    val model: LavoratoriDomesticiAnagraficaViewModel = viewModel(factory = factory {
        LavoratoriDomesticiAnagraficaViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "ricerca_cf_datore"), metodo(context, "cittadinanze")
        )
    })
    val state = model.getUiState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Dati anagrafici")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        // The name line, the expiry notices and the update button appear only once anagrafica is
        // present; the model's two checks decide the notices.
        state.anagrafica?.let { anagrafica ->
            Text("${anagrafica.nome} ${anagrafica.cognome} - ${anagrafica.codiceFiscale}")
            if (model.hasExpiredIdentityDocument()) Text("Documento di riconoscimento scaduto")
            if (model.hasExpiredResidencePermit()) Text("Permesso di soggiorno scaduto")
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Aggiorna documento", onClick = onAggiornaDocumento)
        }
    }
}

@Composable
internal fun AggiornaDocumento() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val model: LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel = viewModel(factory = factory {
        LavoratoriDomesticiAnagraficaAggiornaDocumentoViewModel(
            context, ServicesContentDefinitions.cookie(context), sgw(context), ServicesContentDefinitions.APP_VERSION, servizio(context),
            metodo(context, "aggiorna_documento"), metodo(context, "permessi"), metodo(context, "motivi"), metodo(context, "documenti")
        )
    })
    val state = model.state.value
    // Missing document parts fall back to empty objects so every field renders.
    val riconoscimento = state.documento.documentoRiconoscimento ?: AnagraficaDocumentoRiconoscimento()
    val soggiorno = state.documento.permessoSoggiorno ?: AnagraficaPermessoDiSoggiorno()
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = "Aggiorna documento")
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        Scelta("Documento di riconoscimento", state.listaDocumenti.voci(), riconoscimento.tipo) { model.updateRiconoscimento(riconoscimento.copy(tipo = it.toIntOrNull())) }
        Campo("Numero del documento", riconoscimento.numero) { model.updateRiconoscimento(riconoscimento.copy(numero = it)) }
        Campo("Scadenza del documento", riconoscimento.dataScadenza) { model.updateRiconoscimento(riconoscimento.copy(dataScadenza = it)) }
        Scelta("Tipo di permesso", state.listaPermessi.voci(), soggiorno.codiceTipologia) { model.updateSoggiorno(soggiorno.copy(codiceTipologia = it.toIntOrNull())) }
        // Here the permit reason is stored as an Int, unlike the registration's permit step, where
        // it stays text.
        Scelta("Motivo del permesso", state.listaMotivi.voci(), soggiorno.codiceMotivo) { model.updateSoggiorno(soggiorno.copy(codiceMotivo = it.toIntOrNull())) }
        Campo("Numero del permesso", soggiorno.numero) { model.updateSoggiorno(soggiorno.copy(numero = it)) }
        Campo("Scadenza del permesso", soggiorno.dataScadenza) { model.updateSoggiorno(soggiorno.copy(dataScadenza = it)) }
        Campo("Data di richiesta del permesso", soggiorno.dataRichiesta) { model.updateSoggiorno(soggiorno.copy(dataRichiesta = it)) }
        // The confirmation echoes the number and expiry of the state read at this composition.
        if (state.dialogSuccess) Text("Documento aggiornato: n. ${riconoscimento.numero}, scadenza ${riconoscimento.dataScadenza}")
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Invia documento") {
            scope.launch {
                // The whole document is read from the latest state, turned into JSON, URL-encoded
                // and sent under "documento".
                val esito = invia(context, model.metodo, "documento;" + URLEncoder.encode(Gson().toJson(model.state.value.documento), "utf-8"))
                // Success sets dialogSuccess and clears the error; a failure stores the error and
                // hides the confirmation.
                model.state.value = model.state.value.copy(dialogSuccess = esito.error == null, error = esito.error)
            }
        }
    }
}
