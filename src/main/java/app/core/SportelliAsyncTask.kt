/*
 * Runs one request to the Info sportelli sede or Sportello telematico services on a background
 * thread and turns the XML reply into state for the view model or repository that started it. Each
 * constructor stores an owner, a numeric operation code in kind, the request input, and an XML
 * handler, and each constructor fixes one owner type to one code or a pair of codes. onPreExecute
 * logs the request, shows loading and rebuilds the handler. doInBackground posts the request and
 * parses the reply, and records any problem in failed, serverError and error. onPostExecute then
 * reads those flags in that order, so a generic failure wins over a server-reported message, which
 * wins over the parsed result.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting
import it.inps.mobile.app.servizi.infosportellisede.model.PrePrenotazioneSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.ProvinciaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeDiCompetenzaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeRegioneVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel
import kotlinx.coroutines.flow.update
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import java.io.IOException
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel as InfoSirioDialogModel

/**
 * [AsyncTask] che esegue le chiamate ai servizi di Info sportelli sede e Sportello telematico.
 *
 * [kind] seleziona l'operazione; la risposta XML viene interpretata da [handler] e pubblicata
 * sullo stato di [owner]. [failed] segnala un errore di rete o generico, [serverError] una
 * risposta di errore la cui descrizione finisce in [error].
 */
class SportelliAsyncTask : AsyncTask<Unit, Unit, Unit> {
    /**
     * Operation code used by every switch in this class: 0 delete and 1 download attachment for a
     * web meeting, 2 web meeting URL, 3 office news, 4 slot pre-confirmation, 5 competent office,
     * 6 office search, 7 office list, 8 positional delete, and any other value positional
     * download. onPreExecute, doInBackground, ownerTag and onPostExecute must agree on this
     * mapping.
     */
    val kind: Int
    /**
     * Caller whose state is read and updated; each branch casts it to the type its constructor
     * accepted, so a kind that does not match the constructor's owner type would end in a
     * ClassCastException.
     */
    val owner: BaseViewModel
    val context: Context
    /**
     * Holds request input for kinds 0, 1, 3, 7, 8 and the positional download (attachment id,
     * office code or region id), but receives the raw response for kinds 2, 4, 5 and 6.
     */
    var param: String? = null
    /**
     * Holds constructor input for kinds 2, 4, 5 and 6 (callback, codice fiscale or region) and the
     * raw response string for the other kinds; the fetch methods pick param or result for the
     * response so that this input survives until onPostExecute.
     */
    var result: Any? = null
    /**
     * Set in each constructor and replaced again in onPreExecute with a handler of the same class
     * and argument; onPostExecute casts it back to that class to read the parsed data.
     */
    var handler: DefaultHandler
    /**
     * Set when the main parse throws SAXException, meaning the reply did not match the expected
     * format and is read as an error report instead.
     */
    var serverError = false
    /**
     * Set on network or other exceptions, and also when the error report itself cannot be parsed;
     * onPostExecute checks it before serverError.
     */
    var failed = false
    /**
     * Starts as an empty Segnalazione and is replaced by the one parsed from an error reply; its
     * descrizione becomes the message shown for server errors.
     */
    var error: Segnalazione

    /**
     * Office news request (kind 3); param carries the office code sent as Cod_Sede.
     */
    constructor(da: NewsSedeViewModel, context: Context, param: String?) {
        kind = 3
        owner = da
        this.context = context
        this.param = param
        handler = NewsSedeXmlHandler(1)
        error = Segnalazione()
    }

    /**
     * Office search (kind 6); the region is kept in result because onPreExecute, fetchRicercaSede
     * and onPostExecute all read it back from there.
     */
    constructor(w: RicercaSedeViewModel, f: SedeRegioneVO?, context: Context) {
        kind = 6
        owner = w
        result = f
        this.context = context
        handler = SedeXmlHandler()
        error = Segnalazione()
    }

    /**
     * Competent office lookup (kind 5); the codice fiscale is read from the Impostazioni
     * preferences at construction time, with an empty string as default, and parked in result.
     */
    constructor(e1: RicercaInfoViewModel, context: Context) {
        kind = 5
        owner = e1
        this.context = context
        handler = NewsSedeXmlHandler(3)
        error = Segnalazione()
        // Reading the value here, not in doInBackground, fixes the codice fiscale sent even if the
        // preference changes before the task runs.
        result = PreferencesUtils.get(context, "Impostazioni").getString("textCFperservizi", "")
    }

    /**
     * Slot pre-confirmation (kind 4); result holds the screen callback invoked only when the
     * server answers with esito ok.
     */
    constructor(jf: OrarioSlotViewModel, context: Context, f: ScreenActionHandler?) {
        kind = 4
        owner = jf
        this.context = context
        result = f
        // The handler gets the view model's serverError value; onPreExecute repeats the same
        // construction.
        handler = SportelloXmlHandler(jf.serverError)
        error = Segnalazione()
    }

    /**
     * Office list for a region (kind 7); param carries the region id sent as idRegione.
     */
    constructor(w: RicercaSedeViewModel, c: String?, context: Context) {
        kind = 7
        owner = w
        param = c
        this.context = context
        handler = SediXmlHandler(1)
        error = Segnalazione()
    }

    /**
     * Web meeting URL request (kind 2); result holds the callback that receives the Teams link.
     */
    constructor(if0: SlotDetailViewModel, context: Context, f: ActionCallback?) {
        kind = 2
        owner = if0
        this.context = context
        result = f
        handler = XmlResponseHandler4(2)
        error = Segnalazione()
    }

    /**
     * The kind is the caller's i1, which doInBackground expects to be 0 (delete) or 1 (download);
     * the handler choice here follows the same split, with any value other than 1 getting the
     * delete handler.
     */
    constructor(cy1: WebMeetingViewModel, context: Context, c: String?, i1: Int) {
        kind = i1
        owner = cy1
        this.context = context
        param = c
        // The argument 0 passed to both handlers is what distinguishes this web meeting variant
        // from the positional one built with 1.
        handler = if (i1 == 1) DownloadFileHandler(0) else DeleteFileXmlHandler(0)
        error = Segnalazione()
    }

