/*
 * Holds the view models of the single allowance screens and the gateway they share to reach the
 * backend. Each view model makes its own AssegnoUnicoGateway and runs its calls through chiama in
 * viewModelScope, with the network work on Dispatchers.IO. It parses the XML answer into records
 * and publishes the result by copying its MutableStateFlow state. Any exception ends in the
 * failure callback, which failureOf turns into a backend message, "sessione", or an error code.
 * DettaglioDomandaViewModel.documento reads the application id from the details that init loaded,
 * so it relies on that load having finished.
 */
package it.inps.servizi.assegnounico.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SessionExpiredException
import app.core.XmlRecords
import it.inps.mobile.app.servizi.assegnounico.model.ElencoAllegati
import it.inps.mobile.app.servizi.assegnounico.model.Etichette
import it.inps.mobile.app.servizi.assegnounico.model.Evidenza
import it.inps.servizi.assegnounico.model.DettaglioDomanda
import it.inps.servizi.assegnounico.model.DettaglioDomandaRichiedenteArgs
import it.inps.servizi.assegnounico.model.Domanda
import it.inps.servizi.assegnounico.model.Ricevuta
import it.inps.servizi.assegnounico.model.Riepilogo
import it.inps.servizi.assegnounico.model.Simulazione
import it.inps.servizi.assegnounico.model.SimulazioneArgs
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Element

/**
 * The service gateway of the single allowance: the service and method names come from
 * endpoint.properties; the answers are XML.
 */
class AssegnoUnicoGateway(private val context: Context) {
    /**
     * The gateway URL and the service name are resolved once, at construction. The method name is
     * resolved again on every call from its key.
     */
    private val url = XmlRecords.endpoint(context, "endpoint_service_gateway")
    private val servizio = XmlRecords.endpoint(context, "sgw_servizio_assegnounico")
    /**
     * A null versionName becomes the empty string, so the header value is never null.
     */
    private val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * The cookie is read from the "Impostazioni" preferences on every access, not cached. A cookie
     * stored after the gateway was built is therefore used by later calls. A missing entry gives
     * the empty string.
     */
    val cookie: String get() = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""

    /**
     * Posts the form fields Servizio, Metodo and Parametri. metodoKey is a key into the endpoint
     * configuration, not the method name itself.
     */
    fun call(metodoKey: String, parametri: String): String =
        InpsHttpClient.postForm(url, hashMapOf("Servizio" to servizio, "Metodo" to XmlRecords.endpoint(context, metodoKey), "Parametri" to parametri), cookie, appVersion, "")

    /**
     * Any exception from the HTTP call or from XmlRecords.parse is not caught here and reaches the
     * catch in chiama.
     */
    fun records(metodoKey: String, parametri: String) = XmlRecords.parse(call(metodoKey, parametri))

    /**
     * Every caller invokes ping inside an also block after records or call. A ping therefore
     * happens only when the main call returned without throwing.
     */
    fun ping(key: String) = InpsHttpClient.pingEndpoint(context, key)
}

/** What a failed call shows: the session to renew, the backend's own message, or null for a generic error. */
internal class Failure(val segnalazione: String?, val sessione: Boolean)

/**
 * SessionExpiredException is checked before the backend message case; every other exception gives
 * a Failure with neither set.
 */
internal fun failureOf(e: Exception) = when (e) {
    is SessionExpiredException -> Failure(null, true)
    is XmlRecords.SegnalazioneException -> Failure(e.message, false)
    else -> Failure(null, false)
}

/** Runs a call; a failure goes to [fallita] as the backend's message, or the session / generic error. */
internal fun ViewModel.chiama(fallita: (segnalazione: String?, error: String?) -> Unit, call: suspend () -> Unit) {
    // The coroutine belongs to viewModelScope, so the work stops when the view model is cleared.
    viewModelScope.launch {
        try {
            call()
        } catch (e: Exception) {
            val f = failureOf(e)
            // error is null whenever a backend message exists. Otherwise it is "sessione" for an
            // expired session, or else the exception's simple class name. For example, a
            // SocketTimeoutException gives "SocketTimeoutException". A SegnalazioneException with
            // a null message also falls through and gives "SegnalazioneException".
            fallita(f.segnalazione, if (f.segnalazione == null) (if (f.sessione) "sessione" else e.javaClass.simpleName) else null)
        }
    }
}

/** The home: the service's labels (codiciEtichette), among them the text of the simulation. */
class HomeViewModel(context: Context) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * The state starts with isLoading = true, so the screen shows loading before the init call
     * ends.
     */
    val state = MutableStateFlow(HomeState(isLoading = true))

    /** Later labels with the same name overwrite earlier ones. */
    val mappaCodiciEtichette = HashMap<String?, String?>()

    init {
        // On failure only the loading flag and the two error fields change; the rest of the state
        // is kept.
        chiama({ segnalazione, error -> state.update { it.copy(isLoading = false, segnalazione = segnalazione, error = error) } }) {
            // "codiciEtichette;" sends the parameter name with an empty value.
            val etichette = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_assegnounico_etichette", "codiciEtichette;") }
                .filter { it["NomeLabel"] != null }.map { Etichette(it["Lingua"], it["NomeLabel"], it["Valore"]) }
            // The filter above keeps only records with a NomeLabel, so no label is stored under a
            // null key.
            for (e in etichette) mappaCodiciEtichette[e.NomeLabel] = e.Valore
            // If no label is named "TestoSimulazione", testoSimulazione becomes null.
            state.update { it.copy(isLoading = false, testoSimulazione = mappaCodiciEtichette["TestoSimulazione"]) }
        }
    }
}

