/*
 * Compose screens for the Web CRM area that read ViewModel state and draw it as label and value
 * rows through Riga. Both detail screens watch their state's attachment with a LaunchedEffect and
 * pass it to apri, which opens it through FileUtils. Taps on attachment names start a
 * ServiceRequestTask with that file's id, extension and name. Server actions go through tasks
 * built on the model and started with execute, and navigation is left to the callbacks the caller
 * passes in. The contacts that are shown or sent come from the "Impostazioni" preferences, not
 * from the server data.
 */
package it.inps.mobile.app.servizi.webcrm.activity

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.BackgroundRequestTask
import app.core.ComunicazioneEntrataViewModel
import app.core.DettaglioRichiestaPdfExporter
import app.core.PreferencesHelper
import app.core.RicercaPeriodoListener
import app.core.SearchBarState
import app.core.SendResponseTask
import app.core.ServiceRequestTask
import app.core.getStringOrNd
import files.FileUtils
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.Attachment
import it.inps.mobile.app.servizi.webcrm.viewmodel.CronologiaComunicazioniViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * The Web CRM destinations whose decompiled Java Compose bodies javac cannot build, drawn from what
 * those bodies draw: a received communication (DettaglioComunicazioneEntrataContent), a request's
 * detail with its reply form (DettaglioRichiestaScreen, ScreenContent7 variants 4 and 5,
 * SubmitActions 1), its history, the search of a request (ScreenRenderer's search form,
 * SubmitActions 5) and the user's data (ScreenContent7 variant 1).
 */

/** A row of the Web CRM's screens: its label, and its value below it ("n.d." when there is none). */
@Composable
internal fun Riga(etichetta: String, valore: String?, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(etichetta)
        Text(getStringOrNd(null, valore))
    }
}

/** A downloaded attachment (Base64 in AllegatoRichiesta) saved among the downloads and opened. */
private fun apri(context: Context, attachment: Attachment) = FileUtils.openAttachment(context, attachment.AllegatoRichiesta, "WebCRM",
    attachment.estensione, attachment.nome.orEmpty() + "." + attachment.estensione.orEmpty())

/** dettaglio_comunicazione_entrata: the detail card, the attachments of the communication and of the reply, Indietro. */
@Composable
fun DettaglioComunicazioneEntrata(model: ComunicazioneEntrataViewModel, onIndietro: () -> Unit) {
    val context = LocalContext.current
    // The holder's value is cast to the received-communication state, so this screen needs a model
    // whose holder carries that type, or the cast throws. collectAsState redraws the screen on
    // each new value.
    val state = model.stateHolder.collectAsState().value as DettaglioComunicazioneEntrataState
    // Keyed on the attachment, the effect runs again only when a different attachment arrives, so
    // recompositions with the same one do not open it twice. A null attachment opens nothing.
    LaunchedEffect(state.attachment) { state.attachment?.let { apri(context, it) } }
    val d = state.dettaglioRichiesta
    var dataInvio = getStringOrNd(null, d?.DataOraInvio)
    // sent as month/day/year, shown as day/month/year
    if (dataInvio.isNotEmpty() && dataInvio != "n.d.") {
        try {
            // parse reads only the leading month/day/year, so trailing text such as a time is
            // dropped. A value that does not parse throws, and the text is kept as it came.
            SimpleDateFormat("MM/dd/yyyy", Locale.ITALY).parse(dataInvio)?.let { dataInvio = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(it) }
        } catch (e: Exception) {
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.webcrm_dettaglio_comunicazione))
        // The error text shows only for the three flagged cases: an ended session, a report, or a
        // generic error.
        if (state.isSessioneUtenteTerminata || state.isSegnalazione || state.isErroreGenerico) Text(getStringOrNd(null, state.error))
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_data_richiesta), dataInvio)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_stato), d?.Stato)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_numero_protocollo), d?.Protocollo)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_oggetto), d?.Oggetto)
        Riga(stringResource(R.string.webcrm_comunicazione_entrata_sede), d?.Sede)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_testo_richiesta), d?.Testo_Comunicazione)
        // The request and reply attachment groups are drawn the same way: a count row worded by
        // the plural resource (two files pass 2 as both quantity and argument), then one tappable
        // name per file.
        listOf(R.string.webcrm_dettaglio_richiesta_allegati_richiesta to d?.listaAllegati?.listaAllegatiRichiesta.orEmpty(),
            R.string.webcrm_dettaglio_richiesta_allegati_risposta to d?.listaAllegati?.listaAllegatiRisposta.orEmpty()).forEach { (etichetta, allegati) ->
            Riga(stringResource(etichetta), pluralStringResource(R.plurals.webcrm_allegati, allegati.size, allegati.size))
            allegati.forEach { a ->
                Text(getStringOrNd(null, a.fileName), Modifier.padding(vertical = 6.dp).clickable {
                    // A null id, extension or name reaches the task as an empty string, and each
                    // tap builds and starts a new task.
                    ServiceRequestTask(model, a.id.orEmpty(), a.fileExt.orEmpty(), a.fileName.orEmpty()).execute()
                })
            }
        }
        // The office's reply row appears only when the reply text is neither null nor blank.
        if (!d?.Testo_Risposta.isNullOrBlank()) Riga(stringResource(R.string.webcrm_comunicazione_entrata_testo_risposta), d?.Testo_Risposta)
        // The label is upper-cased with the root locale, so the result does not depend on the
        // device language.
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.TertiaryLight, Modifier.fillMaxWidth(),
            text = stringResource(R.string.indietro).uppercase(Locale.ROOT), onClick = onIndietro)
    }
}

