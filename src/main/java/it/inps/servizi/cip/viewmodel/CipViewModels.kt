/*
 * Loads and sends the service data over the service gateway. CipGateway posts a method name and a
 * key;value|key;value parameter string together with the saved session cookie. Each of the four
 * view models calls the gateway on Dispatchers.IO from viewModelScope and folds the answer into a
 * MutableStateFlow that the screens collect. Three models load once from init; FeedbackViewModel
 * also loads in init and later sends through inserisci. Every catch goes through failureOf, which
 * sets the error fields shared by all states with exactly one of the three flags true.
 */
package it.inps.servizi.cip.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SessionExpiredException
import app.core.XmlRecords
import it.inps.mobile.app.servizi.consultazioneconguagli.model.InfoPrevidenziale
import it.inps.mobile.app.servizi.consultazioneconguagli.model.InserimentoFeedback
import it.inps.mobile.app.servizi.consultazioneconguagli.model.IntegrazioneSalariale
import it.inps.mobile.app.servizi.consultazioneconguagli.model.UltimoFeedback
import it.inps.servizi.cip.model.DescrizioneServizio
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.Element

/**
 * The service gateway of "Consultazioni Info Previdenziali": the service and method names come
 * from endpoint.properties; the answers are XML.
 */
class CipGateway(private val context: Context) {
    /**
     * Endpoint, service name and app version are read once, when the gateway is built; the tax
     * code and cookie are read again on every use.
     */
    private val url = XmlRecords.endpoint(context, "endpoint_service_gateway")
    private val servizio = XmlRecords.endpoint(context, "sgw_servizio_consultazione_conguagli")
    /**
     * versionName may be null; it is then sent as an empty string.
     */
    private val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The signed-in user's tax code, kept by the sign-in for the services. */
    val codiceFiscale: String get() = PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", "") ?: ""

    /**
     * Blocking call that returns the raw answer; every caller here runs it inside
     * withContext(Dispatchers.IO). Servizio is fixed per gateway, and only Metodo changes, looked
     * up from metodoKey in the endpoint properties.
     */
    fun call(metodoKey: String, parametri: String): String {
        val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        return InpsHttpClient.postForm(url, hashMapOf("Servizio" to servizio, "Metodo" to XmlRecords.endpoint(context, metodoKey), "Parametri" to parametri), cookie, appVersion, "")
    }

    /**
     * Same call with the answer turned into records read by key; any exception from the call or
     * from XmlRecords.parse reaches the caller's catch.
     */
    fun records(metodoKey: String, parametri: String) = XmlRecords.parse(call(metodoKey, parametri))
}

/** What a failed call shows: a session to renew, the backend's own message, or a generic error. */
internal data class Failure(val errore: String?, val sessione: Boolean, val segnalazione: Boolean, val generico: Boolean)

/**
 * Each exception lands in exactly one branch: a session expiry carries no message, a segnalazione
 * keeps the backend's text, and anything else is flagged generic.
 */
internal fun failureOf(e: Exception) = when (e) {
    is SessionExpiredException -> Failure(null, sessione = true, segnalazione = false, generico = false)
    is XmlRecords.SegnalazioneException -> Failure(e.message, sessione = false, segnalazione = true, generico = false)
    else -> Failure(e.message, sessione = false, segnalazione = false, generico = true)
}

class DescrizioneServizioViewModel(context: Context) : ViewModel() {
    private val gateway = CipGateway(context)
    val state = MutableStateFlow(DescrizioneServizioState())

    init {
        viewModelScope.launch {
            try {
                // The first record with a descrizione key wins; with none the text is empty, so
                // descrizioneServizio is still set after a successful call.
                val testo = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_consultazione_conguagli_get_descrizione", "") }
                    .firstNotNullOfOrNull { it["descrizione"] } ?: ""
                state.update { it.copy(isLoading = false, descrizioneServizio = DescrizioneServizio(testo)) }
            } catch (e: Exception) {
                val f = failureOf(e)
                // Only isLoading and the error fields change, so a failure leaves
                // descrizioneServizio as it was.
                state.update { it.copy(isLoading = false, errore = f.errore, isSessioneUtenteTerminata = f.sessione, isSegnalazione = f.segnalazione, isErroreGenerico = f.generico) }
            }
        }
    }
}