    /**
     * Positional variant: i2 of 8 selects the delete path in doInBackground and onPostExecute,
     * while 9 gets the download handler here and falls into the else branches there.
     */
    constructor(i1: PositionRepository, context: Context, c: String?, i2: Int) {
        kind = i2
        owner = i1
        this.context = context
        param = c
        handler = if (i2 == 9) DownloadFileHandler(1) else DeleteFileXmlHandler(1)
        error = Segnalazione()
    }

    /**
     * Runs on the AsyncTask worker thread; each fetch method catches its own exceptions, so this
     * returns normally and onPostExecute always receives the outcome through the flags rather than
     * through a thrown error.
     */
    override fun doInBackground(vararg params: Unit): Unit {
        when (kind) {
            0 -> doDeleteAllegato() // DeleteFileTask
            1 -> doDownloadAllegato() // DownloadAllegatoTask
            2 -> fetchWebMeetingUrl() // GetUrlWebMeetingTaskDoc
            3 -> fetchNewsSede() // NewsSedeTask
            4 -> fetchPreConferma() // PreConfermaTask
            5 -> fetchSedeDiCompetenza() // SedeDiCompetenzaTask
            6 -> fetchRicercaSede() // RicercaSedeTask
            7 -> fetchSedi() // SediTask
            8 -> deleteFile() // DeleteFileTask
            else -> doDownloadAllegatoPositional() // DownloadAllegatoTask
        }
        return Unit
    }

    /**
     * Builds one semicolon-and-pipe record for the remote log, e.g. tag "Slot", screen
     * "/SediTask", endpoint "E", null response, message "timeout" gives
     * "screen;Slot/SediTask|endpoint;E|response;|exception;timeout".
     */
    private fun reportError(tag: String?, endpoint: String?, response: String?, exception: Exception, screen: String) {
        AppLogger.logger.logError(
            "screen;$tag$screen|endpoint;$endpoint|response;${response.orEmpty()}|exception;${exception.message.orEmpty()}"
        )
    }