/** The simulation of the monthly allowance from the family's figures. */
class SimulazioneViewModel(context: Context) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    val state = MutableStateFlow(SimulazioneState())

    fun simula(a: SimulazioneArgs) {
        // The whole state is replaced rather than copied, so an earlier result or error disappears
        // as soon as a new simulation starts.
        state.update { SimulazioneState(loading = true) }
        // Parametri is a flat list of "name;value" pairs joined by "|"; booleans are sent as
        // "true"/"false" and decimal points become commas.
        var parametri = ""
        parametri += "dichiarazioneArt4;" + a.art4Accettato
        parametri += "|dichiarazioneArt5;" + a.art5Accettato
        parametri += "|iSEEPresente;" + a.isPossessoISEE
        // replace changes every dot, so "12345.67" is sent as "12345,67".
        parametri += "|iSEEValore;" + a.isee.replace(".", ",")
        parametri += "|iSRValore;" + a.importoISR.replace(".", ",")
        parametri += "|madreUnder21;" + a.isMadreUnder21
        parametri += "|nucleoEntrambiGenitori;" + a.isNucleoFamiliareComprendeGenitori
        parametri += "|numFigliMinorenni;" + a.numeroFigliMinorenni
        parametri += "|numFigliMinorenniDisabiliGravi;" + a.numeroFigliMinorenniDisGravi
        parametri += "|numFigliMinorenniDisabiliMedi;" + a.numeroFigliMinorenniDisMedi
        parametri += "|numFigliMinorenniDisabiliNonAutosuff;" + a.numeroFigliMinorenniDisNoAutoSufficienti
        parametri += "|numFigliOver21Disabili;" + a.numeroFigliMaggiorenniDis21Compiuto
        parametri += "|numFigliUnder21;" + a.numeroFigliMaggiorenniFino21
        parametri += "|numFigliUnder21Disabili;" + a.numeroFigliMaggiorenniDisFino21
        parametri += "|redditoGenitore1;" + a.importoGenitore1.replace(".", ",")
        parametri += "|redditoGenitore2;" + a.importoGenitore2.replace(".", ",")
        // The failure path also builds a fresh state, so loading ends and no earlier esito
        // survives.
        chiama({ segnalazione, error -> state.update { SimulazioneState(segnalazione = segnalazione, error = error) } }) {
            // Only the first record that carries "importo" is used; any later records are ignored.
            val simulazione = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_simulazione", parametri).also { gateway.ping("piwik_auu_simularata") }
            }.firstNotNullOfOrNull { r -> r["importo"]?.let { Simulazione(it) } }
            // An answer without an amount is shown as the generic error.
            state.update { SimulazioneState(esito = simulazione?.importo, error = if (simulazione == null) "vuoto" else null) }
        }
    }
}

/** The applications of the signed-in user, as applicant (tipoSoggetto 1) or as the other parent (2). */
class DomandeViewModel(context: Context, tipoSoggetto: String) : ViewModel() {
    /**
     * tipoSoggetto is placed unchanged after "tipoSoggetto;" in Parametri.
     */
    private val gateway = AssegnoUnicoGateway(context)
    val state = MutableStateFlow(VediDomandeRichiedenteState(loading = true))

    init {
        chiama({ segnalazione, error -> state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) } }) {
            val xml = withContext(Dispatchers.IO) {
                // The raw XML is kept instead of records, because the nested Domanda/Scheda
                // structure is read by domandeOf below.
                gateway.call("sgw_metodo_assegnounico_elenco_domande", "tipoSoggetto;$tipoSoggetto").also { gateway.ping("piwik_auu_getelencodomande") }
            }
            // The parsed records are discarded. If parse throws, the failure path runs and the
            // list is never built.
            XmlRecords.parse(xml)
            state.update { it.copy(loading = false, elencoDomande = domandeOf(xml)) }
        }
    }

    /** Each Domanda element with its Scheda elements (one a child). */
    private fun domandeOf(xml: String): List<Domanda> {
        // The XML string is parsed a second time, from its UTF-8 bytes, into a DOM document.
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ByteArrayInputStream(xml.toByteArray(Charsets.UTF_8)))
        // getElementsByTagName returns matching elements at any depth, in document order.
        val nodes = doc.getElementsByTagName("Domanda")
        return (0 until nodes.length).map { i ->
            val d = nodes.item(i) as Element
            // Scheda elements are collected at any depth below this Domanda.
            val schede = d.getElementsByTagName("Scheda")
            // text matches direct children only, so a tag of the same name inside a Scheda does
            // not feed the Domanda's own fields.
            Domanda(text(d, "CFGenitoreRichiedente"), text(d, "DataPresentazione"), text(d, "IdDomanda"),
                (0 until schede.length).map { j ->
                    val s = schede.item(j) as Element
                    Domanda.Scheda(CFFiglio = text(s, "CFFiglio"), DataDecorrenza = text(s, "DataDecorrenza"), DescrizioneStatoDomanda = text(s, "DescrizioneStatoDomanda"),
                        IdScheda = text(s, "IdScheda"), NumeroProtocollo = text(s, "NumeroProtocollo"), StatoDomanda = text(s, "StatoDomanda"),
                        FkTipoGenitore = text(s, "FkTipoGenitore"), PagaAl100 = text(s, "PagaAl100"))
                },
                text(d, "StatoMaster"), text(d, "UtenteInserimento"))
        }
    }

    /**
     * Returns the trimmed text of the first direct child element with this tag, or null if there
     * is none. For example, <IdDomanda> 42 </IdDomanda> gives "42".
     */
    private fun text(e: Element, tag: String): String? {
        val children = e.childNodes
        for (i in 0 until children.length) {
            val c = children.item(i)
            if (c is Element && c.tagName == tag) return c.textContent.trim()
        }
        return null
    }
}

