/*
 * Compose screens for suspending a domestic-work relationship, built on one helper. cassetto runs
 * GatewayJson.post on the IO dispatcher, decodes the JSON body into the requested type and sorts
 * failures into a segnalazione, an ended session or a generic error, and each screen copies that
 * outcome into its state. Pagina draws the frame shared by all pages. RichiestaSospensione draws
 * the form shared by a new request and a change; both screens keep a remembered MutableState and
 * load their choices with info once per rdl. The receipt button appears only after a successful
 * send.
 */
package o

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DocumentoSelezionatoSospensioneLD
import it.inps.mobile.app.servizi.lavoratoridomestici.model.FileSospensioneLD
import it.inps.mobile.app.servizi.lavoratoridomestici.model.JsonInputSospensioneLD
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetDettaglioSospensioneItem
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetRicevutaSospensioneItem
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneAllegato
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneInfo
import it.inps.mobile.app.servizi.lavoratoridomestici.model.GetSospensioneItem
import it.inps.mobile.app.servizi.lavoratoridomestici.model.ListaAnnoTrimestre
import it.inps.mobile.app.servizi.lavoratoridomestici.model.ListaMotiviSospensione
import it.inps.mobile.app.servizi.lavoratoridomestici.model.PostSospensioneItem
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDModificaSospensioneRapportoState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDSospensioneRapportoCompilazioneState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDSospensioneRapportoDettaglioSospensioneState
import it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto.LDSospensioneRapportoElencoProtocolliRichiestaState
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import it.inps.sirio.ui.checkbox.SirioCheckbox
import it.inps.sirio.ui.radiobutton.SirioRadioGroup
import it.inps.sirio.ui.titlebar.SirioTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The suspension of a domestic-work relationship past the list of relationships: the requests'
 * protocols of one relationship, a new request (year and quarter, reason, medical certificate,
 * attachment, declaration) with its receipt, a suspension's detail with its attachments, and the
 * change of a suspension. Each call goes to the JSON gateway through GatewayJson (Servizio
 * sgw_cassettolavoratoridomesticiinps, the Metodo named in endpoint.properties, Parametri
 * "name;value|...", a request as "jsonInput;<json>") and its answer, segnalazione or failure
 * lands in the screen's state.
 */
private class RispostaCassetto<T>(val valore: T? = null, val segnalazione: String? = null, val sessioneTerminata: Boolean = false, val erroreGenerico: Boolean = false)

/**
 * The service and the method are looked up by key, the method's key being
 * sgw_cassettolavoratoridomesticiinps_ plus metodo, such as getsospensioni.
 */
private suspend fun <T> cassetto(context: Context, metodo: String, parametri: String, tipo: Class<T>): RispostaCassetto<T> = withContext(Dispatchers.IO) {
    /**
     * The saved session cookie is the token, with the app version from ServicesContentDefinitions.
     */
    val r = GatewayJson.post(context, ServicesContentDefinitions.endpoint(context, "endpoint_service_gateway_json"), ServicesContentDefinitions.cookie(context),
        ServicesContentDefinitions.APP_VERSION, ServicesContentDefinitions.endpoint(context, "sgw_cassettolavoratoridomesticiinps"),
        ServicesContentDefinitions.endpoint(context, "sgw_cassettolavoratoridomesticiinps_$metodo"), parametri)
    /**
     * GatewayJson reports every failure as text, so the kind is found by comparing that text with
     * the two string resources GatewayJson uses; any other text is the backend's segnalazione.
     */
    when (r.error) {
        // A body that Gson cannot read counts as a generic error and is not thrown to the screen.
        null -> try { RispostaCassetto(Gson().fromJson(r.body, tipo)) } catch (e: Exception) { RispostaCassetto(erroreGenerico = true) }
        context.getString(R.string.sessione_utente_terminata) -> RispostaCassetto(sessioneTerminata = true)
        context.getString(R.string.msg_errore_generico) -> RispostaCassetto(erroreGenerico = true)
        else -> RispostaCassetto(segnalazione = r.error)
    }
}