/**
 * dettaglio_richiesta: the person's rows, the request, its attachments and the office's replies,
 * "Visualizza cronologia", the reply (while the office waits for one) and the feedback.
 */
@Composable
fun DettaglioRichiesta(model: DettaglioRichiestaViewModel, onCronologia: (String, String) -> Unit, onIndietro: () -> Unit, onFeedback: () -> Unit) {
    val context = LocalContext.current
    val state = model.getState()
    LaunchedEffect(state.attachment) { state.attachment?.let { apri(context, it) } }
    val d = state.dettaglioRichiesta
    // Each flag shows or hides one attachment list and, being saveable, survives rotation.
    // allegatiRisposta belongs to the contact-centre list, and allegatiRisposta2 belongs to the
    // second-level office list.
    var allegatiRichiesta by rememberSaveable { mutableStateOf(false) }
    var allegatiRisposta by rememberSaveable { mutableStateOf(false) }
    var allegatiRisposta2 by rememberSaveable { mutableStateOf(false) }
    // True while the reply form is open. The form's close action and its send callback both set it
    // back to false.
    var rispondi by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.webcrm_dettaglio_richiesta))
        if (state.isSessioneUtenteTerminata || state.isSegnalazione || state.isErroreGenerico) Text(getStringOrNd(null, state.error))
        // the download row: the request drawn into a PDF and opened
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.TertiaryLight, text = stringResource(R.string.webcrm_scarica)) { DettaglioRichiestaPdfExporter(model, 1)() }
        // The person's rows come from the model's own fields, not from the request detail.
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_cf), model.codiceFiscale)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_cognome), model.cognome)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_nome), model.nome)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_data_nascita), model.dataNascita)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_oggetto), d?.Oggetto)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_data_richiesta), d?.DataOraApertura)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_stato), d?.Stato)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_numero_protocollo), d?.protocollo)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_richiesta_linea_inps), d?.NumeroRichiesta)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_sede_inoltro), d?.Sede)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_testo_richiesta), d?.TestoRichiesta)
        val richiesta = d?.ListaAllegati?.listaAllegatiRichiesta.orEmpty()
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_allegati_richiesta), pluralStringResource(R.plurals.webcrm_allegati, richiesta.size, richiesta.size),
            Modifier.clickable { allegatiRichiesta = !allegatiRichiesta })
        if (allegatiRichiesta) Allegati(model, richiesta)
        // The second-level office name fills a placeholder in the label, and the row's value is
        // that office's reply.
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_risposta_sede, getStringOrNd(null, d?.SedeRisposta2Livello)), d?.Risposta2Liv)
        val risposta2 = d?.ListaAllegati?.listaAllegatiRisposta2Liv.orEmpty()
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_allegati_risposta), pluralStringResource(R.plurals.webcrm_allegati, risposta2.size, risposta2.size),
            Modifier.clickable { allegatiRisposta2 = !allegatiRisposta2 })
        if (allegatiRisposta2) Allegati(model, risposta2)
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_risposta_contact_center), d?.Risposta1Liv)
        val risposta1 = d?.ListaAllegati?.listaAllegatiRisposta1Liv.orEmpty()
        Riga(stringResource(R.string.webcrm_dettaglio_richiesta_allegati_risposta), pluralStringResource(R.plurals.webcrm_allegati, risposta1.size, risposta1.size),
            Modifier.clickable { allegatiRisposta = !allegatiRisposta })
        if (allegatiRisposta) Allegati(model, risposta1)
        // Hands the request's row id and type to the caller, which decides where the history
        // opens.
        Text(stringResource(R.string.webcrm_visualizza_cronologia), Modifier.fillMaxWidth().padding(16.dp).clickable { onCronologia(state.rowId, state.requestType) })
        // Inside this branch d is known to be non-null, which is why the next lines read it
        // without a safe call.
        if (d?.Flag_Risposta == "Y") {
            val numero = d.NumeroRisposta
            // The remaining count is 3 minus the replies already sent, e.g. "1" gives 2 for the
            // plural text. "3" or a missing count shows the limit message instead.
            Text(if (numero != null && numero != "3") (3 - numero.toInt()).let { pluralStringResource(R.plurals.webcrm_rispondi_inps_info, it, it) }
                else stringResource(R.string.webcrm_limite_risposte))
        }
        // While the form is open it replaces the reply button, and closing it brings the button
        // back.
        if (rispondi) Risposta(model) { rispondi = false }
        // The button needs replies enabled, fewer than three sent, and the form closed.
        if (d?.Flag_Risposta == "Y" && d.NumeroRisposta != "3" && !rispondi) {
            SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.webcrm_rispondi_inps)) { rispondi = true }
        }
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Secondary, Modifier.fillMaxWidth(), text = stringResource(R.string.indietro), onClick = onIndietro)
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Ghost, Modifier.fillMaxWidth(), text = stringResource(R.string.inserimentofeedback_label), onClick = onFeedback)
    }
}

