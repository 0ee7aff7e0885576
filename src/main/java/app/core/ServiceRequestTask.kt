/*
 * Runs one of seven background server requests and feeds the parsed reply back to the screen that
 * started it. Each public constructor chains to the private one with a type number from 0 to 6,
 * and that number picks the branch in onPreExecute, doInBackground, onPostExecute and onCancelled.
 * Inputs, the XML handler and the raw reply are kept in the shared untyped fields context,
 * requestType, navController, handler and response, and each type uses them differently.
 * doInBackground records the outcome in hasError, sessionExpired, hasSegnalazione and
 * segnalazione, and onPostExecute reads those flags to update view-model state, show dialogs or
 * navigate.
 */
package app.core

import timber.log.Timber

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.webkit.WebView

import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioViewModel
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject
import java.util.regex.Pattern
import yj.CreaCarrelloHandler
import zm.ProgressDialogHelper.ProgressDialogFactory

/**
 * Every callback branches on taskType and casts kind to the one owner type the matching
 * constructor accepted, so a task built for one type must never reach code for another.
 */
class ServiceRequestTask : AsyncTask<Unit, Unit, Unit> {

    /**
     * Type number from 0 to 6, fixed by the constructor. It selects the branch in every callback,
     * and the else branches handle 6.
     */
    val taskType: Int
    /**
     * Owner of the request, which is a view model or, for type 3, a fragment. Each branch casts it
     * back to its concrete type to read URLs, cookies and state.
     */
    val kind: Any

    /**
     * For types 1 and 2, requestType holds the attachment id, response the extension, context the
     * file name and navController the raw reply. For type 3, context holds the CreaCarrelloHandler,
     * navController the request JSONObject, handler the list sent as jsonBollettini, response the
     * JSON text and requestType the raw reply. The other types use the fields as their names say.
     */
    var context: Any? = null
    var requestType: String? = null
    var navController: Any? = null
    var handler: Any? = null

    /**
     * For types 0, 4, 5 and 6 this holds the raw XML reply. It is set to "" when the request fails
     * with an I/O or generic exception, so it is never left half-filled after such a failure.
     */
    var response: String? = null
    /**
     * Set when the request or the parse fails, and also when a reply that fails to parse cannot be
     * read as a report either. onPostExecute tests it before the other flags, so it wins over
     * them.
     */
    var hasError = false
    /**
     * Set when the reply fails to parse with the expected handler. The same text is then parsed
     * again as a report, and segnalazione.descrizione becomes the message shown.
     */
    var hasSegnalazione = false
    /**
     * Set only by the SessionExpiredException catch. onPostExecute checks it after hasError and
     * before hasSegnalazione.
     */
    var sessionExpired = false
    /**
     * Starts empty and is replaced only when a reply that fails to parse is read as a report, so
     * its descrizione may be null.
     */
    var segnalazione: Segnalazione = Segnalazione()

    // ── Constructors ─────────────────────────────────────

    constructor(vm: DescrizioneServizioViewModel, tipoRichiesta: String, context: Context, navController: NavController?) : this(0, vm) {
        // Type 0 sets no handler here. onPreExecute installs a LaMiaPensioneHandler before
        // doInBackground parses into it.
        requestType = tipoRichiesta
        this.context = context
        this.navController = navController
    }

    /**
     * Type 1 loads an attachment for an incoming communication. The id, extension and name are
     * kept in requestType, response and context, and are later copied onto the parsed attachment
     * in onPostExecute.
     */
    constructor(vm: ComunicazioneEntrataViewModel, id: String, estensione: String, nome: String) : this(1, vm) {
        requestType = id
        response = estensione
        context = nome
        handler = AttachmentXmlHandler(1)
        segnalazione = Segnalazione()
    }

    /**
     * Type 2 mirrors type 1 for a request detail, but builds its handler with 0 instead of 1 and
     * sends the id as rowId.
     */
    constructor(vm: DettaglioRichiestaViewModel, id: String?, estensione: String?, nome: String?) : this(2, vm) {
        requestType = id
        response = estensione
        context = nome
        handler = AttachmentXmlHandler(0)
        segnalazione = Segnalazione()
    }

    /**
     * Type 3 serialises the fragment's dettaglioJson with Gson, parses it into a JSONObject for
     * onPreExecute to rework, and starts handler as a one-item list holding that JSON text.
     */
    constructor(vm: PagamentiDettaglioFragment) : this(3, vm) {
        context = CreaCarrelloHandler()
        segnalazione = Segnalazione()
        val jsonObject = com.google.gson.Gson().toJson(vm.dettaglioJson)
        // The regex matches the literal six-character escape backslash-u003d that Gson can write
        // for an equals sign, so replaceAll restores a plain "=" before the text is parsed again.
        val p = Pattern.compile("\\\\u003d")
        val m = p.matcher(jsonObject)
        val json = m.replaceAll("=")
        this.response = json
        // JSONObject throws JSONException on text that is not a JSON object, so a bad
        // dettaglioJson fails here in the constructor, before the task can be executed.
        this.navController = JSONObject(response.toString())
        this.handler = listOf(response)
    }

    /**
     * Type 6 may get a null retribuzioneIniziale. doInBackground then takes the value from the
     * view model's gestioneMobileVO.
     */
    constructor(vm: UnemploymentSimulationViewModel, context: Context, retribuzioneIniziale: String?, navController: NavController) : this(6, vm) {
        this.context = context
        requestType = retribuzioneIniziale
        this.navController = navController
        handler = LaMiaPensioneHandler()
        segnalazione = Segnalazione()
    }

    /**
     * Type 4 posts the chosen initial salary for a simulation and uses a pending-request counter
     * on the view model to drive the loading flag.
     */
    constructor(vm: RetribuzioneInizialeViewModel, context: Context, retribuzioneIniziale: String, navController: NavController?) : this(4, vm) {
        this.context = context
        requestType = retribuzioneIniziale
        this.navController = navController
        handler = LaMiaPensioneHandler()
        segnalazione = Segnalazione()
    }