/** A page of the suspension: its title, the loading and the errors of its last call, then its body. */
@Composable
private fun Pagina(titolo: String, loading: Boolean, errore: String?, erroreGenerico: Boolean, sessioneTerminata: Boolean, corpo: @Composable () -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SirioTitleBar(title = titolo)
        // The spinner, the messages and the body are drawn together, so a body from an earlier
        // answer stays on screen while a new call loads.
        if (loading) CircularProgressIndicator()
        errore?.let { Text(it) }
        if (erroreGenerico) Text(context.getString(R.string.msg_errore_generico))
        if (sessioneTerminata) Text(context.getString(R.string.sessione_utente_terminata))
        corpo()
    }
}

/** The protocols of the requests of a relationship, with a new request when the answer allows it. */
@Composable
internal fun SospensioneProtocolli(rdl: String, onNuova: () -> Unit, onDettaglio: (String) -> Unit) {
    val context = LocalContext.current
    // Kept for as long as this screen stays in the composition; the LaunchedEffect keyed on rdl
    // loads again when rdl changes.
    val stato = remember { mutableStateOf(LDSospensioneRapportoElencoProtocolliRichiestaState()) }
    LaunchedEffect(rdl) {
        val r = cassetto(context, "getsospensioni", "rdl;$rdl", GetSospensioneItem::class.java)
        stato.value = LDSospensioneRapportoElencoProtocolliRichiestaState(false, r.segnalazione, r.valore, r.erroreGenerico, r.segnalazione != null, r.sessioneTerminata)
    }
    val state = stato.value
    Pagina("Richieste di sospensione del rapporto $rdl", state.isLoading, state.errore, state.isErroreGenerico, state.isSessioneUtenteTerminata) {
        // No part of the list is drawn until the answer holds a value.
        state.value?.value?.let { value ->
            if (value.listaSospensioni.isEmpty()) Text("Nessuna richiesta di sospensione")
            for (s in value.listaSospensioni) {
                Text("Protocollo ${s.numeroProtocollo} - ${s.descrizioneStato}")
                Text("${s.trimestre}° trimestre ${s.anno}: ${s.descrizioneMotivoSospensione}")
                // Each button passes its own suspension's idSospensione to onDettaglio.
                SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Dettaglio protocollo ${s.numeroProtocollo}") { onDettaglio(s.idSospensione) }
            }
            // Whether a new request can be made depends only on the answer's
            // inserisciSospensioneButtonVisible.
            if (value.inserisciSospensioneButtonVisible) SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Nuova richiesta di sospensione", onClick = onNuova)
        }
    }
}

/** The reasons, years and quarters a request can take (getinfosospensione). */
private suspend fun info(context: Context, rdl: String) = cassetto(context, "getinfosospensione", "rdl;$rdl", GetSospensioneInfo::class.java)

/** What the request and its change send: the request's model as the gateway's jsonInput. */
private fun parametri(rdl: String, anno: ListaAnnoTrimestre?, motivo: ListaMotiviSospensione?, certificato: String, documento: DocumentoSelezionatoSospensioneLD) =
    "jsonInput;" + Gson().toJson(JsonInputSospensioneLD(rdl, anno?.annoTrimestre.orEmpty(), motivo?.id.orEmpty(), certificato,
        documento.base64?.let { FileSospensioneLD(it, documento.contentType, documento.fileName) }))

/** The file the user attached, in Base64. */
private fun documento(context: Context, uri: Uri) = DocumentoSelezionatoSospensioneLD(
    uri.lastPathSegment, "allegato", context.contentResolver.getType(uri),
    context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
)

/** The receipt's answer with its segnalazione or failure; the receipt opens in the PDF viewer. */
private suspend fun ricevutaRisposta(context: Context, rdl: String, anno: ListaAnnoTrimestre?): RispostaCassetto<GetRicevutaSospensioneItem> =
    cassetto(context, "getricevutasospensione", "rdl;$rdl|annoTrimestre;${anno?.annoTrimestre.orEmpty()}", GetRicevutaSospensioneItem::class.java)
        .also { r -> r.valore?.also { FileUtils.openAttachment(context, it.base64, "LavoratoriDomestici", ".pdf", "Ricevuta sospensione $rdl") } }