@Composable
private fun Allegati(model: DettaglioRichiestaViewModel, allegati: List<it.inps.mobile.app.servizi.webcrm.model.Allegato>) {
    // One tappable name per file, and each tap starts a download task for that file.
    allegati.forEach { a ->
        Text(getStringOrNd(null, a.fileName), Modifier.padding(vertical = 6.dp).clickable { ServiceRequestTask(model, a.id, a.fileExt, a.fileName).execute() })
    }
}

/** The reply form: its text and "Invia risposta", which the text enables. */
@Composable
private fun Risposta(model: DettaglioRichiestaViewModel, onChiudi: () -> Unit) {
    val context = LocalContext.current
    // Saveable, so a half-written reply survives rotation. Only the send's completion callback
    // clears it.
    var testo by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(stringResource(R.string.webcrm_rispondi_inps))
        Text(stringResource(R.string.accessibilita_chiudi), Modifier.clickable(onClick = onChiudi))
        Text(stringResource(R.string.webcrm_testo_risposta))
        TextField(testo, { testo = it }, Modifier.fillMaxWidth())
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, Modifier.fillMaxWidth(),
            text = stringResource(R.string.webcrm_invia_risposta).uppercase(Locale.ROOT), enabled = testo.isNotEmpty()) {
            // State and contacts are read at the moment of the tap, so the send uses the current
            // row id and attachments rather than those of the last composition. Missing contacts
            // are sent as empty strings.
            val prefs = PreferencesHelper.getPreferences(context, "Impostazioni")
            val state = model.getState()
            // The completion callback empties the text and closes the form. When the task calls it
            // is up to the task.
            SendResponseTask(model, state.rowId, prefs.getString("CELLULARE", "").orEmpty(), prefs.getString("EMAIL", "").orEmpty(),
                testo, state.listaAllegati) { testo = ""; onChiudi() }.execute()
        }
    }
}

/** cronologia_comunicazione: the request's interactions, the citizen's replies among them. */
@Composable
fun CronologiaComunicazioni(model: CronologiaComunicazioniViewModel) {
    // Collected through a delegate, so each emission of the flow redraws the list.
    val state by model.stateFlow.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.webcrm_cronologia_comunicazione))
        state.error?.let { Text(it) }
        // A null history or null list draws no entries, only the title and any error.
        state.cronologiaComunicazione?.listaInterazioni.orEmpty().forEach { i ->
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // Date and type share one line, and each falls back to the missing-value text on
                // its own.
                Text(getStringOrNd(null, i.DataInterazione) + " " + getStringOrNd(null, i.TipoInterazione))
                // The protocol and office lines appear only when present, so entries differ in
                // height.
                if (!i.NumProtocollo.isNullOrEmpty()) Text(i.NumProtocollo!!)
                if (!i.Sede.isNullOrEmpty()) Text(i.Sede!!)
                Text(getStringOrNd(null, i.Testo))
            }
        }
    }
}

/**
 * ricerca_richieste: tax code (required) and a protocol or a request number; "Cerca" runs the
 * search, which opens the request found; "Azzera ricerca" empties the fields.
 */