    /**
     * Posts a GetTeamsUrlWithPin style request for the meeting code and parses the reply with
     * XmlResponseHandler4; the raw response goes to param because result holds the ActionCallback
     * read in onPostExecute.
     */
    private fun fetchWebMeetingUrl() {
        val vm = owner as SlotDetailViewModel
        val endpoint = vm.gatewayEndpoint
        val tag = vm.tag5
        Log.d(tag, "doInBackground")
        try {
            // A task cancelled before it starts returns without sending anything and without
            // touching the flags.
            if (isCancelled) return
            val params = HashMap<String, String?>()
            val meetingCode = vm.meetingCode
            // The PIN slot is always empty here; with meeting code "ABC" the value is
            // "pinSMS;|idPrenotazioneMobile;ABC", and a null code gives an empty id via orEmpty.
            params["Parametri"] = "pinSMS;|idPrenotazioneMobile;${meetingCode.orEmpty()}"
            val servizio = vm.webMeetingService
            // Falls back to the SportelloTelematico service when the view model has none
            // configured.
            params["Servizio"] = servizio ?: "SportelloTelematico"
            val metodo = vm.attivaWebMeetingMethod
            // Defaults the method to GetTeamsUrlWithPin; the log line below prints the
            // unsubstituted values, so it may show null where the request sent the default.
            params["Metodo"] = metodo ?: "GetTeamsUrlWithPin"
            AppLogger.logger.log(
                RemoteLogFormatter.format(
                    tag + "/GetUrlWebMeetingTaskDoc Servizio: " + servizio + " Metodo: " + metodo
                        + " Parametri: pinSMS;|idPrenotazioneMobile;" + vm.meetingCode, endpoint, 12, null, null
                )
            )
            // The request is sent with the view model's session id and the two extra values; the
            // reply string is kept for parsing and for the error logs below.
            param = NetworkUtils.executePost(endpoint, params, vm.sessionId, vm.bookingsEndpoint, vm.meetingLink)
            if (!isCancelled) {
                // parseXmlResponse throws SAXException for an unexpected reply, which skips the
                // analytics ping, so the ping counts only replies that parsed.
                NetworkUtils.parseXmlResponse(param, handler)
                InpsHttpClient.pingEndpoint(context, "piwik_sportellisede_attiva_webmeeting")
            }
        } catch (iOException: IOException) {
            param = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, param, iOException, "/GetUrlWebMeetingTaskDoc")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(param, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/GetUrlWebMeetingTaskDoc|endpoint;${endpoint}|response;${param.orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, param, exception, "/GetUrlWebMeetingTaskDoc")
            }
            // The original SAXException is logged in every case, after any error-report handling,
            // so both entries can appear for one reply.
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, param, sAXException, "/GetUrlWebMeetingTaskDoc")
        } catch (exception: Exception) {
            param = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, param, exception, "/GetUrlWebMeetingTaskDoc")
        }
    }

    /**
     * Posts the office code and parses the office news into NewsSedeXmlHandler; the raw response
     * is stored in result, since param still holds the office code.
     */
    private fun fetchNewsSede() {
        val b = context
        val c = param
        val vm = owner as NewsSedeViewModel
        val tag = vm.tag
        val endpoint = vm.newsEndpoint
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                params["Cod_Sede"] = c
                // The portal value is taken from the hosting activity when one is found and sent
                // as an empty string otherwise.
                val srcActivity = ActivityUtils.findInfoSportelliSedeActivity(b)
                val urlPortal = srcActivity?.srcPortal ?: ""
                AppLogger.logger.log(
                    RemoteLogFormatter.format("$tag/NewsSedeTask Cod_Sede: $c", vm.newsEndpoint, 12, null, null)
                )
                result = NetworkUtils.executePost(endpoint, params, vm.cookies, vm.appVersion, urlPortal)
                if (!isCancelled) {
                    NetworkUtils.parseXmlResponse(result as String?, handler)
                }
                // This ping sits outside the second cancellation check, so it also fires when the
                // task is cancelled after the post but before parsing.
                InpsHttpClient.pingEndpoint(b, "piwik_infosportellisede_news_sede")
            }
        } catch (iOException: IOException) {
            result = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, result as String?, iOException, "/NewsSedeTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(result as String?, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/NewsSedeTask|endpoint;${endpoint}|response;${(result as String?).orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, result as String?, exception, "/NewsSedeTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, result as String?, sAXException, "/NewsSedeTask")
        } catch (exception: Exception) {
            result = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, result as String?, exception, "/NewsSedeTask")
        }
    }

    /**
     * Requests a pre-booking for the selected slot; the response goes to param because result
     * holds the ScreenActionHandler used on success.
     */
    private fun fetchPreConferma() {
        val vm = owner as OrarioSlotViewModel
        val endpoint = vm.endpoint
        val tag = vm.tag
        val codiceFiscale = vm.codiceFiscale
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                // A null codice fiscale or slot throws NullPointerException at these not-null
                // assertions, which lands in the generic catch and sets failed.
                params["codiceFiscale"] = codiceFiscale!!
                val orarioSlot = vm.orarioSlot
                params["idSlotPrenotazione"] = orarioSlot!!.id
                // The slot is read again for the log line; it must still be the same slot whose id
                // was sent.
                val orarioSlotLog = vm.orarioSlot
                val id = orarioSlotLog!!.id
                AppLogger.logger.log(
                    RemoteLogFormatter.format(
                        "$tag/PreConfermaTask codiceFiscale: $codiceFiscale idSlotPrenotazione: $id",
                        endpoint, 12, null, null
                    )
                )
                // Posts with the view model's session cookies, app version and extra values; the
                // reply is parsed by SportelloXmlHandler into a PrePrenotazioneSlotVO.
                param = NetworkUtils.executePost(
                    endpoint, params, vm.sessionCookies, vm.appVersionValue, vm.extraParams
                )
                if (!isCancelled) NetworkUtils.parseXmlResponse(param, handler)
            }
        } catch (iOException: IOException) {
            param = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, param, iOException, "/PreConfermaTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(param, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/PreConfermaTask|endpoint;${endpoint}|response;${param.orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, param, exception, "/PreConfermaTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, param, sAXException, "/PreConfermaTask")
        } catch (exception: Exception) {
            param = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, param, exception, "/PreConfermaTask")
        }
    }

    /**
     * Looks up the competent office for the codice fiscale stored in result by the constructor;
     * the reply goes to param so result keeps that input.
     */
    private fun fetchSedeDiCompetenza() {
        val f = result as String?
        val vm = owner as RicercaInfoViewModel
        val tag = vm.tag
        val endpoint = vm.endpoint
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                // An empty preference value passes this assertion and is sent as is; only a null
                // value fails and sets failed.
                params["codiceFiscale"] = f!!
                AppLogger.logger.log(
                    RemoteLogFormatter.format("$tag/SedeDiCompetenzaTask codiceFiscale: $f", endpoint, 12, null, null)
                )
                param = NetworkUtils.executePost(endpoint, params, vm.cookies, vm.appVersion, vm.extra)
                if (!isCancelled) NetworkUtils.parseXmlResponse(param, handler)
            }
        } catch (iOException: IOException) {
            param = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, param, iOException, "/SedeDiCompetenzaTask")
        } catch (sAXException: SAXException) {
            // Only this operation writes the raw reply to logcat before the error-report handling.
            Log.e(tag, "resp -> $param")
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(param, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/SedeDiCompetenzaTask|endpoint;${endpoint}|response;${param.orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, param, exception, "/SedeDiCompetenzaTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, param, sAXException, "/SedeDiCompetenzaTask")
        } catch (exception: Exception) {
            param = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, param, exception, "/SedeDiCompetenzaTask")
        }
    }

    /**
     * Looks up the office details for the chosen region entry; unlike the other requests, cookies
     * and the trailing value are sent as empty strings.
     */
    private fun fetchRicercaSede() {
        val f = result as SedeRegioneVO?
        val vm = owner as RicercaSedeViewModel
        val tag = vm.tag
        val endpoint = vm.endpointRicercaSede
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                // A null region throws here and is reported through the generic catch with failed
                // set.
                params["codiceSede"] = f!!.codiceSede
                val codiceSede = f.codiceSede
                AppLogger.logger.log(
                    RemoteLogFormatter.format("$tag/SedeDiCompetenzaTask codiceSede: $codiceSede", endpoint, 12, null, null)
                )
                // The reply is stored in param because result must keep the SedeRegioneVO that
                // onPostExecute reads for coordinates and address.
                param = NetworkUtils.executePost(endpoint, params, "", vm.appVersion, "")
                if (!isCancelled) NetworkUtils.parseXmlResponse(param, handler)
            }
        } catch (iOException: IOException) {
            param = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, param, iOException, "/RicercaSedeTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(param, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/RicercaSedeTask|endpoint;${endpoint}|response;${param.orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, param, exception, "/RicercaSedeTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, param, sAXException, "/RicercaSedeTask")
        } catch (exception: Exception) {
            param = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, param, exception, "/RicercaSedeTask")
        }
    }

    /**
     * Fetches all offices of a region for the province picker; the reply is stored in result since
     * param holds the region id.
     */
    private fun fetchSedi() {
        val c = param
        val vm = owner as RicercaSedeViewModel
        val tag = vm.tag
        val endpoint = vm.endpointGetSedi
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                // A null region id fails this assertion and is handled as a generic failure.
                params["idRegione"] = c!!
                AppLogger.logger.log(
                    RemoteLogFormatter.format("$tag/SediTask idRegione: $c", endpoint, 12, null, null)
                )
                result = NetworkUtils.executePost(endpoint, params, vm.cookies, vm.appVersion, vm.regionCode)
                if (!isCancelled) NetworkUtils.parseXmlResponse(result as String?, handler)
            }
        } catch (iOException: IOException) {
            result = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, result as String?, iOException, "/SediTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(result as String?, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/SediTask|endpoint;${endpoint}|response;${(result as String?).orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, result as String?, exception, "/SediTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, result as String?, sAXException, "/SediTask")
        } catch (exception: Exception) {
            result = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, result as String?, exception, "/SediTask")
        }
    }

    /**
     * Downloads a web meeting attachment; the handler decodes the reply into a DownloadFile that
     * onPostExecute opens or explains.
     */
    private fun doDownloadAllegato() {
        val vm = owner as WebMeetingViewModel
        val tag = vm.tag
        val endpoint = vm.endpoint
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                // With booking id 123 and attachment id 45 the value is
                // "idPrenotazione;123|idAllegato;45"; a null attachment id becomes the text null
                // through string concatenation.
                val parametri = ("idPrenotazione;" + vm.idPrenotazione + "|idAllegato;" + param)
                params["Parametri"] = parametri
                val servizio = vm.servizio
                params["Servizio"] = servizio ?: "SportelloTelematico"
                val downloadMetodo = vm.downloadMetodo
                // A missing download method is sent as an empty string, not omitted.
                params["Metodo"] = downloadMetodo ?: ""
                result = NetworkUtils.executePost(endpoint, params, vm.cookies, vm.appVersion, "")
                if (!isCancelled) NetworkUtils.parseXmlResponse(result as String?, handler)
            }
        } catch (iOException: IOException) {
            result = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, result as String?, iOException, "/DownloadAllegatoTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(result as String?, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/DownloadAllegatoTask|endpoint;${endpoint}|response;${(result as String?).orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, result as String?, exception, "/DownloadAllegatoTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, result as String?, sAXException, "/DownloadAllegatoTask")
        } catch (exception: Exception) {
            result = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, result as String?, exception, "/DownloadAllegatoTask")
        }
    }

    /**
     * Same request shape as the download, but using the view model's delete method and
     * DeleteFileXmlHandler.
     */
    private fun doDeleteAllegato() {
        val vm = owner as WebMeetingViewModel
        val tag = vm.tag
        val endpoint = vm.endpoint
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                val parametri = ("idPrenotazione;" + vm.idPrenotazione + "|idAllegato;" + param)
                params["Parametri"] = parametri
                val servizio = vm.servizio
                params["Servizio"] = servizio ?: "SportelloTelematico"
                val metodo = vm.metodo
                params["Metodo"] = metodo ?: ""
                result = NetworkUtils.executePost(endpoint, params, vm.cookies, vm.appVersion, "")
                if (!isCancelled) NetworkUtils.parseXmlResponse(result as String?, handler)
            }
        } catch (iOException: IOException) {
            result = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, result as String?, iOException, "/DeleteFileTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(result as String?, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/DeleteFileTask|endpoint;${endpoint}|response;${(result as String?).orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, result as String?, exception, "/DeleteFileTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, result as String?, sAXException, "/DeleteFileTask")
        } catch (exception: Exception) {
            result = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, result as String?, exception, "/DeleteFileTask")
        }
    }

    /**
     * Positional download; the same request as doDownloadAllegato except the id key is
     * idAppuntamento, filled from the repository's sessionId.
     */
    private fun doDownloadAllegatoPositional() {
        val vm = owner as PositionRepository
        val tag = vm.tag
        val endpoint = vm.endpoint
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                params["Parametri"] = "idAppuntamento;" + vm.sessionId + "|idAllegato;" + param
                val servizio = vm.servizio
                params["Servizio"] = servizio ?: "SportelloTelematico"
                val downloadMetodo = vm.downloadMetodo
                params["Metodo"] = downloadMetodo ?: ""
                result = NetworkUtils.executePost(endpoint, params, vm.cookies, vm.appVersion, "")
                if (!isCancelled) {
                    NetworkUtils.parseXmlResponse(result as String?, handler)
                    // The follow-up coroutine is launched on the repository's scope only after a
                    // successful parse of a non-cancelled request; a SAXException skips it.
                    CoroutineUtils.launchLifecycle(
                        CloseableCoroutine.getScope(vm), null, null, DownloadFileCoroutine(2, null), 3
                    )
                }
            }
        } catch (iOException: IOException) {
            result = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, result as String?, iOException, "/DownloadAllegatoTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(result as String?, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/DownloadAllegatoTask|endpoint;${endpoint}|response;${(result as String?).orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, result as String?, exception, "/DownloadAllegatoTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, result as String?, sAXException, "/DownloadAllegatoTask")
        } catch (exception: Exception) {
            result = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, result as String?, exception, "/DownloadAllegatoTask")
        }
    }

    /**
     * Positional delete; builds the idAppuntamento request with the repository's delete method and
     * parses it with DeleteFileXmlHandler.
     */
    private fun deleteFile() {
        val vm = owner as PositionRepository
        val tag = vm.tag
        val endpoint = vm.endpoint
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String?>()
                val parametri = ("idAppuntamento;" + vm.sessionId + "|idAllegato;" + param)
                params["Parametri"] = parametri
                val servizio = vm.servizio
                params["Servizio"] = servizio ?: "SportelloTelematico"
                val metodo = vm.metodo
                params["Metodo"] = metodo ?: ""
                result = NetworkUtils.executePost(endpoint, params, vm.cookies, vm.appVersion, "")
                if (!isCancelled) {
                    NetworkUtils.parseXmlResponse(result as String?, handler)
                    // As with the download, this launch happens only when parsing succeeded and
                    // the task was not cancelled.
                    CoroutineUtils.launchLifecycle(
                        CloseableCoroutine.getScope(vm), null, null, DeleteFileCoroutine(2, null), 3
                    )
                }
            }
        } catch (iOException: IOException) {
            result = ""
            failed = true
            Log.e(tag, "IOException", iOException)
            reportError(tag, endpoint, result as String?, iOException, "/DeleteFileTask")
        } catch (sAXException: SAXException) {
            serverError = true
            try {
                val segnalazioneHandler = SegnalazioneXmlHandler()
                NetworkUtils.parseXmlResponse(result as String?, segnalazioneHandler)
                error = segnalazioneHandler.segnalazione
                AppLogger.logger.logError("screen;${tag}/DeleteFileTask|endpoint;${endpoint}|response;${(result as String?).orEmpty()}|exception;${error.descrizione}")
            } catch (exception: Exception) {
                failed = true
                Log.e(tag, "Exception", exception)
                reportError(tag, endpoint, result as String?, exception, "/DeleteFileTask")
            }
            Log.e(tag, "SAXException", sAXException)
            reportError(tag, endpoint, result as String?, sAXException, "/DeleteFileTask")
        } catch (exception: Exception) {
            result = ""
            failed = true
            Log.e(tag, "Exception", exception)
            reportError(tag, endpoint, result as String?, exception, "/DeleteFileTask")
        }
    }

    /**
     * Runs on the main thread before doInBackground: logs the request where the fetch method does
     * not, switches the owner into its loading state, and installs a handler instance for this
     * run.
     */
    override fun onPreExecute() {
        super.onPreExecute()
        when (kind) {
            0 -> {
                val h = owner as WebMeetingViewModel
                Log.d(h.tag, "onPreExecute")
                AppLogger.logger.log(
                    RemoteLogFormatter.format(
                        h.tag + "/DeleteFileTask Servizio: " + h.servizio + " Metodo: " + h.metodo
                            + " Parametri: idPrenotazione;" + h.idPrenotazione + "|idAllegato;" + param,
                        h.endpoint, 12, null, null
                    )
                )
                // Loading is shown here and hidden in onPostExecute for kind 0, so both callbacks
                // must keep the same owner.
                WebMeetingViewModel.showLoading(h)
                handler = DeleteFileXmlHandler(0)
            }
            1 -> {
                val h = owner as WebMeetingViewModel
                Log.d(h.tag, "onPreExecute")
                AppLogger.logger.log(
                    RemoteLogFormatter.format(
                        h.tag + "/DownloadAllegatoTask Servizio: " + h.servizio + " Metodo: " + h.downloadMetodo
                            + " Parametri: idPrenotazione;" + h.idPrenotazione + "|idAllegato;" + param,
                        h.endpoint, 12, null, null
                    )
                )
                WebMeetingViewModel.showLoading(h)
                handler = DownloadFileHandler(0)
            }
            2 -> {
                val h = owner as SlotDetailViewModel
                Log.d(h.tag5, "onPreExecute")
                SlotDetailViewModel.showLoading(h)
                handler = XmlResponseHandler4(2)
            }
            3 -> {
                val h = owner as NewsSedeViewModel
                Log.d(h.tag, "onPreExecute")
                // Loading goes through updateState here; kind 5 below writes uiState.value
                // directly instead.
                h.updateState(h.currentState().copy(isLoading = true))
                handler = NewsSedeXmlHandler(1)
            }
            4 -> {
                val h = owner as OrarioSlotViewModel
                Log.d(h.tag, "onPreExecute")
                h.updateState(h.currentState().copy(isLoading = true))
                handler = SportelloXmlHandler(h.serverError)
            }
            5 -> {
                val h = owner as RicercaInfoViewModel
                Log.d(h.tag, "onPreExecute")
                val state = h.currentState().copy(isLoading = true)
                // The copy is built from the current state and assigned in one step, so fields
                // other than isLoading are kept.
                h.uiState.value = state
                handler = NewsSedeXmlHandler(3)
            }
            6 -> {
                val h = owner as RicercaSedeViewModel
                Log.d(h.tag, "onPreExecute")
                h.updateState(h.currentState().copy(isLoading = true))
                handler = SedeXmlHandler()
                // hasPuntoInps is set from the region before the request, e.g. an idPuntoINPS of
                // "" or null gives false, and onPostExecute recomputes it from the returned
                // office.
                val regione = result as SedeRegioneVO?
                val idPuntoINPS = regione?.idPuntoINPS
                h.updateState(
                    if (!idPuntoINPS.isNullOrEmpty()) h.currentState().copy(hasPuntoInps = true)
                    else h.currentState().copy(hasPuntoInps = false)
                )
            }
            7 -> {
                val h = owner as RicercaSedeViewModel
                Log.d(h.tag, "onPreExecute")
                h.updateState(h.currentState().copy(isLoading = true))
                handler = SediXmlHandler(1)
            }
            // The log text labels the value as idPrenotazione, while deleteFile sends the same
            // sessionId under idAppuntamento.
            8 -> {
                val h = owner as PositionRepository
                Log.d(h.tag, "onPreExecute")
                AppLogger.logger.log(
                    RemoteLogFormatter.format(
                        h.tag + "/DeleteFileTask Servizio: " + h.servizio + " Metodo: " + h.metodo
                            + " Parametri: idPrenotazione;" + h.sessionId + "|idAllegato;" + param,
                        h.endpoint, 12, null, null
                    )
                )
                // The repository shows loading through its own static helper, matching hideLoading
                // in onPostExecute.
                PositionRepository.showLoading(h)
                handler = DeleteFileXmlHandler(1)
            }
            else -> {
                val h = owner as PositionRepository
                Log.d(h.tag, "onPreExecute")
                AppLogger.logger.log(
                    RemoteLogFormatter.format(
                        h.tag + "/DownloadAllegatoTask Servizio: " + h.servizio + " Metodo: " + h.downloadMetodo
                            + " Parametri: idPrenotazione;" + h.sessionId + "|idAllegato;" + param,
                        h.endpoint, 12, null, null
                    )
                )
                PositionRepository.showLoading(h)
                handler = DownloadFileHandler(1)
            }
        }
    }

    /**
     * Resolves the logging tag with the same kind-to-owner mapping as the other callbacks; kinds 0
     * and 1 share a tag, as do 6 and 7.
     */
    private fun ownerTag(): String? = when (kind) {
        0, 1 -> (owner as WebMeetingViewModel).tag
        2 -> (owner as SlotDetailViewModel).tag5
        3 -> (owner as NewsSedeViewModel).tag
        4 -> (owner as OrarioSlotViewModel).tag
        5 -> (owner as RicercaInfoViewModel).tag
        6, 7 -> (owner as RicercaSedeViewModel).tag
        else -> (owner as PositionRepository).tag
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancellation, and this override only
     * logs.
     */
    override fun onCancelled() {
        super.onCancelled()
        Log.d(ownerTag(), "onCancelled")
    }

    /**
     * Runs on the main thread after doInBackground; each branch checks failed, then serverError,
     * then reads the handler's parsed data, so the flags set in the background decide which
     * message wins.
     */
    override fun onPostExecute(value: Unit?) {
        super.onPostExecute(value)
        val b = context
        when (kind) {
            0 -> {
                val h = owner as WebMeetingViewModel
                Log.d(h.tag, "onPostExecute")
                // Loading is hidden before any dialog is shown, on every outcome.
                WebMeetingViewModel.hideLoading(h)
                val g = h.uiState
                // Generic failure shows the fixed error text with confirm and dismiss actions that
                // receive this task and the view model.
                if (failed) {
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                WebMeetingConfirmAction(this, h),
                                onDismiss = WebMeetingDismissAction(this, h)
                            )
                        )
                    }
                } else if (serverError) {
                    // A server error shows the description parsed from the error report, e.g.
                    // error.descrizione from SegnalazioneXmlHandler.
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                error.descrizione,
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                WebMeetingCloseAction(h, 0),
                                onDismiss = WebMeetingCloseDismissAction(h, 0)
                            )
                        )
                    }
                } else {
                    // On success the parsed delete outcome is stored on the view model and its
                    // description is shown as an info dialog.
                    h.deleteFile = (handler as DeleteFileXmlHandler).deleteFile
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.attenzione),
                                TextFormatter.format(null, h.deleteFile.descrizione),
                                DialogType.INFO,
                                b.getString(R.string.ok),
                                WebMeetingConfirmAction(h, this),
                                onDismiss = WebMeetingDismissAction(h, this)
                            )
                        )
                    }
                }
            }
            1 -> {
                val h = owner as WebMeetingViewModel
                Log.d(h.tag, "onPostExecute")
                WebMeetingViewModel.hideLoading(h)
                val g = h.uiState
                if (failed) {
                    // The retry-style actions receive this task, so they can act on the same
                    // request data.
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                TaskConfirmAction(3, this, h),
                                onDismiss = TaskDismissAction(3, this, h)
                            )
                        )
                    }
                } else if (serverError) {
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                error.descrizione,
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                WebMeetingCloseAction(h, 1),
                                onDismiss = WebMeetingCloseDismissAction(h, 1)
                            )
                        )
                    }
                } else {
                    // The parsed download result is stored on the view model before deciding
                    // whether to open it.
                    val downloadFile = (handler as DownloadFileHandler).downloadFile
                    h.downloadFile = downloadFile
                    // A reply carrying base64 content opens the file; otherwise the server's
                    // description is shown as an alert.
                    if (downloadFile.base64Allegato != null) {
                        val base64Allegato = h.downloadFile?.base64Allegato
                        // Extension comes from the attachment name: "verbale.pdf" gives "pdf", a
                        // name without a dot such as "verbale" is returned whole, and a null name
                        // gives "pdf".
                        val extension = h.downloadFile?.nomeAllegato?.let { it.substringAfterLast(".", it) } ?: "pdf"
                        // A null name falls back to the prefix allegato_ for the saved file.
                        val nomeAllegato = h.downloadFile?.nomeAllegato ?: "allegato_"
                        AttachmentUtils.openBase64File(context, base64Allegato, "WebMeeting", extension, nomeAllegato, false)
                    } else {
                        g.update { state ->
                            state.copy(
                                dialog = SirioDialogModel(
                                    b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                    TextFormatter.format(null, h.downloadFile?.descrizione),
                                    DialogType.ALERT,
                                    b.getString(R.string.ok),
                                    WebMeetingCloseAction(h, 2),
                                    onDismiss = WebMeetingCloseDismissAction(h, 2)
                                )
                            )
                        }
                    }
                }
            }
            2 -> {
                val h = owner as SlotDetailViewModel
                Log.d(h.tag5, "onPostExecute")
                SlotDetailViewModel.hideLoading(h)
                // Generic failure sets both an error message and an alert dialog, in two separate
                // state updates.
                if (failed) {
                    h.updateState(
                        h.currentState().copy(
                            errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        )
                    )
                    val state = h.currentState()
                    h.updateState(
                        state.copy(
                            dialog = InfoSirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                TaskConfirmAction(10, this, h),
                                onDismiss = TaskDismissAction(12, this, h)
                            )
                        )
                    )
                } else if (serverError) {
                    // Server errors only set the error message; no dialog is built in this branch.
                    h.updateState(h.currentState().copy(errorMessage = error.descrizione))
                } else {
                    // The parsed result is cast to AttivazioneWebMeeting and stored on the view
                    // model even when it is null.
                    val attivazione = (handler as XmlResponseHandler4).parsed as AttivazioneWebMeeting?
                    h.attivazioneWebMeeting = attivazione
                    // A missing result or a result without linkTeams both show the generic error;
                    // only a present link reaches the callback.
                    if (attivazione == null) {
                        h.updateState(
                            h.currentState().copy(
                                errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                            )
                        )
                    } else if (attivazione.linkTeams == null) {
                        h.updateState(
                            h.currentState().copy(
                                errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                            )
                        )
                    } else {
                        // The link is read back from the view model and passed to the
                        // ActionCallback stored in result by the constructor.
                        val linkTeams = h.attivazioneWebMeeting?.linkTeams
                        (result as ActionCallback).invoke(linkTeams)
                        Log.d(h.tag5, "Invocato callback mostraDocumenti")
                    }
                }
            }
            3 -> {
                val h = owner as NewsSedeViewModel
                Log.d(h.tag, "onPostExecute")
                // Loading is turned off first, then a separate update adds the error or the news
                // list.
                h.updateState(h.currentState().copy(isLoading = false))
                if (failed) {
                    h.updateState(
                        h.currentState().copy(
                            errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        )
                    )
                } else if (serverError) {
                    h.updateState(h.currentState().copy(errorMessage = error.descrizione))
                } else {
                    // A null or empty news list is reported with the generic error text rather
                    // than shown as an empty list.
                    val news = (handler as NewsSedeXmlHandler).result as ArrayList<*>?
                    h.updateState(
                        if (news != null && !news.isEmpty()) h.currentState().copy(news = news)
                        else h.currentState().copy(
                            errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        )
                    )
                }
            }
            4 -> {
                val h = owner as OrarioSlotViewModel
                Log.d(h.tag, "onPostExecute")
                h.updateState(h.currentState().copy(isLoading = false))
                if (failed) {
                    h.updateState(
                        h.currentState().copy(
                            errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        )
                    )
                } else if (serverError) {
                    h.updateState(h.currentState().copy(errorMessage = error.descrizione))
                } else {
                    // esito is compared case-insensitively, so "OK" and "ok" both succeed; a null
                    // PrePrenotazioneSlotVO makes the comparison fail and shows the generic error.
                    val prePrenotazione = (handler as SportelloXmlHandler).parsed as PrePrenotazioneSlotVO?
                    if (!"ok".equals(prePrenotazione?.esito, ignoreCase = true)) {
                        h.updateState(
                            h.currentState().copy(
                                errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                            )
                        )
                    } else {
                        (result as ScreenActionHandler).onResult(h.orarioSlot, prePrenotazione, h.prenotazioneFlag)
                    }
                }
            }
            5 -> {
                val h = owner as RicercaInfoViewModel
                Log.d(h.tag, "onPostExecute")
                // Each state write here replaces uiState.value with a copy of the current state.
                val state = h.currentState().copy(isLoading = false)
                val uiState = h.uiState
                uiState.value = state
                if (failed) {
                    uiState.value = h.currentState().copy(
                        errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                    )
                } else if (serverError) {
                    uiState.value = h.currentState().copy(errorMessage = error.descrizione)
                } else {
                    // The parsed office is stored in state even when null; only a non-null office
                    // updates the view model fields and preferences.
                    val sede = (handler as NewsSedeXmlHandler).result as SedeDiCompetenzaVO?
                    uiState.value = h.currentState().copy(sedeDiCompetenza = sede)
                    if (sede != null) {
                        h.denominazioneSede = sede.denominazione
                        h.codiceSede = sede.codiceSede
                        // The office name and code are saved under keys supplied by the view
                        // model, so other screens reading those keys see the new office.
                        val preferences = PreferencesUtils.get(b, "Impostazioni")
                        val editor = preferences.edit()
                        val denominazione = h.denominazioneSede
                        val keyDenominazione = h.prefKeyDenominazione
                        editor.putString(keyDenominazione, denominazione)
                        val codiceSede = h.codiceSede
                        val keyCodiceSede = h.prefKeyCodiceSede
                        editor.putString(keyCodiceSede, codiceSede)
                        editor.apply()
                        preferences.getString(keyDenominazione, "")
                        // SharedPreferences.apply updates the in-memory values at once, so this
                        // read returns the code just written even before it reaches disk.
                        h.codiceSede = preferences.getString(keyCodiceSede, "")
                    }
                }
            }
            6 -> {
                val h = owner as RicercaSedeViewModel
                Log.d(h.tag, "onPostExecute")
                h.updateState(h.currentState().copy(isLoading = false))
                if (failed) {
                    h.updateState(
                        h.currentState().copy(
                            errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        )
                    )
                } else if (serverError) {
                    h.updateState(h.currentState().copy(errorMessage = error.descrizione))
                } else {
                    // Only the first returned office is used; null or empty lists show the generic
                    // error.
                    val sedi = (handler as SedeXmlHandler).sedi
                    if (sedi != null && !sedi.isEmpty()) {
                        val vo = sedi[0] as SedeVO?
                        h.sedeSelezionata = vo
                        val idPuntoINPS = vo?.idPuntoINPS
                        // hasPuntoInps is recomputed from the returned office, overriding the
                        // value set from the region in onPreExecute.
                        h.updateState(
                            if (!idPuntoINPS.isNullOrEmpty()) h.currentState().copy(hasPuntoInps = true)
                            else h.currentState().copy(hasPuntoInps = false)
                        )
                        // Coordinates default to 0.0 and stay there for any value missing or not
                        // parsed.
                        var longitudine = 0.0
                        val regione = result as SedeRegioneVO?
                        var latitudine = 0.0
                        try {
                            // When the region carries an idPuntoINPS, it and the region's address
                            // overwrite those of the selected office.
                            if (regione?.idPuntoINPS != null) {
                                h.sedeSelezionata?.idPuntoINPS = regione.idPuntoINPS
                                h.indirizzo = regione.indirizzo
                            }
                            // Latitude is parsed before longitude: with "41.9" and "abc" the
                            // result is latitude 41.9, longitude 0.0, while an unparseable
                            // latitude leaves both at 0.0.
                            latitudine = h.sedeSelezionata?.latitudine?.toDouble() ?: 0.0
                            val longitudineText = h.sedeSelezionata?.longitudine
                            if (longitudineText != null) {
                                longitudine = longitudineText.toDouble()
                            }
                        } catch (e1: NumberFormatException) {
                            Log.e("RicercaSedeActivity", "Coordinate", e1)
                        }
                        h.latitudine = latitudine
                        h.longitudine = longitudine
                    } else {
                        h.updateState(
                            h.currentState().copy(
                                errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                            )
                        )
                    }
                }
            }
            7 -> {
                val h = owner as RicercaSedeViewModel
                Log.d(h.tag, "onPostExecute")
                h.updateState(h.currentState().copy(isLoading = false))
                if (failed) {
                    h.updateState(
                        h.currentState().copy(
                            errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        )
                    )
                } else if (serverError) {
                    h.updateState(h.currentState().copy(errorMessage = error.descrizione))
                } else {
                    // A null list from the handler is replaced by an empty one, so h.sedi is never
                    // set to null here.
                    var sedi = (handler as SediXmlHandler).sedi
                    if (sedi == null) {
                        sedi = ArrayList()
                    }
                    h.sedi = sedi
                    if (!sedi.isEmpty()) {
                        val list = ArrayList<ProvinciaVO>()
                        // Builds one ProvinciaVO per province that has both a code and a name;
                        // entries missing either are skipped.
                        for (item in h.sedi) {
                            val vo = item as SedeVO
                            val provincia = vo.provincia
                            if (provincia != null && provincia.length != 0) {
                                val denominazioneProvincia = vo.denominazioneProvincia
                                if (denominazioneProvincia != null && denominazioneProvincia.length != 0) {
                                    val provinciaVO = ProvinciaVO()
                                    provinciaVO.provincia = vo.provincia
                                    provinciaVO.nome = vo.denominazioneProvincia!!
                                    // Ogni provincia compare una sola volta
                                    if (list.firstOrNull { it.nome == provinciaVO.nome } == null) {
                                        list.add(provinciaVO)
                                    }
                                }
                            }
                        }
                        // An empty ProvinciaVO is inserted at index 0, so the list holds one more
                        // item than the distinct provinces found.
                        list.add(0, ProvinciaVO())
                        // Sorting runs only when at least one real province was added; with just
                        // the empty entry the list is published unsorted.
                        if (list.size > 1) {
                            list.sortWith(ListComparator(8))
                        }
                        h.updateState(h.currentState().copy(province = list))
                        // Returning here skips the error update below, which is reached only for
                        // an empty office list.
                        return
                    }
                    h.updateState(
                        h.currentState().copy(
                            errorMessage = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        )
                    )
                }
            }
            // Positional delete outcome; same three-way handling as kind 0, using the repository's
            // state and the ScambioDocumenti actions.
            8 -> {
                val h = owner as PositionRepository
                Log.d(h.tag, "onPostExecute")
                PositionRepository.hideLoading(h)
                val g = h.uiState
                if (failed) {
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                ScambioDocumentiConfirmAction(this, h),
                                onDismiss = ScambioDocumentiDismissAction(this, h)
                            )
                        )
                    }
                } else if (serverError) {
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                error.descrizione,
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                ScambioDocumentiCloseAction(h, 0),
                                onDismiss = ScambioDocumentiCloseDismissAction(h, 0)
                            )
                        )
                    }
                } else {
                    // The parsed delete outcome is stored on the repository and its description
                    // shown as an info dialog.
                    h.deleteFile = (handler as DeleteFileXmlHandler).deleteFile
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.attenzione),
                                TextFormatter.format(null, h.deleteFile.descrizione),
                                DialogType.INFO,
                                b.getString(R.string.ok),
                                ScambioDocumentiConfirmAction(h, this),
                                onDismiss = ScambioDocumentiDismissAction(h, this)
                            )
                        )
                    }
                }
            }
            else -> {
                // Positional download outcome; a stored base64 payload is opened as a file,
                // otherwise the description is shown, as in kind 1.
                val h = owner as PositionRepository
                Log.d(h.tag, "onPostExecute")
                PositionRepository.hideLoading(h)
                val g = h.uiState
                if (failed) {
                    // Generic failure offers a retry action built with this task and the
                    // repository.
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                ScambioDocumentiRetryAction(0, this, h),
                                onDismiss = DialogDismissAction(20, this, h)
                            )
                        )
                    }
                } else if (serverError) {
                    g.update { state ->
                        state.copy(
                            dialog = SirioDialogModel(
                                b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                error.descrizione,
                                DialogType.ALERT,
                                b.getString(R.string.ok),
                                ScambioDocumentiCloseAction(h, 1),
                                onDismiss = ScambioDocumentiCloseDismissAction(h, 1)
                            )
                        )
                    }
                } else {
                    val downloadFile = (handler as DownloadFileHandler).downloadFile
                    h.downloadFile = downloadFile
                    if (downloadFile.base64Allegato != null) {
                        val base64Allegato = h.downloadFile?.base64Allegato
                        // Same extension rule as the web meeting download: "modulo.docx" gives
                        // "docx", a name without a dot is used whole, null gives "pdf".
                        val extension = h.downloadFile?.nomeAllegato?.let { it.substringAfterLast(".", it) } ?: "pdf"
                        val nomeAllegato = h.downloadFile?.nomeAllegato ?: "allegato_"
                        // The file is opened under the same WebMeeting label as kind 1.
                        AttachmentUtils.openBase64File(context, base64Allegato, "WebMeeting", extension, nomeAllegato, false)
                    } else {
                        g.update { state ->
                            state.copy(
                                dialog = SirioDialogModel(
                                    b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                    TextFormatter.format(null, h.downloadFile?.descrizione),
                                    DialogType.ALERT,
                                    b.getString(R.string.ok),
                                    ScambioDocumentiCloseAction(h, 2),
                                    onDismiss = ScambioDocumentiCloseDismissAction(h, 2)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