    /**
     * Type 5 posts the chosen fund id as SceltaFondo. Apart from that it matches type 4, including
     * the counter.
     */
    constructor(vm: SceltaFondoViewModel, context: Context, sceltaFondoId: String, navController: NavController?) : this(5, vm) {
        this.context = context
        requestType = sceltaFondoId
        this.navController = navController
        handler = LaMiaPensioneHandler()
        segnalazione = Segnalazione()
    }

    /**
     * Every public constructor chains here, so taskType and kind are set before any of the
     * type-specific field assignments run.
     */
    private constructor(type: Int, vm: Any) {
        taskType = type
        kind = vm
    }

    // ── doInBackground dispatch ──────────────────────────

    override fun doInBackground(vararg params: Unit): Unit? {
        // Types 0, 1, 2 and 6 run inline, and types 3 to 5 go to helpers. Each path catches every
        // exception, so the task always reaches onPostExecute or onCancelled with flags set
        // instead of failing on the worker thread.
        when (taskType) {
            0 -> { // DescrizioneServizioViewModel
                val kind = this.kind as DescrizioneServizioViewModel
                val tag = kind.logTag
                Log.d(tag, "doInBackground")
                try {
                    // Cancellation is checked before the post and again before the parse. A task
                    // cancelled while waiting on the network still keeps the reply, but it does
                    // not parse it.
                    if (!this.isCancelled) {
                        val map = HashMap<String, String?>()
                        map["paginaRichiesta"] = requestType
                        // The cookie is read from the "Impostazioni" preferences under KEY_COOKIE,
                        // and "" is sent when it is missing. context must therefore be a Context
                        // here.
                        this.response = InpsHttpClient.postForm(kind.gestioneMobileUrl, map, PreferencesHelper.getPreferences(context as Context, "Impostazioni").getString("KEY_COOKIE", ""), kind.appVersion, "")
                        if (!this.isCancelled) {
                            // parseXml fills the LaMiaPensioneHandler installed by onPreExecute.
                            // onPostExecute later reads its gestione.
                            InpsHttpClient.parseXml(response!!, handler as LaMiaPensioneHandler)
                        }
                        // The ping is sent after a completed post whether or not the parse ran.
                        // Any exception thrown before it skips it.
                        InpsHttpClient.pingEndpoint(context as Context?, "piwik_lamiapensione_descrizione_servizio")
                    }
                } catch (ex: java.io.IOException) {
                    // Catch clauses are tried in order, so an IOException is handled here and
                    // never reaches the generic Exception clause below.
                    response = ""; hasError = true
                    Log.e(tag, "IOException", ex)
                    Timber.e(LogEntry.build((tag + "/DescrizioneServizioTask/IOException"), kind.gestioneMobileUrl, null, ex.toString()))
                } catch (se: org.xml.sax.SAXException) {
                    // The reply is not in the expected form, so it is parsed again as a report. If
                    // that also fails, hasError is set as well, and onPostExecute shows the
                    // generic error instead of the report.
                    hasSegnalazione = true
                    try {
                        val segHandler = SegnalazioneHandler()
                        // response is non-null here because a SAXException can only come from
                        // parseXml, which runs after response was assigned.
                        InpsHttpClient.parseXml(response!!, segHandler)
                        segnalazione = segHandler.segnalazione
                    } catch (e1: Exception) { hasError = true
                        Log.e(tag, "Exception", e1)
                        Timber.e(LogEntry.build((tag + "/DescrizioneServizioTask/Exception parse segnalazione"), kind.gestioneMobileUrl, null, e1.toString())) }
                    Log.e(tag, "SAXException", se)
                    Timber.e(LogEntry.build((tag + "/DescrizioneServizioTask/SAXException"), kind.gestioneMobileUrl, null, se.toString()))
                } catch (tf: SessionExpiredException) {
                    // Only sets the flag and logs. onPostExecute turns it into the session-ended
                    // message.
                    sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
                    Timber.e(LogEntry.build((tag + "/DescrizioneServizioTask/SessioneUtenteTerminataException"), kind.gestioneMobileUrl, null, tf.toString()))
                } catch (e: Exception) {
                    response = ""; hasError = true
                    Log.e(tag, "Exception", e)
                    Timber.e(LogEntry.build((tag + "/DescrizioneServizioTask/Exception"), kind.gestioneMobileUrl, null, e.toString()))
                }
            }
            1 -> { // ComunicazioneEntrataViewModel
                val kind = this.kind as ComunicazioneEntrataViewModel
                val tag = kind.logTag
                Log.d(tag, "doInBackground")
                try {
                    if (!this.isCancelled) {
                        val map = HashMap<String, String?>()
                        // The gateway call names a service and a method, and packs the arguments
                        // into one Parametri string.
                        map["Servizio"] = kind.serviceName
                        map["Metodo"] = "getAttachment_BO"
                        // Parameters are key;value pairs joined by "|". For example, id "42" and a
                        // kind.requestType of "A" give "id;42|type;A".
                        map["Parametri"] = "id;$requestType|type;${kind.requestType}"
                        // For types 1 and 2 the raw reply is stored in navController, not in
                        // response, because response already holds the file extension.
                        navController = InpsHttpClient.postForm(kind.sgwUrl, map, kind.identifier, "4.1.3", "")
                        if (!this.isCancelled) {
                            InpsHttpClient.parseXml(navController as String, handler as AttachmentXmlHandler)
                        }
                    }
                    // The launch runs only when no exception was thrown above. It also runs when
                    // the task was cancelled, and fetchAttachment then runs on the view model's
                    // scope on the Default dispatcher.
                    val scope = kind.viewModelScope
                    val defaultDispatcher = Dispatchers.Default
                    scope.launch(defaultDispatcher) { fetchAttachment() }
                } catch (ex: java.io.IOException) {
                    // Clearing navController to "" keeps the cast to String in the report parse
                    // from failing on a null value.
                    navController = ""; hasError = true
                    Log.e(tag, "IOException", ex)
                } catch (se: org.xml.sax.SAXException) {
                    hasSegnalazione = true
                    try {
                        val segHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(navController as String, segHandler)
                        segnalazione = segHandler.segnalazione
                    } catch (e1: Exception) { hasError = true
                        Log.e(tag, "Exception1", e1) }
                    Log.e(tag, "SAXException", se)
                } catch (tf: SessionExpiredException) {
                    sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
                } catch (e: Exception) {
                    navController = ""; hasError = true
                    Log.e(tag, "Exception", e)
                }
            }
            2 -> { // DettaglioRichiestaViewModel
                // Type 2 follows type 1 but takes its service, method, URL and cookies from the
                // DettaglioRichiestaViewModel, and it launches no follow-up coroutine.
                val kind = this.kind as DettaglioRichiestaViewModel
                val tag = kind.tag
                Log.d(tag, "doInBackground")
                try {
                    if (!this.isCancelled) {
                        val map = HashMap<String, String?>()
                        map["Servizio"] = kind.servizio
                        map["Metodo"] = kind.metodoGetAttachment
                        // Same format as type 1 but keyed rowId: "rowId;<id>|type;<type>".
                        map["Parametri"] = "rowId;$requestType|type;${kind.requestType}"
                        // The reply goes into navController, the field onPostExecute expects for
                        // attachment flows.
                        navController = InpsHttpClient.postForm(kind.urlSgw, map, kind.cookies, "4.1.3", "")
                        if (!this.isCancelled) {
                            InpsHttpClient.parseXml(navController as String, handler as AttachmentXmlHandler)
                        }
                    }
                } catch (ex: java.io.IOException) {
                    navController = ""; hasError = true
                    Log.e(tag, "IOException", ex)
                } catch (se: org.xml.sax.SAXException) {
                    hasSegnalazione = true
                    try {
                        val segHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(navController as String, segHandler)
                        segnalazione = segHandler.segnalazione
                    } catch (e1: Exception) { hasError = true
                        Log.e(tag, "Exception1", e1) }
                    Log.e(tag, "SAXException", se)
                } catch (tf: SessionExpiredException) {
                    sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
                } catch (e: Exception) {
                    navController = ""; hasError = true
                    Log.e(tag, "Exception", e)
                }
            }
            3 -> return doPagamentoInBackground(params)
            4 -> return doSimulazioneInBackground(params)
            5 -> return doSceltaFondoInBackground(params)
            else -> { // 6: UnemploymentSimulationViewModel
                val kind = this.kind as UnemploymentSimulationViewModel
                val tag = kind.tag
                Log.d(tag, "doInBackground")
                try {
                    if (!this.isCancelled) {
                        // A non-null requestType from the constructor is used as given. Only null
                        // falls back to the view model's data.
                        var tipo = requestType
                        if (tipo == null) {
                            // the last matching entry wins
                            tipo = ""
                            // When gestioneMobileVO or its list is null, tipo stays "" and the
                            // empty value is still posted.
                            val datiRichiesti = kind.gestioneMobileVO?.datiRichiesti
                            if (datiRichiesti != null) {
                                for (vo in datiRichiesti) {
                                    if (vo.nome == "retribuzioneIniziale") {
                                        // If a matching entry has a null valore, the !! throws a
                                        // NullPointerException, which the generic catch turns into
                                        // hasError.
                                        tipo = vo.valore!!
                                    }
                                }
                            }
                        }
                        val map = HashMap<String, String?>()
                        map["paginaRichiesta"] = "simulazione"
                        map["retribuzioneIniziale"] = tipo
                        // getState() may be null, and the date then defaults to "". An empty
                        // string is sent, not an absent key.
                        map["dataSospensione"] = kind.getState()?.datoDataDefault ?: ""
                        // The reply is stored in response, the field parsed below and read by the
                        // report fallback.
                        this.response = InpsHttpClient.postForm(kind.endpointValue, map, PreferencesHelper.getPreferences(context as Context, "Impostazioni").getString("KEY_COOKIE", ""), kind.appVersion, "")
                        if (!this.isCancelled) {
                            InpsHttpClient.parseXml(response!!, handler as LaMiaPensioneHandler)
                        }
                    }
                } catch (ex: java.io.IOException) {
                    response = ""; hasError = true
                    Log.e(tag, "IOException", ex)
                    Timber.e(LogEntry.build((tag + "/SimulazioneTaskSecondoStep/IOException"), kind.endpointValue, null, ex.toString()))
                } catch (se: org.xml.sax.SAXException) {
                    hasSegnalazione = true
                    try {
                        val segHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response!!, segHandler)
                        segnalazione = segHandler.segnalazione
                    } catch (e1: Exception) { hasError = true
                        Log.e(tag, "Exception", e1)
                        Timber.e(LogEntry.build((tag + "/SimulazioneTask/Exception parse segnalazione"), kind.endpointValue, null, e1.toString())) }
                    Log.e(tag, "SAXException", se)
                    Timber.e(LogEntry.build((tag + "/SimulazioneTask/SAXException"), kind.endpointValue, null, se.toString()))
                } catch (tf: SessionExpiredException) {
                    sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
                    Timber.e(LogEntry.build((tag + "/SimulazioneTask/SessioneUtenteTerminataException"), kind.endpointValue, null, tf.toString()))
                } catch (e: Exception) {
                    response = ""; hasError = true
                    Log.e(tag, "Exception", e)
                    Timber.e(LogEntry.build((tag + "/SimulazioneTask/Exception"), kind.endpointValue, null, e.toString()))
                }
            }
        }
        // Types 0, 1, 2 and 6 end here. Types 3 to 5 returned earlier from their helpers.
        return Unit
    }

    /**
     * Posts the payment cart request. The raw reply lands in requestType, and the parsed result
     * lands in the CreaCarrelloHandler held in context.
     */
    private fun doPagamentoInBackground(params: Array<out Unit>): Unit? {
        val kind = this.kind as PagamentiDettaglioFragment
        val tag = kind.logTag
        Log.d(tag, "doInBackground")
        try {
            if (!this.isCancelled) {
                val map = HashMap<String, String?>()
                // A missing dettaglio, codicerapporto or token throws a NullPointerException. The
                // generic catch below turns that into hasError, so no request is sent.
                map["codiceRapportoLavoro"] = kind.dettaglio?.codicerapporto!!
                map["token"] = kind.token!!
                // handler is the one-item list from onPreExecute, so toString wraps the JSON in
                // brackets. For example, listOf("{\"a\":1}") gives "[{\"a\":1}]", a JSON array of
                // one object.
                map["jsonBollettini"] = (handler as List<*>).toString()
                // Unlike the other types, the request also sends kind.srcPortal as the last
                // argument, where the others pass "".
                this.requestType = InpsHttpClient.postForm(kind.endpoint, map, kind.cookie, kind.appVersion, kind.srcPortal)
                if (!this.isCancelled) {
                    // This parses into the fresh CreaCarrelloHandler installed by onPreExecute.
                    // onPostExecute reads its pagamentoVo.
                    InpsHttpClient.parseXml(requestType!!, context as CreaCarrelloHandler)
                }
                // The ping uses the fragment's activity as the context and runs only when no
                // exception was thrown before it.
                InpsHttpClient.pingEndpoint(kind.activity, "piwik_pagamentild_creacarrello")
            }
        } catch (ex: java.io.IOException) {
            requestType = ""; hasError = true
            Log.e(tag, "IOException", ex)
        } catch (se: org.xml.sax.SAXException) {
            hasSegnalazione = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(requestType!!, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) { hasError = true
                Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", se)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            requestType = ""; hasError = true
            Log.e(tag, "Exception", e)
        }
        return Unit
    }

    /**
     * Type 4 helper. It posts the page name and the initial salary, then parses into the
     * LaMiaPensioneHandler from onPreExecute. Unlike types 0 and 6, it takes URL and cookie from
     * the view model.
     */
    private fun doSimulazioneInBackground(params: Array<out Unit>): Unit? {
        val kind = this.kind as RetribuzioneInizialeViewModel
        val tag = kind.tag
        Log.d(tag, "doInBackground")
        try {
            if (!this.isCancelled) {
                val map = HashMap<String, String?>()
                map["paginaRichiesta"] = "simulazione"
                // requestType comes from a non-null constructor parameter, so a value is always
                // posted here.
                map["retribuzioneIniziale"] = requestType
                response = InpsHttpClient.postForm(kind.url, map, kind.cookie, kind.appVersion, "")
                if (!this.isCancelled) {
                    InpsHttpClient.parseXml(response!!, handler as LaMiaPensioneHandler)
                }
            }
        } catch (ex: java.io.IOException) {
            response = ""; hasError = true
            Log.e(tag, "IOException", ex)
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/IOException"), kind.url, null, ex.toString()))
        } catch (se: org.xml.sax.SAXException) {
            hasSegnalazione = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response!!, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e: Exception) { hasError = true
                Log.e(tag, "Exception", e)
                Timber.e(LogEntry.build((tag + "/SimulazioneTask/Exception parse segnalazione"), kind.url, null, e.toString())) }
            Log.e(tag, "SAXException", se)
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/SAXException"), kind.url, null, se.toString()))
        } catch (tf: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/SessioneUtenteTerminataException"), kind.url, null, tf.toString()))
        } catch (e: Exception) {
            response = ""; hasError = true
            Log.e(tag, "Exception", e)
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/Exception"), kind.url, null, e.toString()))
        }
        return Unit
    }

    /**
     * Type 5 helper. It matches type 4 except that it posts the fund id under SceltaFondo instead
     * of the salary.
     */
    private fun doSceltaFondoInBackground(params: Array<out Unit>): Unit? {
        val kind = this.kind as SceltaFondoViewModel
        val tag = kind.tag
        Log.d(tag, "doInBackground")
        try {
            if (!this.isCancelled) {
                val map = HashMap<String, String?>()
                map["paginaRichiesta"] = "simulazione"
                map["SceltaFondo"] = requestType
                response = InpsHttpClient.postForm(kind.url, map, kind.cookie, kind.appVersion, "")
                if (!this.isCancelled) {
                    InpsHttpClient.parseXml(response!!, handler as LaMiaPensioneHandler)
                }
            }
        } catch (ex: java.io.IOException) {
            response = ""; hasError = true
            Log.e(tag, "IOException", ex)
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/IOException"), kind.url, null, ex.toString()))
        } catch (se: org.xml.sax.SAXException) {
            hasSegnalazione = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response!!, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e: Exception) { hasError = true
                Log.e(tag, "Exception", e)
                Timber.e(LogEntry.build((tag + "/SimulazioneTask/Exception parse segnalazione"), kind.url, null, e.toString())) }
            Log.e(tag, "SAXException", se)
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/SAXException"), kind.url, null, se.toString()))
        } catch (tf: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/SessioneUtenteTerminataException"), kind.url, null, tf.toString()))
        } catch (e: Exception) {
            response = ""; hasError = true
            Log.e(tag, "Exception", e)
            Timber.e(LogEntry.build((tag + "/SimulazioneTask/Exception"), kind.url, null, e.toString()))
        }
        return Unit
    }

    // ── onPostExecute dispatch ───────────────────────────

    override fun onPostExecute(result: Unit?) {
        // Every branch follows the same precedence: hasError, then sessionExpired, then
        // hasSegnalazione, then the parsed success result. Only the first matching outcome is
        // shown.
        when (taskType) {
            0 -> { // DescrizioneServizioViewModel
                super.onPostExecute(result)
                val kind = this.kind as DescrizioneServizioViewModel
                Log.d(kind.logTag, "onPostExecute")
                // requestType decides both which loading flag is cleared and, through kind.mode,
                // whether the reply is routed by navigation or shown as description text.
                val funcName = requestType
                val pagina = kind.menuItem
                // Clears the flag that onPreExecute set: loadingHomepage for the
                // description page, loadingSimulazione for any other page.
                kind.setUiState(if (funcName == pagina) kind.getUiState().copy(loadingHomepage = false) else {
                    kind.getUiState().copy(loadingSimulazione = false)
                })
                val ctx = context as Context
                // When none of the failure flags is set, the gestione parsed by
                // LaMiaPensioneHandler is used. The !! calls throw if the parse produced none.
                when {
                    hasError -> kind.setUiState(kind.getUiState().copy(error = ctx.getString(R.string.msg_errore_generico)))
                    sessionExpired -> {
                        kind.setUiState(kind.getUiState().copy(error = ctx.getString(R.string.sessione_utente_terminata)))
                    }
                    hasSegnalazione -> kind.setUiState(kind.getUiState().copy(error = segnalazione.descrizione))
                    // The comparison ignores case. A requestType that equals kind.mode leads to
                    // navigation, and any other page is rendered from its messages.
                    funcName.equals(kind.mode, ignoreCase = true) -> {
                        kind.gestioneMobile = (handler as LaMiaPensioneHandler).gestione!!
                        val nav = navController as NavController?
                        if (nav != null) {
                            when {
                                // The first special case that matches wins. A reply naming none of
                                // these four goes to the result page only when listaSimulazioni is
                                // non-empty, and otherwise shows the generic error.
                                kind.gestioneMobile?.nomeCasoSpeciale.equals("NonLavoratore", ignoreCase = true) -> nav.navigate("pensSimulNonLav", null)
                                kind.gestioneMobile?.nomeCasoSpeciale.equals("LavoratoreInAGOeGS", ignoreCase = true) -> nav.navigate("sceltaFondo", null)
                                kind.gestioneMobile?.nomeCasoSpeciale.equals("RetribuzioneIniziale", ignoreCase = true) -> nav.navigate("retribuzioneIniziale", null)
                                kind.gestioneMobile?.nomeCasoSpeciale.equals("Disoccupato", ignoreCase = true) -> nav.navigate("simulazioneDisoccupato", null)
                                !kind.gestioneMobile?.listaSimulazioni.isNullOrEmpty() -> nav.navigate("pensioneCalcolata", null)
                                else -> kind.setUiState(kind.getUiState().copy(error = ctx.getString(R.string.msg_errore_generico)))
                            }
                        }
                    }
                    (handler as LaMiaPensioneHandler).gestione!!.messaggi.isNullOrEmpty() -> kind.setUiState(kind.getUiState().copy(error = ctx.getString(R.string.msg_errore_generico)))
                    (handler as LaMiaPensioneHandler).gestione!!.messaggi != null -> {
                        // Reached only when messaggi is non-null and non-empty, because the branch
                        // before it handles null or empty.
                        val input = (handler as LaMiaPensioneHandler).gestione!!
                        var descRet = ""
                        for (msg in input.messaggi!!) {
                            // Each popup message overwrites avvertenza, so only the last popup
                            // stays in the state.
                            if (msg.tipologia == "popup") {
                                val popUp = DescrizioneServizio()
                                popUp.titolo = msg.titolo; popUp.descrizione = msg.descrizione
                                kind.setUiState(kind.getUiState().copy(avvertenza = popUp))
                            } else if (msg.tipologia == pagina) {
                                descRet += msg.titolo + ": " + msg.descrizione + "\n"
                            }
                        }
                        // The text is set even when no message matched the page, and it is then
                        // "".
                        kind.setUiState(kind.getUiState().copy(testoDescrizione = descRet))
                        // Only a flag equal to "True", ignoring case, marks the pension as not
                        // simulable and carries its message. Any other value, including null,
                        // clears the flag.
                        kind.setUiState(if (input.flagPensioneNoSimulabile.equals("True", ignoreCase = true))
                            kind.getUiState().copy(flagNonSimulabile = true, msgNoSimulabile = input.flagPensioneNoSimulabileMsg)
                        else kind.getUiState().copy(flagNonSimulabile = false))
                    }
                }
            }
            1 -> { // ComunicazioneEntrataViewModel
                super.onPostExecute(result)
                val kind = this.kind as ComunicazioneEntrataViewModel
                Log.d(kind.logTag, "onPostExecute")
                // The error strings come from the view model's appContext, not from the task's
                // context field, which holds the file name for this type.
                val ctx = kind.appContext
                val state = kind.stateFlow
                // Each update retries compareAndSet until the state it read is still current. A
                // change made meanwhile from another thread is then re-read and kept, not
                // overwritten.
                if (hasError) {
                    var value = state.value
                    // The error case clears dettaglioRichiesta and marks a generic error. Session
                    // expiry below clears the same fields but sets no error text.
                    while (!state.compareAndSet(value, (value as DettaglioComunicazioneEntrataState).copy(isLoading = false, dettaglioRichiesta = null, error = ctx.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true))) value = state.value
                } else if (sessionExpired) {
                    var value = state.value
                    while (!state.compareAndSet(value, (value as DettaglioComunicazioneEntrataState).copy(isLoading = false, dettaglioRichiesta = null, isSegnalazione = false))) value = state.value
                } else if (hasSegnalazione) {
                    var value = state.value
                    while (!state.compareAndSet(value, (value as DettaglioComunicazioneEntrataState).copy(isLoading = false, dettaglioRichiesta = null, error = segnalazione.descrizione, isSegnalazione = true))) value = state.value
                } else {
                    // A parse that found no attachment is treated as a generic error, not as
                    // success.
                    val att = (handler as AttachmentXmlHandler).currentAttachment
                    if (att != null) {
                        // The name and extension kept from the constructor are copied onto the
                        // parsed attachment inside the retry loop, so each retry publishes the
                        // same completed object.
                        do {
                            val value = state.value
                            val current = value as DettaglioComunicazioneEntrataState
                            att.nome = context as String?
                            att.estensione = response
                        } while (!state.compareAndSet(value, current.copy(isLoading = false, attachment = att, error = null, isSegnalazione = false, isErroreGenerico = false)))
                    } else {
                        var value = state.value
                        while (!state.compareAndSet(value, (value as DettaglioComunicazioneEntrataState).copy(isLoading = false, error = ctx.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true))) value = state.value
                    }
                }
            }
            // Type 2 uses plain getState and setState instead of the compare-and-set loop, and it
            // takes its strings from kind.context, which must be non-null.
            2 -> { // DettaglioRichiestaViewModel
                super.onPostExecute(result)
                val kind = this.kind as DettaglioRichiestaViewModel
                Log.d(kind.tag, "onPostExecute")
                val ctx = kind.context!!
                when {
                    hasError -> kind.setState(kind.getState().copy(isLoading = false, dettaglioRichiesta = null, error = ctx.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true))
                    sessionExpired -> kind.setState(kind.getState().copy(isLoading = false, dettaglioRichiesta = null, isSegnalazione = false))
                    hasSegnalazione -> kind.setState(kind.getState().copy(isLoading = false, dettaglioRichiesta = null, error = segnalazione.descrizione, isSegnalazione = true))
                    (handler as AttachmentXmlHandler).currentAttachment != null -> {
                        // context and response hold the constructor's file name and extension, and
                        // they are written onto the attachment before it is published.
                        val att = (handler as AttachmentXmlHandler).currentAttachment!!
                        val state = kind.getState()
                        att.nome = context as String?
                        att.estensione = response
                        kind.setState(state.copy(isLoading = false, attachment = att, error = null, isSegnalazione = false, isErroreGenerico = false))
                    }
                    else -> kind.setState(kind.getState().copy(isLoading = false, error = ctx.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true))
                }
            }
            3 -> { // PagamentiDettaglioFragment
                super.onPostExecute(result)
                val kind = this.kind as PagamentiDettaglioFragment
                Log.d(kind.logTag, "onPostExecute")
                // Without an attached activity nothing is shown, not even the dialog removal, so a
                // fragment that has been detached gets no feedback.
                val hostActivity = kind.activity
                if (hostActivity != null) {
                    val fragmentManager = hostActivity.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    // The progress dialog shown in onPreExecute is found by the same tag and
                    // removed. commitAllowingStateLoss lets the removal go through even after the
                    // activity has saved its state.
                    val fragment = hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (fragment != null) {
                        fragmentTransaction.remove(fragment)
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                    when {
                        // Each failure dialog is not cancelable, so it can be closed only by its
                        // OK button and the callback attached to it. The callbacks differ by the
                        // number passed: 4 here, 5 for a report and 6 for a missing result.
                        hasError -> {
                            val listener = DialogCallback(hostActivity, kind, 4)
                            val title = hostActivity.getString(R.string.attenzione)
                            val message = hostActivity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(hostActivity)
                            val dialogParams = builder
                            dialogParams.setTitle(title)
                            dialogParams.setMessage(message)
                            dialogParams.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, listener)
                            builder.create().show()
                        }
                        sessionExpired -> {
                            // Session expiry uses a themed builder on the fragment's context.
                            // Unlike the other dialogs it does not set cancelable to false.
                            AlertDialog.Builder(kind.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                                .setTitle(R.string.attenzione)
                                .setMessage(R.string.sessione_utente_terminata)
                                .setPositiveButton(android.R.string.ok, DialogClickListener(kind, 6))
                                .show()
                        }
                        hasSegnalazione -> {
                            val descrizione = segnalazione.descrizione
                            val listener = DialogCallback(hostActivity, kind, 5)
                            val title = hostActivity.getString(R.string.attenzione)
                            // A report with no description falls back to the generic dialog
                            // message.
                            val message = descrizione ?: hostActivity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(hostActivity)
                            val dialogParams = builder
                            dialogParams.setTitle(title)
                            dialogParams.setMessage(message)
                            dialogParams.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, listener)
                            builder.create().show()
                        }
                        else -> {
                            // The parsed result is stored on the fragment as mainVO even when it
                            // is null, and a null value leads to the generic error dialog.
                            val pagamento = (context as CreaCarrelloHandler).pagamentoVo
                            kind.mainVO = pagamento
                            if (pagamento == null) {
                                val progressTitle = kind.getString(R.string.attenzione)
                                val progressMsg = kind.getString(R.string.msg_errore_generico)
                                val listener = DialogCallback(hostActivity, kind, 6)
                                val title = progressTitle ?: hostActivity.getString(R.string.attenzione)
                                val message = progressMsg ?: hostActivity.getString(R.string.MessageDialogError)
                                val builder = AlertDialog.Builder(hostActivity)
                                val dialogParams = builder
                                dialogParams.setTitle(title)
                                dialogParams.setMessage(message)
                                dialogParams.setCancelable(false)
                                builder.setPositiveButton(android.R.string.ok, listener)
                                val dialog = builder.create()
                                dialog.setCancelable(false)
                                dialog.show()
                            } else {
                                // On success the fragment's content view is cast to WebView and
                                // set up to open the payment redirect page.
                                val url = pagamento.urlRedirect
                                val webView = kind.binding!!.content as WebView
                                webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                                val settings = webView.settings
                                // JavaScript, automatic window opening and multiple windows are
                                // enabled so that pages opened from the redirect page reach the
                                // chrome client set below.
                                settings.javaScriptEnabled = true
                                settings.javaScriptCanOpenWindowsAutomatically = true
                                settings.setSupportMultipleWindows(true)
                                settings.builtInZoomControls = true
                                (kind.binding!!.content as WebView).webViewClient = PortalWebViewClient(kind)
                                (kind.binding!!.content as WebView).webChromeClient = NewWindowChromeClient(kind, 0)
                                // The clients are attached before loadUrl, so the first load
                                // already goes through them. A null redirect URL leaves the view
                                // configured but empty.
                                if (url != null) (kind.binding!!.content as WebView).loadUrl(url)
                            }
                        }
                    }
                }
            }
            4 -> handleRetribuzioneResult(result)
            5 -> handleSceltaFondoResult(result)
            else -> { // 6: UnemploymentSimulationViewModel
                super.onPostExecute(result)
                val kind = this.kind as UnemploymentSimulationViewModel
                Log.d(kind.tag, "onPostExecute")
                // The counter raised in onPreExecute is lowered under the view model's lock.
                // loading stays true while other type 6 tasks are running. For example, two tasks
                // raise it to 2, and loading turns false only when the second one finishes.
                synchronized(kind) {
                    kind.sessionCount--
                    kind.setState(kind.getState()!!.copy(loading = kind.sessionCount != 0))
                }
                when {
                    hasError -> kind.setState(kind.getState()!!.copy(error = (context as Context).getString(R.string.msg_errore_generico)))
                    sessionExpired -> {
                        kind.setState(kind.getState()!!.copy(error = (context as Context).getString(R.string.sessione_utente_terminata)))
                    }
                    hasSegnalazione -> kind.setState(kind.getState()!!.copy(error = segnalazione.descrizione))
                    else -> {
                        // The navController cast here is non-null, unlike types 0, 4 and 5, so
                        // type 6 needs a NavController whenever a simulation list arrives.
                        kind.gestioneMobile = (handler as LaMiaPensioneHandler).gestione!!
                        if (!kind.gestioneMobile?.listaSimulazioni.isNullOrEmpty()) {
                            (navController as NavController).navigate("pensioneCalcolata", null)
                        } else {
                            kind.setState(kind.getState()!!.copy(error = (context as Context).getString(R.string.msg_errore_generico)))
                        }
                    }
                }
            }
        }
    }

    // ── onPreExecute dispatch ────────────────────────────

    override fun onPreExecute() {
        // Runs on the main thread before doInBackground. Every branch installs the handler that
        // the background parse will fill, so each execution starts with an empty one.
        when (taskType) {
            0 -> {
                super.onPreExecute()
                val kind = this.kind as DescrizioneServizioViewModel
                Log.d(kind.logTag, "onPreExecute")
                // This sets the same flag that onPostExecute clears, chosen by comparing
                // requestType with kind.menuItem.
                kind.setUiState(if (requestType == kind.menuItem) kind.getUiState().copy(loadingHomepage = true)
                       else kind.getUiState().copy(loadingSimulazione = true))
                handler = LaMiaPensioneHandler()
            }
            1 -> {
                super.onPreExecute()
                val kind = this.kind as ComunicazioneEntrataViewModel
                Log.d(kind.logTag, "onPreExecute")
                var value = kind.stateFlow.value
                // Sets isLoading with the same compare-and-set retry loop used in onPostExecute
                // for this type.
                while (!kind.stateFlow.compareAndSet(value, (value as DettaglioComunicazioneEntrataState).copy(isLoading = true))) value = kind.stateFlow.value
                handler = AttachmentXmlHandler(1)
            }
            2 -> {
                super.onPreExecute()
                val kind = this.kind as DettaglioRichiestaViewModel
                Log.d(kind.tag, "onPreExecute")
                kind.setState(kind.getState().copy(isLoading = true))
                handler = AttachmentXmlHandler(0)
            }
            3 -> {
                // This is the JSONObject built in the constructor. It is changed in place, and
                // then its text becomes the payload.
                val jsonObject = this.navController as JSONObject
                super.onPreExecute()
                val kind = this.kind as PagamentiDettaglioFragment
                Log.d(kind.logTag, "onPreExecute")
                try {
                    // the first "associazione" entry replaces the array
                    val associazione = jsonObject.getJSONArray("associazione").getJSONObject(0)
                    // getString throws when codice or denominazione is missing. The empty catch
                    // then keeps the object as it was.
                    val code = associazione.getString("codice")
                    val name = associazione.getString("denominazione")
                    jsonObject.remove("associazione")
                    val merged = JSONObject()
                    merged.put("codice", code)
                    merged.put("denominazione", name)
                    jsonObject.put("associazione", merged)
                } catch (ignored: Exception) {}
                // response and handler are rebuilt from the reworked object, so the list sent as
                // jsonBollettini carries the changed associazione.
                response = jsonObject.toString()
                handler = listOf(response)
                val hostActivity = kind.activity
                if (hostActivity != null) {
                    // The dialog is given the fragment's loadTask and is shown under the tag that
                    // onPostExecute later looks up to remove it.
                    val task = kind.loadTask
                    val loadingMessage = kind.getString(R.string.caricamento)
                    ProgressDialogFactory.newInstance(hostActivity, task, loadingMessage, false)
                        .show(hostActivity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                // Replaces the constructor's CreaCarrelloHandler, so the parse in
                // doPagamentoInBackground fills an empty handler.
                context = CreaCarrelloHandler()
            }
            4 -> {
                super.onPreExecute()
                val kind = this.kind as RetribuzioneInizialeViewModel
                Log.d(kind.tag, "onPreExecute")
                // The pending counter is raised under the view model's lock so that loading stays
                // true until every started request has finished or been cancelled.
                synchronized(kind) { kind.pendingRequests++; kind.setState(kind.currentState().copy(loading = true)) }
                handler = LaMiaPensioneHandler()
            }
            5 -> {
                super.onPreExecute()
                val kind = this.kind as SceltaFondoViewModel
                Log.d(kind.tag, "onPreExecute")
                synchronized(kind) { kind.pendingRequests++; kind.setState(kind.currentState().copy(loading = true)) }
                handler = LaMiaPensioneHandler()
            }
            else -> {
                super.onPreExecute()
                val kind = this.kind as UnemploymentSimulationViewModel
                Log.d(kind.tag, "onPreExecute")
                // Type 6 keeps its count in sessionCount. onPostExecute and onCancelled lower it
                // under the same lock.
                synchronized(kind) { kind.sessionCount++; kind.setState(kind.getState()!!.copy(loading = true)) }
                handler = LaMiaPensioneHandler()
            }
        }
    }

    /**
     * Logs, and for types 4 to 6 also undoes the pending count taken in onPreExecute. After a
     * cancel, AsyncTask calls this instead of onPostExecute, so the other state changes made in
     * onPostExecute do not run for a cancelled task.
     */
    override fun onCancelled() {
        when (taskType) {
            0 -> { super.onCancelled(); Log.d((kind as DescrizioneServizioViewModel).logTag, "onCancelled") }
            1 -> { super.onCancelled(); Log.d((kind as ComunicazioneEntrataViewModel).logTag, "onCancelled") }
            2 -> { super.onCancelled(); Log.d((kind as DettaglioRichiestaViewModel).tag, "onCancelled") }
            3 -> { super.onCancelled(); Log.d((kind as PagamentiDettaglioFragment).logTag, "onCancelled") }
            4 -> { super.onCancelled(); val vm = kind as RetribuzioneInizialeViewModel; Log.d(vm.tag, "onCancelled")
                synchronized(vm) { vm.pendingRequests--; vm.setState(vm.currentState().copy(loading = vm.pendingRequests != 0)) } }
            5 -> { super.onCancelled(); val vm = kind as SceltaFondoViewModel; Log.d(vm.tag, "onCancelled")
                synchronized(vm) { vm.pendingRequests--; vm.setState(vm.currentState().copy(loading = vm.pendingRequests != 0)) } }
            else -> { super.onCancelled(); val vm = kind as UnemploymentSimulationViewModel; Log.d(vm.tag, "onCancelled")
                synchronized(vm) { vm.sessionCount--; vm.setState(vm.getState()!!.copy(loading = vm.sessionCount != 0)) } }
        }
    }

    /**
     * Result handling for type 4, called from onPostExecute. It always lowers the counter first,
     * then shows either one error or the result page.
     */
    private fun handleRetribuzioneResult(result: Unit?) {
        super.onPostExecute(result)
        val kind = this.kind as RetribuzioneInizialeViewModel
        Log.d(kind.tag, "onPostExecute")
        // The counter is lowered before the outcome is checked, so loading clears even when the
        // request failed.
        synchronized(kind) { kind.pendingRequests--; kind.setState(kind.currentState().copy(loading = kind.pendingRequests != 0)) }
        when {
            // Flows 4 and 5 report through error, as the others do.
            hasError -> kind.setState(kind.currentState().copy(error = (context as Context).getString(R.string.msg_errore_generico)))
            sessionExpired -> {
                kind.setState(kind.currentState().copy(error = (context as Context).getString(R.string.sessione_utente_terminata)))
            }
            hasSegnalazione -> kind.setState(kind.currentState().copy(error = segnalazione.descrizione))
            else -> {
                // On success the parsed gestione is stored on the view model. An empty simulation
                // list shows the generic error, and a null navController skips navigation without
                // an error.
                kind.gestioneMobile = (handler as LaMiaPensioneHandler).gestione!!
                if (kind.gestioneMobile?.listaSimulazioni.isNullOrEmpty()) {
                    kind.setState(kind.currentState().copy(error = (context as Context).getString(R.string.msg_errore_generico)))
                } else {
                    (navController as NavController?)?.navigate("pensioneCalcolata", null)
                }
            }
        }
    }

    /**
     * Result handling for type 5. Apart from the view model type and the log text, it follows
     * handleRetribuzioneResult.
     */
    private fun handleSceltaFondoResult(result: Unit?) {
        super.onPostExecute(result)
        val kind = this.kind as SceltaFondoViewModel
        Log.d(kind.tag, "onPostExecute SIM")
        // The counter is lowered under the same lock onPreExecute used, whatever the outcome.
        synchronized(kind) { kind.pendingRequests--; kind.setState(kind.currentState().copy(loading = kind.pendingRequests != 0)) }
        when {
            hasError -> kind.setState(kind.currentState().copy(error = (context as Context).getString(R.string.msg_errore_generico)))
            sessionExpired -> {
                kind.setState(kind.currentState().copy(error = (context as Context).getString(R.string.sessione_utente_terminata)))
            }
            hasSegnalazione -> kind.setState(kind.currentState().copy(error = segnalazione.descrizione))
            else -> {
                kind.gestioneMobile = (handler as LaMiaPensioneHandler).gestione!!
                if (kind.gestioneMobile?.listaSimulazioni.isNullOrEmpty()) {
                    kind.setState(kind.currentState().copy(error = (context as Context).getString(R.string.msg_errore_generico)))
                } else {
                    (navController as NavController?)?.navigate("pensioneCalcolata", null)
                }
            }
        }
    }
}