class ListaInfoPrevidenzialiViewModel(context: Context, dataDa: String, dataA: String) : ViewModel() {
    private val gateway = CipGateway(context)
    /**
     * The period goes into the state from the start, so the page title can show it while loading.
     */
    val state = MutableStateFlow(ListaInfoPrevidenzialiState(dataDa = dataDa, dataA = dataA))

    init {
        viewModelScope.launch {
            try {
                val records = withContext(Dispatchers.IO) {
                    // The dates are passed as typed, already checked by the period page; the tax
                    // code is read at call time.
                    gateway.records("sgw_metodo_consultazione_conguagli_get_elenco", "codiceFiscale;${gateway.codiceFiscale}|dataDa;$dataDa|dataA;$dataA")
                }
                // Only records with a Competenza key become rows; any other missing key becomes an
                // empty string, never null.
                val dettagli = records.filter { it["Competenza"] != null }.map {
                    InfoPrevidenziale(it["Competenza"] ?: "", it["Inquadramento"] ?: "", it["ImponibileComplessivo"] ?: "", it["EventiConguaglio"] ?: "", it["DenominazioneAzienda"] ?: "")
                }
                state.update { it.copy(isLoading = false, dettagli = dettagli) }
            } catch (e: Exception) {
                val f = failureOf(e)
                state.update { it.copy(isLoading = false, errore = f.errore, isSessioneUtenteTerminata = f.sessione, isSegnalazione = f.segnalazione, isErroreGenerico = f.generico) }
            }
        }
    }
}

class ListaIntegrazioniSalarialiViewModel(context: Context, dataDa: String, dataA: String) : ViewModel() {
    private val gateway = CipGateway(context)
    val state = MutableStateFlow(ListaIntegrazioniSalarialiState(dataDa = dataDa, dataA = dataA))

    init {
        viewModelScope.launch {
            try {
                val xml = withContext(Dispatchers.IO) {
                    // Uses call rather than records because the raw XML is needed below for the
                    // nested prestazione and pagamento elements.
                    gateway.call("sgw_metodo_consultazione_conguagli_get_elenco_integrazioni_salariali", "codiceFiscale;${gateway.codiceFiscale}|dataDa;$dataDa|dataA;$dataA")
                }
                // Its return value is unused; any exception it raises, such as a session expiry or
                // a segnalazione, goes to failureOf before the DOM parse runs.
                XmlRecords.parse(xml)
                state.update { it.copy(isLoading = false, listaIntegrazioniSalariali = integrazioniOf(xml)) }
            } catch (e: Exception) {
                val f = failureOf(e)
                state.update { it.copy(isLoading = false, errore = f.errore, isSessioneUtenteTerminata = f.sessione, isSegnalazione = f.segnalazione, isErroreGenerico = f.generico) }
            }
        }
    }

    /** Each IntegrazioneSalariale element with its prestazione and its pagamenti. */
    private fun integrazioniOf(xml: String): List<IntegrazioneSalariale> {
        // Parses the same answer a second time as a DOM, encoding the text as UTF-8 bytes.
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ByteArrayInputStream(xml.toByteArray(Charsets.UTF_8)))
        val nodes = doc.getElementsByTagName("IntegrazioneSalariale")
        return (0 until nodes.length).map { i ->
            val e = nodes.item(i) as Element
            // getElementsByTagName searches all descendants, so this takes the first prestazione
            // anywhere inside the element and every nested pagamento; a missing prestazione gives
            // null.
            val p = e.getElementsByTagName("prestazione").item(0) as Element?
            val pagamenti = e.getElementsByTagName("pagamento")
            IntegrazioneSalariale(text(e, "id"), text(e, "idDomanda"), text(e, "dataRicezioneDomanda"), text(e, "esitoIndividuale"),
                text(e, "richiestaAnticipo"), text(e, "statoDomanda"), text(e, "statoPagamentoAnticipo"),
                p?.let {
                    IntegrazioneSalariale.Prestazione(text(it, "dataAutorizzazione"), text(it, "numeroAutorizzazione"), text(it, "pecSedeINPSCompetente"),
                        text(it, "periodoPrestRichiestoAl"), text(it, "codFiscale"), text(it, "periodoPrestRichiestoDal"), text(it, "prestaz"),
                        text(it, "protocollo"), text(it, "sedeINPSCompetente"))
                },
                ArrayList((0 until pagamenti.length).map { j ->
                    val g = pagamenti.item(j) as Element
                    IntegrazioneSalariale.Pagamento(text(g, "id"), text(g, "idDomanda"), text(g, "idPagamento"), text(g, "dataPagamento"),
                        text(g, "periodoPagamentoAl"), text(g, "periodoPagamentoDal"), text(g, "SR41Pervenuto"), text(g, "statoPagamento"))
                }))
        }
    }

    /**
     * Unlike getElementsByTagName, this looks only at direct children and returns the first
     * match's trimmed text, or an empty string; e.g. <id> 7 </id> directly under e gives "7",
     * while an id nested deeper is ignored.
     */
    private fun text(e: Element, tag: String): String {
        val children = e.childNodes
        for (i in 0 until children.length) {
            val c = children.item(i)
            if (c is Element && c.tagName == tag) return c.textContent.trim()
        }
        return ""
    }
}