/** A request and its change: the form and its sending, then what was sent with its receipt. */
@Composable
private fun RichiestaSospensione(
    titolo: String, invio: String, inviata: String, loading: Boolean, errore: String?, erroreGenerico: Boolean, sessioneTerminata: Boolean,
    info: GetSospensioneInfo?, anno: ListaAnnoTrimestre?, motivo: ListaMotiviSospensione?, certificato: String, dichiarazione: Boolean, allegato: String?,
    inviato: Boolean, ricevuta: Boolean,
    onAnno: (ListaAnnoTrimestre) -> Unit, onMotivo: (ListaMotiviSospensione) -> Unit, onCertificato: (String) -> Unit, onDichiarazione: (Boolean) -> Unit,
    onAllegato: (Uri) -> Unit, onInvia: suspend () -> Unit, onRicevuta: suspend () -> Unit,
) {
    // The send and receipt coroutines run in this scope, which is cancelled when the form leaves
    // the composition.
    val scope = rememberCoroutineScope()
    // The system picker returns a content Uri; a dismissed picker gives null and changes nothing.
    val scegli = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(onAllegato) }
    Pagina(titolo, loading, errore, erroreGenerico, sessioneTerminata) {
        // Until a send succeeds the form is shown; after that only the summary and the receipt
        // button remain.
        if (!inviato) {
            // The fields appear only once getinfosospensione has returned its choices.
            info?.value?.let { valori ->
                Text("Anno e trimestre")
                // indexOf gives -1 when nothing is chosen yet or the choice is not in the list, so
                // no radio is selected; a pick calls onAnno with the item at the picked index.
                SirioRadioGroup(valori.listaAnnoTrimestre.map { "${it.trimestre}° trimestre ${it.anno}" }, valori.listaAnnoTrimestre.indexOf(anno), { onAnno(valori.listaAnnoTrimestre[it]) })
                Text("Motivo della sospensione")
                SirioRadioGroup(valori.listaMotiviSospensione.map { it.descrizione }, valori.listaMotiviSospensione.indexOf(motivo), { onMotivo(valori.listaMotiviSospensione[it]) })
                OutlinedTextField(certificato, onCertificato, Modifier.fillMaxWidth(), label = { Text("Numero del certificato") })
                SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Allega documento") { scegli.launch("*/*") }
                allegato?.let { Text("Allegato: $it") }
                SirioCheckbox(dichiarazione, onDichiarazione, text = "Dichiaro che quanto indicato corrisponde al vero")
            }
            // Sending needs only the ticked declaration and no call in progress, and it runs
            // onInvia in the form's scope.
            if (info != null) SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = invio, enabled = dichiarazione && !loading) { scope.launch { onInvia() } }
        } else {
            Text("$inviata: ${anno?.trimestre}° trimestre ${anno?.anno}, ${motivo?.descrizione}")
            if (ricevuta) Text("Ricevuta della sospensione scaricata")
            // The receipt can be asked for again and again; each answer replaces ricevuta in the
            // state.
            SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Scarica ricevuta") { scope.launch { onRicevuta() } }
        }
    }
}

/**
 * The new-request screen loads the choices once per rdl, and each field writes straight into the
 * remembered state.
 */
@Composable
internal fun SospensioneCompilazione(rdl: String) {
    val context = LocalContext.current
    val stato: MutableState<LDSospensioneRapportoCompilazioneState> = remember { mutableStateOf(LDSospensioneRapportoCompilazioneState(isLoading = true)) }
    LaunchedEffect(rdl) {
        val r = info(context, rdl)
        // Only the load's outcome fields are copied onto the current state, so anything entered
        // while the call ran is kept.
        stato.value = stato.value.copy(isLoading = false, valueSpinner = r.valore, errore = r.segnalazione, isSegnalazione = r.segnalazione != null,
            isErroreGenerico = r.erroreGenerico, isSessioneUtenteTerminata = r.sessioneTerminata)
    }
    val state = stato.value
    // The state keeps each choice as a list; the form reads only the first item, and each pick
    // replaces the list with a one-item list.
    val anno = state.annoTrimestre?.firstOrNull()
    val motivo = state.motivazioneSospensione?.firstOrNull()
    RichiestaSospensione("Nuova richiesta di sospensione del rapporto $rdl", "Invia richiesta", "Richiesta di sospensione inviata",
        state.isLoading, state.errore, state.isErroreGenerico, state.isSessioneUtenteTerminata, state.valueSpinner, anno, motivo, state.numeroCertificato,
        state.checkboxChecked, state.documentoSelezionato.fileName, state.postSospensioneItem != null, state.ricevuta != null,
        { stato.value = stato.value.copy(annoTrimestre = listOf(it)) }, { stato.value = stato.value.copy(motivazioneSospensione = listOf(it)) },
        { stato.value = stato.value.copy(numeroCertificato = it) }, { stato.value = stato.value.copy(checkboxChecked = it) },
        { stato.value = stato.value.copy(result = it, documentoSelezionato = documento(context, it)) },
        {
            // The lambda comes from the latest composition, so the send uses the choices and
            // fields on screen when the button was pressed.
            stato.value = stato.value.copy(isLoading = true)
            // parametri packs rdl, the quarter's annoTrimestre, the reason's id, the certificate
            // and, only when a file was read, the Base64 file into one jsonInput; missing choices
            // go as empty strings.
            val r = cassetto(context, "postsospensione", parametri(rdl, anno, motivo, state.numeroCertificato, state.documentoSelezionato), PostSospensioneItem::class.java)
            // A non-null postSospensioneItem switches the form to its sent view.
            stato.value = stato.value.copy(isLoading = false, postSospensioneItem = r.valore, errore = r.segnalazione, isSegnalazione = r.segnalazione != null,
                isErroreGenerico = r.erroreGenerico, isSessioneUtenteTerminata = r.sessioneTerminata)
        }
    ) {
        // The receipt is asked for by rdl and the chosen quarter and opens in the viewer as soon
        // as it arrives.
        val r = ricevutaRisposta(context, rdl, anno)
        stato.value = stato.value.copy(ricevuta = r.valore, errore = r.segnalazione, isSegnalazione = r.segnalazione != null,
            isErroreGenerico = r.erroreGenerico, isSessioneUtenteTerminata = r.sessioneTerminata)
    }
}

/**
 * The detail screen loads once per idSospensione, then draws the suspension's fields, one download
 * button per attachment, and the change button when the answer allows it.
 */
@Composable
internal fun SospensioneDettaglio(idSospensione: String, onModifica: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val stato = remember { mutableStateOf(LDSospensioneRapportoDettaglioSospensioneState()) }
    LaunchedEffect(idSospensione) {
        val r = cassetto(context, "getdettagliosospensione", "idSospensione;$idSospensione", GetDettaglioSospensioneItem::class.java)
        stato.value = LDSospensioneRapportoDettaglioSospensioneState(false, r.segnalazione, r.valore, r.erroreGenerico, r.segnalazione != null, r.sessioneTerminata)
    }
    val state = stato.value
    Pagina("Dettaglio della sospensione", state.isLoading, state.errore, state.isErroreGenerico, state.isSessioneUtenteTerminata) {
        state.valueDettaglio?.value?.let { d ->
            Text("Protocollo ${d.numeroProtocollo} del ${d.dataPresentazione}")
            Text("Rapporto di lavoro ${d.numeroRapportoLavoro}")
            Text("${d.trimestre}° trimestre ${d.anno}")
            Text("Motivo: ${d.descrizioneMotivoSospensione}")
            Text("Certificato: ${d.codiceCertificatoMedico}")
            Text("Stato: ${d.descrizioneStato}")
            // Each button fetches its attachment by idAllegato in this screen's scope and opens
            // it; the extension is the text after the last dot of nomeFile, so certificato.pdf
            // gives .pdf, while a name without a dot gives a dot followed by the whole name.
            for (a in d.allegati) SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, text = "Scarica ${a.nomeFile}") {
                scope.launch {
                    val r = cassetto(context, "getallegato", "idAllegato;${a.idAllegato}", GetSospensioneAllegato::class.java)
                    // valueAllegato keeps only the latest attachment fetched.
                    stato.value = stato.value.copy(valueAllegato = r.valore, errore = r.segnalazione, isErroreGenerico = r.erroreGenerico, isSessioneUtenteTerminata = r.sessioneTerminata)
                    r.valore?.value?.value?.let { FileUtils.openAttachment(context, it.file, "LavoratoriDomestici", "." + it.nomeFile.substringAfterLast('.'), it.nomeFile) }
                }
            }
            // The note names the last attachment fetched, below the buttons.
            state.valueAllegato?.value?.value?.let { Text("${it.nomeFile} scaricato") }
            if (d.modificaSospensioneButtonVisible) SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = "Modifica sospensione", onClick = onModifica)
        }
    }
}

/**
 * The change screen works like the new request, but it loads the choices and then the suspension's
 * detail, one after the other, and starts the form from the detail's quarter, reason and
 * certificate.
 */
@Composable
internal fun SospensioneModifica(rdl: String, idSospensione: String) {
    val context = LocalContext.current
    val stato: MutableState<LDModificaSospensioneRapportoState> = remember { mutableStateOf(LDModificaSospensioneRapportoState(isLoading = true)) }
    LaunchedEffect(rdl) {
        val r = info(context, rdl)
        // the form starts from the suspension's quarter, reason and certificate
        val rd = cassetto(context, "getdettagliosospensione", "idSospensione;$idSospensione", GetDettaglioSospensioneItem::class.java)
        // The quarter is matched by comparing the text anno-trimestre on both sides, so year Y and
        // quarter 3 give Y-3, and the reason is matched by id; the matches form one-item or empty
        // lists that the form reads with firstOrNull.
        val d = rd.valore?.value
        // The choices show only when the detail arrived too; the segnalazione of the choices call
        // is shown before that of the detail call, and each flag is set when either call raised
        // it.
        stato.value = stato.value.copy(isLoading = false, valueSpinner = r.valore?.takeIf { d != null }, errore = r.segnalazione ?: rd.segnalazione,
            isSegnalazione = r.segnalazione != null || rd.segnalazione != null,
            isErroreGenerico = r.erroreGenerico || rd.erroreGenerico, isSessioneUtenteTerminata = r.sessioneTerminata || rd.sessioneTerminata,
            annoTrimestre = r.valore?.value?.listaAnnoTrimestre?.filter { "${it.anno}-${it.trimestre}" == "${d?.anno}-${d?.trimestre}" },
            motivazioneSospensione = r.valore?.value?.listaMotiviSospensione?.filter { it.id == d?.idMotivoSospensione }, numeroCertificato = d?.codiceCertificatoMedico.orEmpty())
    }
    val state = stato.value
    val anno = state.annoTrimestre?.firstOrNull()
    val motivo = state.motivazioneSospensione?.firstOrNull()
    RichiestaSospensione("Modifica della sospensione del rapporto $rdl", "Invia modifica", "Modifica della sospensione inviata",
        state.isLoading, state.errore, state.isErroreGenerico, state.isSessioneUtenteTerminata, state.valueSpinner, anno, motivo, state.numeroCertificato,
        state.checkboxChecked, state.documentoSelezionato.fileName, state.postModificaSospensioneItem != null, state.ricevuta != null,
        { stato.value = stato.value.copy(annoTrimestre = listOf(it)) }, { stato.value = stato.value.copy(motivazioneSospensione = listOf(it)) },
        { stato.value = stato.value.copy(numeroCertificato = it) }, { stato.value = stato.value.copy(checkboxChecked = it) },
        { stato.value = stato.value.copy(result = it, documentoSelezionato = documento(context, it)) },
        {
            stato.value = stato.value.copy(isLoading = true)
            // The change sends the same jsonInput as a new request, preceded by
            // idSospensione;<id>| to name the suspension.
            val r = cassetto(context, "modificasospensione",
                "idSospensione;$idSospensione|" + parametri(rdl, anno, motivo, state.numeroCertificato, state.documentoSelezionato), PostSospensioneItem::class.java)
            // This form counts as sent when postModificaSospensioneItem is set, not
            // postSospensioneItem.
            stato.value = stato.value.copy(isLoading = false, postModificaSospensioneItem = r.valore, errore = r.segnalazione, isSegnalazione = r.segnalazione != null,
                isErroreGenerico = r.erroreGenerico, isSessioneUtenteTerminata = r.sessioneTerminata)
        }
    ) {
        // The same receipt call as a new request, for the quarter now chosen.
        val r = ricevutaRisposta(context, rdl, anno)
        stato.value = stato.value.copy(ricevuta = r.valore, errore = r.segnalazione, isSegnalazione = r.segnalazione != null,
            isErroreGenerico = r.erroreGenerico, isSessioneUtenteTerminata = r.sessioneTerminata)
    }
}