/**
 * One application: its data, then its attachments; on request its summary or its receipt, a
 * document in Base64 that is saved and opened.
 */
class DettaglioDomandaViewModel(context: Context, idDomanda: String) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * The constructor's idDomanda is also kept in the state's args.
     */
    val state = MutableStateFlow(DettaglioDomandaRichiedenteState(loading = true, args = DettaglioDomandaRichiedenteArgs(idDomanda = idDomanda)))
    /**
     * Both the init load and documento use this handler, so a failed document request ends loading
     * in the same way.
     */
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    init {
        // Only the first record carrying an IdDomanda is taken as the application.
        chiama(::fallita) {
            val d = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_dettaglio_domanda", "idDomanda;$idDomanda").also { gateway.ping("piwik_auu_getdatidomanda") }
            }.firstOrNull { it["IdDomanda"] != null }
            // A reply without the application is the generic error and loads no attachments.
            if (d == null) return@chiama state.update { it.copy(loading = false, error = "vuoto") }
            val dettaglio = DettaglioDomanda(d["IdDomanda"], d["NumeroProtocollo"], d["DataPresentazione"], d["StatoDomanda"], d["ModalitaPagamento"], d["Iban"], d["IdMaster"])
            // The attachments are requested only after the details have arrived. If this call
            // fails, the details are not stored either, because the only success update is the one
            // below.
            val allegati = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_assegnounico_elenco_allegati", "idDomanda;$idDomanda") }
                .filter { it["IdAllegato"] != null }
                .map { ElencoAllegati(it["DescrizioneBreve"], it["DescrizioneEstesa"], it["IdAllegato"], it["IdDomanda"], it["IdMaster"], it["IdScheda"], it["NomeFile"], it["Tag"]) }
            state.update { it.copy(loading = false, dettaglioDomanda = dettaglio, elencoAllegati = allegati) }
        }
    }

    /** The summary (ricevuta = false) or the receipt of the application. */
    fun documento(ricevuta: Boolean) {
        // The id comes from the loaded details, not from the constructor argument.
        val idDomanda = state.value.dettaglioDomanda?.IdDomanda ?: ""
        // Clears the previous error and message, so a failure from an earlier request does not
        // stay on screen.
        state.update { it.copy(loading = true, error = null, segnalazione = null) }
        chiama(::fallita) {
            val r = withContext(Dispatchers.IO) {
                gateway.records(if (ricevuta) "sgw_metodo_assegnounico_ricevuta" else "sgw_metodo_assegnounico_riepilogo", "idDomanda;$idDomanda")
            }.firstOrNull { it["stream"] != null }
            // The first record carrying a "stream" is the document. Its content type and file name
            // go into a Ricevuta or a Riepilogo, depending on ricevuta.
            if (r == null) state.update { it.copy(loading = false, error = "vuoto") }
            else if (ricevuta) state.update { it.copy(loading = false, ricevuta = Ricevuta(r["contentType"], r["nomeFile"], r["stream"])) }
            else state.update { it.copy(loading = false, riepilogo = Riepilogo(r["contentType"], r["nomeFile"], r["stream"])) }
        }
    }

    /** Forgets a document once it has been opened. */
    fun aperto() = state.update { it.copy(ricevuta = null, riepilogo = null) }
}

/** The notes ("evidenze") the office left on one application. */
class EvidenzeViewModel(context: Context, idDomanda: String) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    val state = MutableStateFlow(EvidenzeState(loading = true, idDomanda = idDomanda))

    init {
        chiama({ segnalazione, error -> state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) } }) {
            // Only records with a TipoEvidenza become notes, in the order they were received.
            val evidenze = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_evidenze", "idDomanda;$idDomanda").also { gateway.ping("piwik_auu_getelencodomande") }
            }.filter { it["TipoEvidenza"] != null }.map { Evidenza(it["TipoEvidenza"]) }
            state.update { it.copy(loading = false, listaEvidenze = evidenze) }
        }
    }
}
