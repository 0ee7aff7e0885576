/*
 * Wraps the DURC service's gateway calls and drives the screens of two flows: checking a
 * certificate, and asking a contracting authority for one. DurcGateway builds each form post,
 * turns an XML segnalazione or a JSON errorCode into a SegnalazioneException, and returns the raw
 * JSON. Each view model parses that JSON with Gson on Dispatchers.IO inside viewModelScope, then
 * copies the result or the failure into its MutableStateFlow. The outcome and authority view
 * models start their first call from init, so they fetch as soon as they are built; the others act
 * only when their screen calls them.
 */
package it.inps.servizi.durc.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import app.core.PreferencesHelper
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import app.core.XmlRecords
import com.google.gson.Gson
import files.FileUtils
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.durc.model.DatiDurc
import it.inps.servizi.durc.model.DurcStazioneAppaltante
import it.inps.servizi.durc.model.DurcStazioniAppaltanti
import it.inps.servizi.durc.model.PostStazioniAppaltantiDurcInput
import it.inps.servizi.durc.model.PostStazioniAppaltantiDurcOutput
import it.inps.servizi.durc.model.ResponseDownloadDurc
import it.inps.servizi.durc.model.ResponseErrorDatiDurc
import it.inps.servizi.durc.model.RichiedenteDurc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The DURC calls on the JSON service gateway: the service and method names come from
 * endpoint.properties, the input travels as "jsonInput;<json>" and the answers are JSON (an error
 * is the gateway's XML segnalazione, or a JSON body with an errorCode).
 */
class DurcGateway(private val context: Context) {
    /**
     * The gateway URL, the service and every method name come from XmlRecords.endpoint under these
     * keys, and the first two are resolved once, when the gateway is built.
     */
    private val url = XmlRecords.endpoint(context, "endpoint_service_gateway_json")
    private val servizio = XmlRecords.endpoint(context, "sgw_servizio_durc")
    /**
     * A missing versionName becomes an empty string, so the version sent with each post is never
     * null.
     */
    private val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The signed-in user's tax code, kept by the sign-in for the services. */
    val codiceFiscale: String get() = prefs().getString("textCFperservizi", "") ?: ""

    /** The signed-in user's "nome;cognome". */
    val datiUtente: List<String> get() = (prefs().getString("KEY_DATI_UTENTE", "") ?: "").split(";")

    /**
     * codiceFiscale and datiUtente read the preferences again on every access. For an empty
     * KEY_DATI_UTENTE the split gives [""], so the name is an empty string and index 1, the
     * surname, does not exist.
     */
    private fun prefs() = PreferencesHelper.getPreferences(context, "Impostazioni")

    /**
     * Posts one method to the gateway and returns the answer body only when it is neither an XML
     * segnalazione nor a JSON error. It blocks on the network, so callers run it on
     * Dispatchers.IO.
     */
    fun call(metodoKey: String, input: Any?): String {
        // The session cookie is read from the preferences at each call, so a new sign-in is picked
        // up without rebuilding the gateway.
        val cookie = prefs().getString("KEY_COOKIE", "") ?: ""
        // A null input sends an empty Parametri; any other input is sent as "jsonInput;" followed
        // by Gson's JSON of the object.
        val params = hashMapOf("Servizio" to servizio, "Metodo" to XmlRecords.endpoint(context, metodoKey),
            "Parametri" to if (input == null) "" else "jsonInput;" + Gson().toJson(input))
        val json = InpsHttpClient.postForm(url, params, cookie, appVersion, "")
        // Leading whitespace is skipped, so an answer whose first visible character is "<" is
        // taken as the gateway's XML segnalazione, and its codice and descrizione become the
        // exception.
        if (json.trimStart().startsWith("<")) {
            val handler = SegnalazioneHandler()
            InpsHttpClient.parseXml(json, handler)
            throw XmlRecords.SegnalazioneException(handler.segnalazione.codice, handler.segnalazione.descrizione)
        }
        // Every JSON answer is also read as ResponseErrorDatiDurc; an answer without an errorCode
        // field leaves the code null and passes through.
        val errore: ResponseErrorDatiDurc? = Gson().fromJson(json, `EsitoDurcViewModel$GetDatiDurc$doInBackground$2`().type)
        // With errore null the chain yields a null errorCode, isNullOrEmpty() is true and nothing
        // is thrown. Only a non-empty code raises the exception, with errorMessage as its text.
        if (!errore?.errorCode.isNullOrEmpty()) throw XmlRecords.SegnalazioneException(errore?.errorCode, errore?.errorMessage)
        return json
    }
}

/** The message a failed call shows, or null when the session ended. */
private fun messaggio(e: Exception): String? = if (e is SessionExpiredException) null else e.message ?: ""

/** First step of the check: the protocol number or the company's tax code, at least one of them. */
class DatiPraticaDurcViewModel(servizio: Servizio?) : ViewModel() {
    /**
     * The initial state carries only the servizio; the two fields and the dialog flag keep the
     * defaults of DatiPraticaDurcState.
     */
    val state = MutableStateFlow(DatiPraticaDurcState(servizio = servizio))

    /**
     * update applies the copy atomically, retrying it if the state changed in between, so each
     * setter touches only its own field.
     */
    fun setNumeroProtocollo(value: String) = state.update { it.copy(numeroProtocollo = value) }
    fun setCodiceFiscale(value: String) = state.update { it.copy(codiceFiscale = value) }
    fun chiudiDialog() = state.update { it.copy(dialogInserireAlmenoUnCampo = false) }

    /** True when the check can go on; otherwise the dialog asks for at least one field. */
    fun prosegui(): Boolean {
        // A field of only spaces counts as empty: "  " together with an empty tax code gives
        // false.
        val ok = state.value.numeroProtocollo.isNotBlank() || state.value.codiceFiscale.isNotBlank()
        // Only a failed check raises the dialog. A success leaves the flag as it is, and only
        // chiudiDialog lowers it.
        if (!ok) state.update { it.copy(dialogInserireAlmenoUnCampo = true) }
        return ok
    }
}

/** The outcome of the check and the download of the certificate. */
class EsitoDurcViewModel(private val context: Context, servizio: Servizio?, private val request: RequestDatiDurc) : ViewModel() {
    /**
     * Each view model builds its own gateway, which reads the endpoints and the app version in its
     * constructor.
     */
    private val gateway = DurcGateway(context)
    val state = MutableStateFlow(EsitoDurcState(servizio = servizio))

    init {
        // The fetch starts when the view model is created, so request must already hold the search
        // data; nothing else here starts it again.
        GetDatiDurc().execute()
    }

    fun mostraDialogPreDownload(show: Boolean) = state.update { it.copy(showDialogPreDownload = show) }

    fun download() {
        // The pre-download dialog is closed first; the download then raises loading itself.
        state.update { it.copy(showDialogPreDownload = false) }
        DownloadDurc().execute()
    }

    /**
     * Shared failure path: a SessionExpiredException gives a null error plus
     * isSessioneUtenteTerminata, while any other exception gives its message, or an empty string
     * when it has none.
     */
    private fun fallito(e: Exception) = state.update {
        it.copy(loading = false, error = messaggio(e), isSessioneUtenteTerminata = e is SessionExpiredException)
    }

    inner class GetDatiDurc {
        fun execute() {
            viewModelScope.launch {
                try {
                    // The network call and the parse run on Dispatchers.IO; the state is then
                    // updated back on viewModelScope's dispatcher.
                    val dati: DatiDurc = withContext(Dispatchers.IO) { doInBackground() }
                    state.update { it.copy(loading = false, datiDurc = dati) }
                } catch (e: Exception) {
                    fallito(e)
                }
            }
        }

        /**
         * Parses the gateway JSON into the type given by the named class. Gateway errors come out
         * as exceptions, which execute catches.
         */
        fun doInBackground(): DatiDurc =
            Gson().fromJson(gateway.call("sgw_metodo_durc_get_dati", request), `EsitoDurcViewModel$GetDatiDurc$doInBackground$1`().type)
    }

    inner class DownloadDurc {
        fun execute() {
            viewModelScope.launch {
                // loading goes up before the call and comes down in both the success and the
                // failure branch.
                state.update { it.copy(loading = true) }
                try {
                    val risposta: ResponseDownloadDurc = withContext(Dispatchers.IO) { doInBackground() }
                    // The file name prefers the protocol from the fetched data, then the
                    // request's. Protocol "12/34" gives "durc_1234.pdf", and with neither one the
                    // name is "durc_.pdf".
                    val nome = "durc_" + (state.value.datiDurc?.protocollo ?: request.protocollo ?: "").replace("/", "") + ".pdf"
                    // The certificate arrives as base64 in the answer and is handed to FileUtils
                    // as a pdf under that name.
                    FileUtils.openAttachment(context, risposta.base64, "DURC", "pdf", nome)
                    state.update { it.copy(loading = false) }
                } catch (e: Exception) {
                    fallito(e)
                }
            }
        }

        fun doInBackground(): ResponseDownloadDurc =
            Gson().fromJson(gateway.call("sgw_metodo_durc_download", request), `EsitoDurcViewModel$DownloadDurc$doInBackground$1`().type)
    }
}

/** Second job, first step: the contracting authority, the company's tax code and the PEC. */
class StazioneAppaltanteCfAziendaDurcViewModel(context: Context, servizio: Servizio?) : ViewModel() {
    private val gateway = DurcGateway(context)
    /**
     * The requester's tax code, name and surname are read once from the preferences here;
     * getOrNull keeps a short datiUtente list from throwing.
     */
    val state = MutableStateFlow(StazioneAppaltanteCfAziendaDurcState(servizio = servizio, cfUtente = gateway.codiceFiscale,
        nomeRichiedente = gateway.datiUtente.getOrNull(0), cognomeRichiedente = gateway.datiUtente.getOrNull(1)))

    init {
        // The list of contracting authorities is fetched as soon as the view model exists.
        GetStazioniAppaltanti().execute()
    }

    /**
     * Choosing an authority also sets faseStazioneOCfAzienda to false in the same update.
     */
    fun scegli(stazione: DurcStazioneAppaltante) = state.update { it.copy(stazioneAppaltante = stazione, faseStazioneOCfAzienda = false) }
    fun setCfAzienda(value: String) = state.update { it.copy(cfAzienda = value) }
    fun setPec(value: String) = state.update { it.copy(pec = value) }

    /** The request to confirm, once the authority, the company and the PEC are given. */
    fun riepilogo(): PostStazioniAppaltantiDurcInput? {
        val s = state.value
        // Returns null while the authority has no id or the company code or PEC is blank; spaces
        // alone count as blank.
        if (s.stazioneAppaltante.id.isNullOrEmpty() || s.cfAzienda.isBlank() || s.pec.isBlank()) return null
        // The company code and PEC are trimmed before they go into the request; nome and cognome
        // pass as read, and may be null or empty.
        return PostStazioniAppaltantiDurcInput(s.cfAzienda.trim(), RichiedenteDurc(s.nomeRichiedente, s.cognomeRichiedente, s.pec.trim(), s.cfUtente), s.stazioneAppaltante.id)
    }

    inner class GetStazioniAppaltanti {
        fun execute() {
            viewModelScope.launch {
                try {
                    // A null list in the answer becomes empty, and an empty list sets
                    // emptyStateStazione.
                    val lista = withContext(Dispatchers.IO) { doInBackground() }.stazioniAppaltanti.orEmpty()
                    state.update { it.copy(loading = false, stazioniAppaltanti = lista, emptyStateStazione = lista.isEmpty()) }
                } catch (e: Exception) {
                    // The same failure mapping as fallito in EsitoDurcViewModel, written inline.
                    state.update { it.copy(loading = false, error = messaggio(e), isSessioneUtenteTerminata = e is SessionExpiredException) }
                }
            }
        }

        /**
         * This method takes no input, so Parametri is sent empty.
         */
        fun doInBackground(): DurcStazioniAppaltanti =
            Gson().fromJson(gateway.call("sgw_metodo_durc_get_stazioni_appaltanti", null),
                `StazioneAppaltanteCfAziendaDurcViewModel$GetStazioniAppaltanti$doInBackground$2`().type)
    }
}

/** Second job, last step: the summary of the request and its confirmation. */
class RichiestaDurcRiepilogoViewModel(context: Context, servizio: Servizio?) : ViewModel() {
    private val gateway = DurcGateway(context)
    val state = MutableStateFlow(RichiestaDurcRiepilogoState(servizio = servizio))

    /** The request comes to this screen as JSON in the route. */
    fun setRiepilogo(json: String, stazAppaltante: String) {
        // Gson parses the route's JSON back into the request; a malformed string throws here, out
        // of setRiepilogo, rather than into the state.
        val riepilogo: PostStazioniAppaltantiDurcInput = Gson().fromJson(json, `RichiestaDurcRiepilogoViewModel$setRiepilogo$1$1`().type)
        state.update { it.copy(riepilogo = riepilogo, stazAppaltante = stazAppaltante) }
    }

    /**
     * Each call launches a new confirmation; nothing here stops a second one while the first is
     * still loading.
     */
    fun conferma() = ConfermaRichiestaDurc().execute()

    inner class ConfermaRichiestaDurc {
        fun execute() {
            viewModelScope.launch {
                state.update { it.copy(loading = true) }
                try {
                    val esito = withContext(Dispatchers.IO) { doInBackground() }
                    // Success needs an empty errorCode in the parsed output. An output with a code
                    // has already thrown in the gateway, so it arrives through the catch.
                    state.update { it.copy(loading = false, esitoSucces = esito.errorCode.isNullOrEmpty()) }
                } catch (e: Exception) {
                    // On failure esitoSucces is set to false explicitly, alongside the error text
                    // and the session flag.
                    state.update { it.copy(loading = false, error = messaggio(e), esitoSucces = false, isSessioneUtenteTerminata = e is SessionExpiredException) }
                }
            }
        }

        // The request sent is whatever riepilogo holds when the call runs, so setRiepilogo must
        // have been called first.
        fun doInBackground(): PostStazioniAppaltantiDurcOutput =
            Gson().fromJson(gateway.call("sgw_metodo_durc_post_stazioni_appaltanti", state.value.riepilogo),
                `RichiestaDurcRiepilogoViewModel$ConfermaRichiestaDurc$doInBackground$2`().type)
    }
}