@Composable
fun RicercaRichieste(model: SearchBarState, onTrovata: (String, String) -> Unit) {
    val state by model.stateFlow.collectAsState()
    // The three fields are saveable, so typed values survive rotation.
    var cf by rememberSaveable { mutableStateOf("") }
    var protocollo by rememberSaveable { mutableStateOf("") }
    var richiesta by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.webcrm_ricerca_richieste))
        Text(stringResource(R.string.webcrm_ricerca_richieste_header_notice))
        state.error?.let { Text(it) }
        TextField(cf, { cf = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.cf) + "*") },
            placeholder = { Text(stringResource(R.string.inserisci)) })
        TextField(protocollo, { protocollo = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.protocollo)) },
            placeholder = { Text(stringResource(R.string.inserisci)) })
        TextField(richiesta, { richiesta = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.webcrm_ricerca_richieste_num_richiesta_linea_inps)) },
            placeholder = { Text(stringResource(R.string.inserisci)) })
        // the tax code is required together with a protocol or a request number
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.Primary, Modifier.fillMaxWidth(), text = stringResource(R.string.webcrm_ricerca).uppercase(Locale.ROOT),
            enabled = cf.isNotBlank() && (protocollo.isNotBlank() || richiesta.isNotBlank())) {
            // The listener forwards the found request's id and type to onTrovata. Any failure
            // reaches the screen only through the error in the collected state.
            BackgroundRequestTask(model, cf, protocollo, richiesta, object : RicercaPeriodoListener {
                override fun onRichiestaFound(idRichiesta: String, tipoRichiesta: String) = onTrovata(idRichiesta, tipoRichiesta)
            }).execute()
        }
        // This button uses isNotEmpty while Cerca uses isNotBlank, so a field holding only spaces
        // enables Azzera but still leaves Cerca disabled.
        SirioButton(SirioButtonSize.Medium, SirioButtonStyle.TertiaryLight, Modifier.fillMaxWidth(), text = stringResource(R.string.webcrm_azzera_ricerca).uppercase(Locale.ROOT),
            enabled = cf.isNotEmpty() || protocollo.isNotEmpty() || richiesta.isNotEmpty()) { cf = ""; protocollo = ""; richiesta = "" }
    }
}

/** dati_utente: the citizen's personal data and residence as the contact centre knows them, the contacts as the sign-in stored them. */
@Composable
fun DatiUtenteScreen(model: DatiUtenteViewModel) {
    val state = model.getState()
    val u = state.datiUtente
    // Contacts are read from the "Impostazioni" preferences, with an empty-string default for a
    // missing key. Every other row comes from the server's user data in the state.
    val impostazioni = PreferencesHelper.getPreferences(LocalContext.current, "Impostazioni")
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.webcrm_dati_personali))
        state.error?.let { Text(it) }
        Text(stringResource(R.string.webcrm_dati_anagrafici))
        Riga(stringResource(R.string.webcrm_dati_utente_cf), u?.codiceFiscale)
        Riga(stringResource(R.string.webcrm_dati_utente_nome), u?.nome)
        Riga(stringResource(R.string.webcrm_dati_utente_cognome), u?.cognome)
        Riga(stringResource(R.string.webcrm_dati_utente_sesso), u?.sesso)
        Riga(stringResource(R.string.webcrm_dati_utente_data_nascita), u?.dataNascita)
        Riga(stringResource(R.string.webcrm_dati_utente_nazionalita_nascita), u?.nazionalitaNascita)
        Riga(stringResource(R.string.webcrm_dati_utente_provincia), u?.provincia)
        Riga(stringResource(R.string.webcrm_dati_utente_comune), u?.comune)
        Text(stringResource(R.string.webcrm_dati_utente_dati_residenza))
        Riga(stringResource(R.string.webcrm_dati_utente_provincia_residenza), u?.provinciaResidenza)
        Riga(stringResource(R.string.webcrm_dati_utente_comune_residenza), u?.comuneResidenza)
        Riga(stringResource(R.string.webcrm_dati_utente_indirizzo_residenza), u?.indirizzoResidenza)
        Riga(stringResource(R.string.webcrm_dati_utente_civico), u?.civico)
        Riga(stringResource(R.string.webcrm_dati_utente_cap), u?.cap)
        Riga(stringResource(R.string.webcrm_dati_utente_codice_istat), u?.codiceIstat)
        Text(stringResource(R.string.webcrm_dati_utente_contatti_personali))
        Riga(stringResource(R.string.webcrm_dati_utente_email), impostazioni.getString("EMAIL", ""))
        Riga(stringResource(R.string.webcrm_dati_utente_cellulare), impostazioni.getString("CELLULARE", ""))
        Riga(stringResource(R.string.webcrm_dati_utente_telefono), impostazioni.getString("TELEFONO", ""))
        Text(stringResource(R.string.webcrm_dati_personali_footer))
    }
}