class FeedbackViewModel(context: Context) : ViewModel() {
    private val gateway = CipGateway(context)
    /**
     * isLoading starts true here, so the page shows loading before init's call returns.
     */
    val state = MutableStateFlow(FeedbackState(isLoading = true))
    val ultimoFeedback = MutableStateFlow<UltimoFeedback?>(null)

    init {
        viewModelScope.launch {
            try {
                // The last record that carries a Giudizio is taken as the latest feedback.
                val ultimo = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_consultazione_conguagli_ultimo_feedback", "codiceFiscale;${gateway.codiceFiscale}") }
                    .lastOrNull { it["Giudizio"] != null }
                // Presente is "S" when such a record exists and "N" otherwise, with the other
                // fields then null.
                ultimoFeedback.value = UltimoFeedback(if (ultimo != null) "S" else "N", ultimo?.get("Data"), ultimo?.get("Giudizio"), ultimo?.get("Commento"), ultimo?.get("id"))
                state.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                val f = failureOf(e)
                state.update { it.copy(isLoading = false, errore = f.errore, isSessioneUtenteTerminata = f.sessione, isSegnalazione = f.segnalazione, isErroreGenerico = f.generico) }
            }
        }
    }

    /**
     * Sends a rating with a date the caller has already formatted; each call starts its own
     * coroutine, and the outcome lands in inserimentoFeedback or in the error fields.
     */
    fun inserisci(giudizio: String, commento: String, data: String) {
        // Clearing errore first keeps an old failure from showing during the new send.
        state.update { it.copy(isLoadingInserimento = true, errore = null) }
        viewModelScope.launch {
            try {
                val records = withContext(Dispatchers.IO) {
                    // A '|' in the comment would split the parameter string, so it becomes a
                    // space; e.g. "ok|bene" is sent as "ok bene".
                    gateway.records("sgw_metodo_consultazione_conguagli_inserimento_feedback",
                        "codiceFiscale;${gateway.codiceFiscale}|Giudizio;$giudizio|Commento;${commento.replace('|', ' ')}|Data;$data")
                }
                // The outcome comes from the first record that has a codice.
                val esito = records.firstOrNull { it["codice"] != null }
                // The feedback id comes from the first record with idfeedback; either value may be
                // null, and inserimentoFeedback is still set, which the screen reads as sent.
                val inserimento = InserimentoFeedback(records.firstNotNullOfOrNull { it["idfeedback"] }, InserimentoFeedback.EsitoOperazione(esito?.get("stato"), esito?.get("codice")))
                state.update { it.copy(isLoadingInserimento = false, inserimentoFeedback = inserimento) }
            } catch (e: Exception) {
                val f = failureOf(e)
                // Only the send's loading flag is reset; isLoading and the last feedback stay as
                // they were.
                state.update { it.copy(isLoadingInserimento = false, errore = f.errore, isSessioneUtenteTerminata = f.sessione, isSegnalazione = f.segnalazione, isErroreGenerico = f.generico) }
            }
        }
    }
}
