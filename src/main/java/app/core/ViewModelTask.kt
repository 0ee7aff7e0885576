/*
 * Runs one of nine form posts for the service-desk screens on an AsyncTask and reports the outcome
 * back to the view model that started it. The integer taskType, fixed by the constructor, selects
 * the call, the view model type and the SAX handler. Each constructor stores its arguments in the
 * shared slots input, response and result, whose meaning changes per task: request parameter,
 * response body, endpoint or completion callback. Every branch of the lifecycle methods must
 * therefore read those slots the way its own constructor filled them. The platform calls
 * onPreExecute on the main thread, doInBackground on a worker thread to post the form and parse
 * the XML, then onPostExecute on the main thread, or onCancelled instead after a cancel.
 * Background failures are recorded in hasError, hasXmlError and error, which onPostExecute turns
 * into a dialog or an error string, checking hasError first.
 */
package app.core

import timber.log.Timber

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.EsitoVerificaCFVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.sportellotelematico.model.AttivazioneWebMeeting
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/*
 * AsyncTask condiviso dai view model dei servizi di sportello: taskType indica quale chiamata eseguire.
 */
class ViewModelTask : AsyncTask<Unit, Unit, Unit> {

    // Context usato per le risorse, il file degli endpoint e le chiamate di tracciamento
    val context : Context

    // Callback da invocare a fine task oppure response xml, a seconda del task
    var result : Any? = null
    // Parametro della richiesta (pin, codice fiscale, otp, ...) oppure response xml, a seconda del task
    var input : String? = null
    // Response xml oppure parametro aggiuntivo della richiesta, a seconda del task
    var response : String? = null
    // Handler per il parsing dell'xml
    var handler : DefaultHandler
    // Task sottoposto
    val taskType : Int
    // View model padre
    val viewModel : BaseViewModel
    // Attributo booleano per capire se in metodo doinbackground è uscito con exception generica
    var hasError = false
    // Attributo booleano per capire se in metodo doinbackground è uscito con xml exception
    var hasXmlError = false
    // Attributo segnalazione esito
    var error: Segnalazione = Segnalazione()

    /*
     * Costruttore della classe che riceve:
     * - FM1 riferimento al view model che l'ha istanziata
     * - PinSMS per il pin dell'utente
     * - H riferimento al callback che aprira' il web meeting
     */
    constructor(fm1 : AttivazioneWebMeetingViewModel, context: Context, pinSMS : String, h : RouteNavigator) {

        // Task 0 keeps the SMS pin in input and the RouteNavigator in result, where onPostExecute
        // casts it back. response stays null until doInBackground stores the response body there.
        // The handler built here is replaced by an identical AttivazioneWebMeetingXmlHandler(1) in
        // onPreExecute, so the two must be kept in step when changed.
        this.taskType = 0
        this.viewModel = fm1
        this.context = context
        this.input = pinSMS
        this.result = h
        handler = AttivazioneWebMeetingXmlHandler(1)
    }

    /*
     * Costruttore della classe che riceve:
     * - GM1 riferimento al view model che l'ha istanziata
     * - PinSMS per il pin dell'utente da inviare al servizio
     * - H riferimento al callback che aprira' il web meeting
     */
    constructor(gm1 : WebMeetingViewModel2, context: Context, pinSMS : String, h : NavigationActions) {

        // Task 1 fills the same slots as task 0, but result holds a NavigationActions and the
        // handler uses mode 2 of the same type. onPostExecute reads a different activation model
        // and link field from that handler than task 0 does.
        this.taskType = 1
        this.viewModel = gm1
        this.context = context
        this.input = pinSMS
        this.result = h
        handler = AttivazioneWebMeetingXmlHandler(2)
    }

    /*
     * Costruttore della classe che riceve:
     * - CY1 riferimento al view model che l'ha istanziata
     * - C l'id dell'allegato da usare nella richiesta al servizio
     * - F il flag di conformita da usare nella richiesta al servizio
     */
    constructor(cy1 : WebMeetingViewModel, context: Context, c : String?, f : String?) {

        // For task 2 both slots hold request values rather than results: input is the attachment
        // id and response the conformity flag, both concatenated into the Parametri string. The
        // response body therefore goes into result, which doInBackground casts back to String?
        // each time it parses or logs it.
        this.taskType = 2

        this.viewModel = cy1
        this.context = context
        this.input = c

        this.response = f
        handler = UpdateConformitaHandler(0)
    }

    /*
     * Costruttore della classe che riceve:
     * - WI riferimento al view model che l'ha istanziata
     * - C l'id del punto INPS: se valorizzato la ricerca avviene per punto INPS
     * - F il codice della sede, usato quando C non e' valorizzato
     */
    constructor(wi : ListaSportelliViewModel, context: Context, c : String?, f : String?) {

        // Task 3 reads input first: a non-empty value turns the call into a search by point id,
        // otherwise response supplies the office code. The handler mode is read from the view
        // model here and read again when onPreExecute rebuilds the handler, so a mode changed in
        // between is the one used for parsing.
        this.taskType = 3
        this.viewModel = wi
        this.context = context
        this.input = c
        this.response = f
        handler = ResponseXmlHandler2(wi.handlerMode)
    }

    /*
     * Costruttore della classe che riceve:
     * - TS riferimento al view model che l'ha istanziata
     * - Cf il codice fiscale dell'utente
     * - H riferimento a cosa lanciare nel prossimo step
     */
    constructor(ts: SedeViewModel, context: Context, cf: String, h : DeferredAction) {

        // The fiscal code in input is copied into the view model's codiceFiscale by onPreExecute,
        // and doInBackground sends that view model field rather than input. result holds the
        // DeferredAction that onPostExecute invokes only when the check answers true.
        this.taskType = 4
        this.viewModel = ts
        this.context = context
        this.input = cf
        this.result = h
        handler = XmlResponseHandler2(0)
    }

    /*
     * Costruttore della classe che riceve:
     * - AW riferimento al view model che l'ha istanziata
     * - C l'id del punto INPS: se valorizzato la ricerca avviene per punto INPS
     * - F il codice della sede, usato quando C non e' valorizzato
     */
    constructor(aw : PuntiInpsOrariViewModel, context: Context, c : String?, f : String?) {

        // Task 5 fills the slots exactly as task 3 does, with input as the point id and response
        // as the office code. It differs in the view model type, in how srcPortal is looked up,
        // and in onPostExecute, which shows the parsed list without filtering it.
        this.taskType = 5
        this.viewModel = aw
        this.context = context
        this.input = c
        this.response = f
        handler = ResponseXmlHandler2(aw.handlerMode)
    }

    /*
     * Costruttore della classe che riceve:
     * - I1 riferimento al view model che l'ha istanziata
     * - C l'id dell'allegato da usare nella richiesta al servizio
     * - F il flag di conformita da usare nella richiesta al servizio
     */
    constructor(i1 : PositionRepository, context: Context, c : String?, f : String?) {

        // Task 6 mirrors task 2 with PositionRepository as the owner: input and response carry
        // request values and the response body lands in result. The handler is
        // UpdateConformitaHandler in mode 1, where task 2 uses mode 0.
        this.taskType = 6

        this.viewModel = i1
        this.context = context
        this.input = c

        this.response = f
        handler = UpdateConformitaHandler(1)
    }

    /*
     * Costruttore della classe che riceve:
     * - FC riferimento al view model che l'ha istanziata
     * - H il navController passato alla selezione della sede
     */
    constructor(fc : SedeSelectionViewModel, h : NavigationController, context: Context) {

        // Task 7 takes no request value here. The office code is read from the view model in
        // doInBackground, the endpoint is loaded from a properties file in onPreExecute and parked
        // in response, and input is later reused to hold the response body.
        this.taskType = 7
        this.viewModel = fc
        this.context = context
        this.result = h
        handler = SedeXmlHandler()
    }

    /*
     * Costruttore della classe che riceve:
     * - K riferimento al view model che l'ha istanziata
     * - CodiceOtp è il codiceOtp dell'utente inserito in input
     * - H callback da invocare in caso di successo
     */
    constructor(k : OtpVerificationViewModel, context: Context,  codiceOtp: String, h: ViewModelCallbackFactory) {

        // The OTP code in input is sent as a request parameter and, after success, copied into the
        // ticket. result holds the callback run once the ticket is stored. taskType 8 is handled
        // by the else branch of every lifecycle method.
        this.taskType = 8
        this.viewModel = k
        this.context = context
        this.input = codiceOtp
        this.result = h
        handler = XmlResponseHandler2(2)
    }

    /*
     * Esegue in background la chiamata al servizio indicato da taskType ed effettua il parsing
     * dell'xml di risposta.
     * */
    public override fun doInBackground(vararg params: Unit) {
        // taskType is a val set only by the constructors, always to a value from 0 to 8. Each
        // branch can therefore cast viewModel to the type its constructor accepted, and the else
        // branch only ever sees 8. Each branch checks isCancelled before posting and again before
        // parsing, so a task cancelled during the network call skips parsing. The platform then
        // calls onCancelled instead of onPostExecute, whatever this method does.
        when(taskType) {

            //ATTIVA WEBMEETING
            0 -> {

                val j = viewModel as AttivazioneWebMeetingViewModel
                Log.d(j.tag, "doInBackground")
                try {
                    if (!isCancelled){

                        val params = HashMap<String, String>()
                        // Parametri is one pipe-separated list of name;value pairs. For example,
                        // pin 1234 and appointment A1 give pinSMS;1234|idAppuntamento;A1. A null
                        // appointment id is written as the text null by the string concatenation.
                        params["Parametri"] = "pinSMS;" + input + "|idAppuntamento;" + j.appointmentId
                        params["Servizio"] = j.servizio
                        params["Metodo"] = j.metodo

                        // postForm blocks this worker thread until the body arrives. The last
                        // argument is the source-portal value, which this task sends empty. An
                        // IOException or any other failure is caught below and sets hasError.
                        response = InpsHttpClient.postForm(j.url, params, j.username, j.password, "")

                        if (!isCancelled){
                            // The handler collects the activation data that onPostExecute reads
                            // back. The usage ping runs only after parsing succeeds, because a
                            // SAXException from parseXml jumps straight to its catch.
                            InpsHttpClient.parseXml(response, handler as AttivazioneWebMeetingXmlHandler)

                            InpsHttpClient.pingEndpoint(context, "piwik_sportellisede_attiva_webmeeting")
                        }
                    }
                }
                catch (ie: IOException){

                    // A transport failure clears the body and sets hasError. onPostExecute checks
                    // hasError before anything else and answers it with the generic error dialog.
                    response = ""
                    hasError = true

                    Log.e(j.tag, "IOException", ie)
                }
                catch (se: SAXException){

                    // A SAXException means a body arrived but did not fit the task's handler. The
                    // same body is parsed again with SegnalazioneHandler to extract the service's
                    // own error, whose descrizione onPostExecute shows. If that second parse also
                    // fails, hasError is set as well and the generic message wins, since hasError
                    // is checked first.
                    hasXmlError = true

                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response, sh)
                        error = sh.segnalazione
                    }
                    catch (e : Exception){
                        hasError = true

                        Log.e(j.tag, "Exception", e)
                    }

                    Log.e(j.tag, "SAXException", se)
                }
                catch (e: Exception){

                    response = ""
                    hasError = true

                    Log.e(j.tag, "Exception", e)
                }
            }

            /// INVIA PIN WEBMEETING
            1 -> {
                // s is the empty fallback used when the body is null in the error log below.
                val s = ""
                val j = viewModel as WebMeetingViewModel2
                val e = j.tag

                val url = j.url
                val method = "doInBackground"

                Log.d(e, method)
                try {

                    if (!isCancelled){

                        val params = HashMap<String, String>()
                        // Same name;value format as task 0, but the second pair carries
                        // idPrenotazioneMobile instead of an appointment id.
                        params["Parametri"] = "pinSMS;" + input + "|idPrenotazioneMobile;" + j.idPrenotazioneMobile
                        // A null servizio or metodo on the view model falls back to a fixed
                        // default, so the form always carries both keys with a value.
                        params["Servizio"] = j.servizio ?: "SportelloTelematico"
                        params["Metodo"] = j.metodo ?: "GetTeamsUrlWithPin"

                        // Unlike task 0, this call passes the view model's srcPortal as the
                        // source-portal argument.
                        response = InpsHttpClient.postForm(url, params, j.username, j.password, j.srcPortal)

                        if (!isCancelled){

                            InpsHttpClient.parseXml(response, handler as AttivazioneWebMeetingXmlHandler)

                            InpsHttpClient.pingEndpoint(context, "piwik_sportellisede_attiva_webmeeting")
                        }
                    }
                }
                catch (ie: IOException){

                    response = ""
                    hasError = true

                    Log.e(e, "IOException", ie)
                    // Every failure path of task 1 also goes through reportGenericError, which
                    // reads the response field at call time. Here the field has just been cleared,
                    // so the logged body is empty.
                    reportGenericError(e, url, ie)
                }
                catch (se: SAXException){

                    hasXmlError = true
                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response, sh)
                        error = sh.segnalazione
                        // The error line has the shape
                        // screen;tag/task|endpoint;url|response;body|exception;text, shared by all
                        // tasks. Here the service's error description fills the exception part.
                        Timber.e("screen;" + e + "/InviaPinWebMeetingTask" + "|endpoint;" + url + "|response;" + (response ?: s) + "|exception;" + error.descrizione)
                    }
                    catch (ke : Exception){
                        hasError = true

                        Log.e(e, "Exception", ke)
                        reportGenericError(e, url, ke)
                    }

                    Log.e(e, "SAXException", se)
                    // This call runs after the inner try whether or not the error body could be
                    // parsed. A SAXException in task 1 therefore always produces two error log
                    // entries: one from the inner block and this one.
                    reportGenericError(e, url, se)
                }
                catch (ex: Exception){

                    response = ""
                    hasError = true

                    Log.e(e, "Exception", ex)
                    reportGenericError(e, url, ex)
                }
            }

            //UPDATE CONFORMITA
            2 -> {
                val j = viewModel as WebMeetingViewModel
                val e = j.tag
                val s = j.idPrenotazione

                val url = j.url

                Log.d(e, "doInBackground")

                try {
                    if (!isCancelled) {

                        val params = HashMap<String, String>()
                        // With idPrenotazione P1, attachment A7 and flag F, the list reads
                        // idPrenotazione;P1|idAllegato;A7|flagConformita;F. A null id, attachment
                        // or flag is written as the text null.
                        params["Parametri"] = "idPrenotazione;" + s + "|idAllegato;" + input + "|flagConformita;" + response
                        params["Servizio"] = j.servizio ?: "SportelloTelematico"
                        // Metodo has no fixed default here: a null metodo on the view model sends
                        // an empty value.
                        params["Metodo"] = j.metodo ?: ""

                        // result is typed Any?, so the body is cast back to String? for parsing
                        // and in every log line below. The handler keeps the parsed outcome for
                        // onPostExecute.
                        result = InpsHttpClient.postForm(url, params, j.username, j.password, "")

                        if (!isCancelled) {

                            InpsHttpClient.parseXml(result as String?, handler as UpdateConformitaHandler)
                        }
                    }
                } catch (ie: IOException) {

                    // Clearing result makes the log line that follows report an empty response.
                    result = ""
                    hasError = true

                    Log.e(e, "IOException", ie)
                    Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (ie.message ?: ""))
                } catch (se: SAXException) {

                    // Same fallback as the other tasks: the body held in result is parsed once
                    // more for the service's error description.
                    hasXmlError = true

                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(result as String?, sh)
                        error = sh.segnalazione
                        Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + error.descrizione)
                    } catch (ex: Exception) {
                        hasError = true

                        Log.e(e, "Exception", ex)
                        Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
                    }

                    Log.e(e, "SAXException", se)
                    Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (se.message ?: ""))
                } catch (ex: Exception) {

                    result = ""
                    hasError = true

                    Log.e(e, "Exception", ex)
                    Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
                }
            }

            //CARICA SPORTELLI PER SEDE
            3 -> {

                // b is the task's context, used for the activity lookup and the usage pings.
                val b = context

                val j = viewModel as ListaSportelliViewModel
                val e = j.tag
                val codsede = input

                Log.d(e, "doInBackground")
                try {

                    // Returning early leaves result null. Because the task is cancelled,
                    // onPostExecute does not run and nothing reads that value.
                    if (isCancelled) return

                    val params = HashMap<String, String>()

                    // A non-empty input selects the point search. The view model's endpoint is
                    // overwritten with its point endpoint, and that assignment stays in place for
                    // later tasks on the same view model. For input 123, the form carries the
                    // point id 123 and ricercaSportelliAbilitatoMobile false.
                    if (codsede != null && codsede.isNotEmpty()) {
                        j.endpoint = j.endpointPuntoInps
                        params["idPuntoINPS"] = codsede
                        params["ricercaSportelliAbilitatoMobile"] = "false"
                    }

                    val idSede = response

                    // Otherwise the office code comes from response, and null is sent as an empty
                    // code. For example, input null and response 0123 send codsede 0123 with the
                    // flag true to the endpoint the view model already holds.
                    if (codsede == null || codsede.isEmpty()) {
                        if (idSede != null) {
                            params["codsede"] = idSede
                        } else {
                            params["codsede"] = ""
                        }
                        params["ricercaSportelliAbilitatoMobile"] = "true"
                    }

                    // The info log records which of the two forms was sent and the endpoint in
                    // effect at this point, after any switch to the point endpoint.
                    Timber.i(
                        LogEntry.build(
                            if (codsede != null && codsede.isNotEmpty()) "$e/ListaSportelliPrenotabiliTask idPuntoINPS: $codsede ricercaSportelliAbilitatoMobile: false" else {

                                "$e/ListaSportelliPrenotabiliTask codsede: ${idSede ?: ""} ricercaSportelliAbilitatoMobile: true"
                            },
                            j.endpoint, null, null
                        )
                    )


                    // srcPortal is taken from the activity the finder returns for this context and
                    // stays null when none is found. Task 5 turns the same miss into an empty
                    // string.
                    val activity = ActivityFinder.findPrenotazioneActivity(b)
                    var srcPortal = activity?.srcPortal

                    result = InpsHttpClient.postForm(j.endpoint, params, j.username, j.password, srcPortal)

                    // Parsing is skipped if the task was cancelled during the post. The usage ping
                    // below is outside that check, so it is still sent unless parsing throws.
                    if (!isCancelled) {

                        InpsHttpClient.parseXml(result as String?, handler as ResponseXmlHandler2)
                    }

                    // The ping key separates point searches from office searches, using the same
                    // input test that chose the form.
                    if (codsede != null && codsede.isNotEmpty()) {

                        InpsHttpClient.pingEndpoint(b, "piwik_infosportellisede_lista_sportelli_byid")
                    } else {

                        InpsHttpClient.pingEndpoint(b, "piwik_infosportellisede_lista_sportelli")
                    }
                } catch (ie: IOException) {

                    result = ""
                    hasError = true

                    Log.e(e, "IOException", ie)
                    Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + j.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (ie.message ?: ""))
                } catch (se: SAXException) {

                    // The body stored in result is reparsed for the service error; the endpoint
                    // logged is the possibly switched one on the view model.
                    hasXmlError = true

                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(result as String?, sh)
                        error = sh.segnalazione
                        Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + j.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + error.descrizione)
                    } catch (ex: Exception) {
                        hasError = true

                        Log.e(e, "Exception", ex)
                        Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + j.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
                    }

                    Log.e(e, "SAXException", se)
                    Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + j.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (se.message ?: ""))
                } catch (ex: Exception) {

                    result = ""
                    hasError = true

                    Log.e(e, "Exception", ex)
                    Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + j.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
                }
            }

            //CODICE FISCALE
            4 -> {

                val j = viewModel as SedeViewModel
                val e = j.tag
                val url = j.url

                Log.d(e, "doInBackground")

                try {

                    if (!isCancelled) {

                        val params = HashMap<String, String>()

                        // onPreExecute copied input into the view model's codiceFiscale, so this
                        // sends the constructor value unless the field changed meanwhile. A null
                        // there makes the !! throw a NullPointerException, which the last catch
                        // records as a generic error.
                        params["codiceFiscale"] = j.codiceFiscale!!

                        Log.d("URL", "urlToService -> $url")
                        Log.d("CF", "codiceFiscale -> ${j.codiceFiscale}")

                        Timber.i(LogEntry.build("$e/VerificaCfTask codiceFiscale: ${j.codiceFiscale}", url, null, null))

                        // The body is stored in response, which both parseXml and the error paths
                        // below read.
                        response = InpsHttpClient.postForm(url, params, j.username, j.password, j.srcPortal)

                        Log.d("Response", "responseBody -> $response")

                        if (!isCancelled) {

                            InpsHttpClient.parseXml(response, handler as XmlResponseHandler2)
                        }

                        // The ping sits outside the inner cancellation check. It is sent whenever
                        // the post returns, even if parsing was skipped, but not when parsing
                        // throws.
                        InpsHttpClient.pingEndpoint(context, "piwik_infosportellisede_lista_sportelli")
                    }
                } catch (ie: IOException) {

                    response = ""
                    hasError = true

                    Log.e(e, "IOException", ie)
                    Timber.e("screen;" + e + "/VerificaCfTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (ie.message ?: ""))
                } catch (se: SAXException) {

                    hasXmlError = true

                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response, sh)
                        error = sh.segnalazione
                        Timber.e("screen;" + e + "/VerificaCfTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + error.descrizione)
                    } catch (ex: Exception) {
                        hasError = true

                        Log.e(e, "Exception", ex)
                        Timber.e("screen;" + e + "/VerificaCfTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (ex.message ?: ""))
                    }

                    Log.e(e, "SAXException", se)
                    Timber.e("screen;" + e + "/VerificaCfTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (se.message ?: ""))
                } catch (ex: Exception) {

                    response = ""
                    hasError = true

                    Log.e(e, "Exception", ex)
                    Timber.e("screen;" + e + "/VerificaCfTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (ex.message ?: ""))
                }
            }

            //PUNTI INPS
            5 -> {

                val b = context

                val aw = viewModel as PuntiInpsOrariViewModel
                val e = aw.tag
                val codPoloInps = input

                Log.d(e, "doInBackground")

                try {

                    // Task 5 builds its form exactly as task 3 does. A non-empty input switches
                    // aw.endpoint to the point endpoint for good and sends the point id with flag
                    // false. Otherwise the office code from response, empty when null, goes with
                    // flag true.
                    if (isCancelled) return

                    var params = HashMap<String, String>()

                    if (codPoloInps != null && codPoloInps.isNotEmpty()) {
                        aw.endpoint = aw.endpointPuntoInps
                        params["idPuntoINPS"] = codPoloInps
                        params["ricercaSportelliAbilitatoMobile"] = "false"
                    }

                    val idSede = response

                    if (codPoloInps == null || codPoloInps.isEmpty()) {
                        if (idSede != null) {
                            params["codsede"] = idSede
                        } else {
                            params["codsede"] = ""
                        }
                        params["ricercaSportelliAbilitatoMobile"] = "true"
                    }

                    Timber.i(
                        LogEntry.build(
                            if (codPoloInps != null && codPoloInps.isNotEmpty()) "$e/ListaSportelliPrenotabiliTask idPuntoINPS: $codPoloInps ricercaSportelliAbilitatoMobile: false" else {

                                "$e/ListaSportelliPrenotabiliTask codsede: ${idSede ?: ""} ricercaSportelliAbilitatoMobile: true"
                            },
                            aw.endpoint, null, null
                        )
                    )

                    val activity = ActivityFinder.findInfoSportelliActivity(b)
                    // A missing activity yields an empty srcPortal here rather than null.
                    var srcPortal = activity?.srcPortal ?: ""

                    result = InpsHttpClient.postForm(aw.endpoint, params, aw.username, aw.password, srcPortal)

                    // As in task 3, only parsing depends on the second cancellation check; the
                    // ping below follows whether or not parsing ran.
                    if (!isCancelled) {

                        InpsHttpClient.parseXml(result as String?, handler as ResponseXmlHandler2);
                    }

                    if (codPoloInps != null && codPoloInps.isNotEmpty()) {

                        InpsHttpClient.pingEndpoint(b, "piwik_infosportellisede_lista_sportelli_byid")
                    } else {

                        InpsHttpClient.pingEndpoint(b, "piwik_infosportellisede_lista_sportelli")
                    }
                } catch (ie: IOException) {

                    result = ""
                    hasError = true

                    Log.e(e, "IOException", ie)
                    Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + aw.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (ie.message ?: ""))
                } catch (se: SAXException) {

                    hasXmlError = true

                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(result as String?, sh)
                        error = sh.segnalazione
                        Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + aw.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + error.descrizione)
                    } catch (ex: Exception) {
                        hasError = true

                        Log.e(e, "Exception", ex)
                        Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + aw.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
                    }

                    Log.e(e, "SAXException", se)
                    Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + aw.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (se.message ?: ""))
                } catch (ex: Exception) {

                    result = ""
                    hasError = true

                    Log.e(e, "Exception", ex)
                    Timber.e("screen;" + e + "/ListaSportelliPrenotabiliTask" + "|endpoint;" + aw.endpoint + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
                }
            }

            /* ESEGUE LA UPDATE DELLA CONFORMITA DELL'APPUNTAMENTO */
            6 -> {
            val j = viewModel as PositionRepository
            val e = j.tag
            val s = j.idAppuntamento

            val url = j.url

            Log.d(e, "doInBackground")

            try {
                if (!isCancelled) {

                    val params = HashMap<String, String>()
                    // Task 6 repeats the task 2 request but puts the repository's idAppuntamento
                    // in the first pair. It uses the same fallbacks: a default servizio, and an
                    // empty Metodo when metodo is null.
                    params["Parametri"] =
                        "idAppuntamento;$s|idAllegato;$input|flagConformita;$response"
                    params["Servizio"] = j.servizio ?: "SportelloTelematico"
                    params["Metodo"] = j.metodo ?: ""

                    result = InpsHttpClient.postForm(url, params, j.username, j.password, "")

                    if (!isCancelled) {

                        InpsHttpClient.parseXml(result as String?, handler as UpdateConformitaHandler)

                        // After a successful parse the repository is notified through its
                        // viewModelScope, whose dispatcher is the main thread, so
                        // notifyConformitaUpdated runs there and not on this worker. The launch
                        // happens only when the task was not cancelled and parsing did not throw.
                        j.viewModelScope.launch {

                            j.notifyConformitaUpdated()
                        }
                    }
                }
            } catch (ie: IOException) {

                result = ""
                hasError = true

                Log.e(e, "IOException", ie)
                Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (ie.message ?: ""))
            } catch (se: SAXException) {

                hasXmlError = true

                try {
                    val sh = SegnalazioneHandler()
                    InpsHttpClient.parseXml(result as String?, sh)
                    error = sh.segnalazione
                    Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + error.descrizione)
                } catch (ex: Exception) {
                    hasError = true

                    Log.e(e, "Exception", ex)
                    Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
                }

                Log.e(e, "SAXException", se)
                Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (se.message ?: ""))
            } catch (ex: Exception) {

                result = ""
                hasError = true

                Log.e(e, "Exception", ex)
                Timber.e("screen;" + e + "/UpdateConformitaTask" + "|endpoint;" + url + "|response;" + (result as String? ?: "") + "|exception;" + (ex.message ?: ""))
            }
        }

            //RICERCA SEDE
            7 -> {

                val j = viewModel as SedeSelectionViewModel
                val f = j.tag
                // Task 7 reads the office code from the view model, not from a constructor
                // argument.
                val codiceSede = j.codiceSede

                Log.d(f, "doInBackground")

                try {

                    if (!isCancelled) {

                        val params = HashMap<String, String>()

                        // A null codiceSede makes the !! throw; the last catch turns that into
                        // hasError.
                        params["codiceSede"] = codiceSede!!

                        Timber.i(LogEntry.build("$f/RicercaSedeTask codiceSede: $codiceSede", response ?: "", null, null))

                        // The endpoint loaded by onPreExecute sits in response, and the body is
                        // written into input. The username is sent empty and only the view model's
                        // password is passed. An empty endpoint reaches postForm as it is.
                        input = InpsHttpClient.postForm(response, params, "", j.password, "")

                        if (!isCancelled) {

                            InpsHttpClient.parseXml(input, handler as SedeXmlHandler);
                        }
                    }
                } catch (ie: IOException) {

                    // In this task input holds the body, so input is the slot cleared on failure
                    // and logged as the response.
                    input = ""
                    hasError = true

                    Log.e(f, "IOException", ie)
                    Timber.e("screen;" + f + "/RicercaSedeTask" + "|endpoint;" + (response ?: "") + "|response;" + (input ?: "") + "|exception;" + (ie.message ?: ""))
                } catch (se: SAXException) {

                    hasXmlError = true

                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(input, sh)
                        error = sh.segnalazione
                        Timber.e("screen;" + f + "/RicercaSedeTask" + "|endpoint;" + (response ?: "") + "|response;" + (input ?: "") + "|exception;" + error.descrizione)
                    } catch (e: Exception) {
                        hasError = true

                        Log.e(f, "Exception", e)
                        Timber.e("screen;" + f + "/RicercaSedeTask" + "|endpoint;" + (response ?: "") + "|response;" + (input ?: "") + "|exception;" + (e.message ?: ""))
                    }

                    Log.e(f, "SAXException", se)
                    Timber.e("screen;" + f + "/RicercaSedeTask" + "|endpoint;" + (response ?: "") + "|response;" + (input ?: "") + "|exception;" + (se.message ?: ""))
                } catch (e: Exception) {

                    input = ""
                    hasError = true

                    Log.e(f, "Exception", e)
                    Timber.e("screen;" + f + "/RicercaSedeTask" + "|endpoint;" + (response ?: "") + "|response;" + (input ?: "") + "|exception;" + (e.message ?: ""))
                }
            }

            //PRENOTAZIONE SLOT
            else -> {

                // cf holds the OTP code from the constructor, not a fiscal code. It becomes the
                // codiceOTP parameter.
                val cf = input

                val k = viewModel as OtpVerificationViewModel
                val e = k.tag
                val cfDelegante = k.codiceFiscaleDelegante
                val email = k.email
                val telefono = k.cellulare
                val idTipologiaServizioErogato = k.idTipologiaServizioErogato
                val motivoAccesso = k.motivoAccesso

                val url = k.endpoint

                Log.d(e, "doInBackground")

                try {

                    if (isCancelled) return

                    val params = HashMap<String, String>()
                    // Each null value from the view model is sent as an empty string, so all eight
                    // keys are always present in the form.
                    params["motivoAccesso"] = motivoAccesso ?: ""
                    params["idTipologiaServizioErogato"] = idTipologiaServizioErogato ?: ""
                    params["idSlotPrenotazione"] = k.slot?.id ?: ""
                    params["cellulare"] = telefono ?: ""
                    params["codiceFiscale"] = k.codiceFiscale ?: ""
                    params["email"] = email ?: ""
                    params["codiceFiscaleDelegante"] = cfDelegante ?: ""
                    params["codiceOTP"] = cf ?: ""

                    // Il codice OTP non viene riportato nel log
                    Timber.i(LogEntry.build("$e/CreaPrenotazioneSlotTask motivoAccesso: $motivoAccesso idTipologiaServizioErogato: $idTipologiaServizioErogato idSlotPrenotazione: ${k.slot?.id ?: ""} cellulare: $telefono codiceFiscale: ${k.codiceFiscale ?: ""} email: $email codiceFiscaleDelegante: $cfDelegante codiceOTP: ***", url, null, null))

                    // The body goes into response and is parsed by XmlResponseHandler2 in mode 2,
                    // whose ticket onPostExecute reads.
                    response = InpsHttpClient.postForm(url, params, k.username, k.password, "")

                    if (!isCancelled) {

                        InpsHttpClient.parseXml(response, handler as XmlResponseHandler2);
                    }

                    // onPrenotazioneCreata is launched on the view model's scope, so it runs on
                    // the main thread. It is reached whenever the post and any parse return
                    // without throwing, and it sits outside the cancellation check that guards
                    // parsing.
                    k.viewModelScope.launch {

                        k.onPrenotazioneCreata()
                    }
                } catch (ie: IOException) {

                    response = ""
                    hasError = true

                    Log.e(e, "IOException", ie)
                    Timber.e("screen;" + e + "/CreaPrenotazioneSlotTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (ie.message ?: ""))
                } catch (se: SAXException) {

                    hasXmlError = true

                    try {
                        val sh = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response, sh)
                        error = sh.segnalazione
                        Timber.e("screen;" + e + "/CreaPrenotazioneSlotTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + error.descrizione)
                    } catch (ex: Exception) {
                        hasError = true

                        Log.e(e, "Exception", ex)
                        Timber.e("screen;" + e + "/CreaPrenotazioneSlotTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (ex.message ?: ""))
                    }

                    Log.e(e, "SAXException", se)
                    Timber.e("screen;" + e + "/CreaPrenotazioneSlotTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (se.message ?: ""))
                } catch (ex: Exception) {

                    response = ""
                    hasError = true

                    Log.e(e, "Exception", ex)
                    Timber.e("screen;" + e + "/CreaPrenotazioneSlotTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (ex.message ?: ""))
                }
            }
        }
    }

    /*
     * Aggiorna lo stato del view model in base all'esito della chiamata xml
     *
     * */
    public override fun onPostExecute(unit: Unit) {
        // Runs on the main thread after doInBackground, unless the task was cancelled. Every
        // branch first clears the loading state, then tests hasError before hasXmlError. When both
        // flags are set, the generic message is shown rather than the service's description.
        super.onPostExecute(unit)

        // s is the empty fallback for a null appointment or booking id passed to navigation.
        val s = ""

        val b = context
        val j = viewModel
        when(taskType){

            //ATTIVA WEBMEETING
            0 -> {

                val fm1 = j as AttivazioneWebMeetingViewModel
                Log.d(fm1.tag, "onPostExecute")

                fm1.setState(state = fm1.getState().copy(loading = false))
                if (hasError) {

                    fm1.setState(state = fm1.getState().copy(sirioDialogModel = SirioDialogModel(title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                                                                                    message = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                                                                                    type = DialogType.ALERT,
                                                                                                    buttonText = b.getString(R.string.ok),
                                                                                                    onClick = MultiLambda(1, this, fm1),
                                                                                                    onDismiss = LambdaTask(1, this, fm1))))
                } else if (hasXmlError) {

                    // The service's own error text from SegnalazioneHandler becomes the dialog
                    // message. The click and dismiss actions here are built from the view model
                    // and a code, without this task.
                    fm1.setState(state = fm1.getState().copy(sirioDialogModel = SirioDialogModel(title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                                message = error.descrizione,
                                                type = DialogType.ALERT,
                                                buttonText = b.getString(R.string.ok),
                                                onClick = ErrorActionLambda(fm1, 1),
                                                onDismiss = ErrorDismissLambda(fm1, 1))))
                } else {

                    // A missing parsed result, or one whose link is null or empty, is reported as
                    // a generic error string rather than a dialog, and the method returns before
                    // any navigation.
                    fm1.webMeeting = (handler as AttivazioneWebMeetingXmlHandler).webMeeting as AttivazioneWebMeeting?

                    if (fm1.webMeeting == null || fm1.webMeeting!!.urlTeams.isNullOrEmpty()) {

                        fm1.setState(state = fm1.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                        return
                    } else {

                        val urlToWebMeeting : String? = fm1.webMeeting?.urlTeams

                        if (urlToWebMeeting != null) {

                            try{
                                // The try only guards starting the coroutine. The view model's
                                // open call runs later on the IO dispatcher, and navigation to the
                                // meeting link just below happens without waiting for it.
                                fm1.viewModelScope.launch(Dispatchers.IO) {

                                    fm1.openTeams()
                                }
                            }
                            catch (e: Exception){
                                e.printStackTrace()
                            }
                            (result as RouteNavigator).navigateToWebMeeting(urlToWebMeeting, fm1.appointmentId ?: s)
                        }
                    }
                }
            }

            //INVIA PIN WEBMEETING
            1 -> {
                val gm1 = j as WebMeetingViewModel2
                Log.d(gm1.tag, "onPostExecute")

                gm1.setState(state = gm1.getState().copy(loading = false))
                if (hasError) {

                    // The dialog model class is named in full because the imported one comes from
                    // a different package than the one this view model's state expects.
                    gm1.setState(state = gm1.getState().copy(sirioDialogModel = it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel(title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                                                                                    message = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                                                                                    type = DialogType.ALERT,
                                                                                                    buttonText = b.getString(R.string.ok),
                                                                                                    onClick = MultiLambda(2, this, gm1),
                                                                                                    onDismiss = LambdaTask(2, this, gm1))))
                } else if (hasXmlError) {

                    gm1.setState(state = gm1.getState().copy(sirioDialogModel = it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel(title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                                                                                    message = error.descrizione,
                                                                                                    type = DialogType.ALERT,
                                                                                                    buttonText = b.getString(R.string.ok),
                                                                                                    onClick = StateActionLambda(gm1, 2),
                                                                                                    onDismiss = StateDismissLambda(gm1, 2))))
                } else {

                    // Task 1 reads the activation as the infosportellisede model type and checks
                    // that type's link field, not the one task 0 uses.
                    gm1.webMeetingActivation = (handler as AttivazioneWebMeetingXmlHandler).webMeeting as it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting?

                    if (gm1.webMeetingActivation == null || gm1.webMeetingActivation!!.linkTeams.isNullOrEmpty()) {

                        gm1.setState(state = gm1.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                        return
                    } else {
                        var urlToWebMeeting : String? = gm1.webMeetingActivation?.linkTeams

                        // The last argument is true only when the ticket's flag prints as true. A
                        // null ticket gives the text null and so false, while a Boolean true gives
                        // true.
                        if (urlToWebMeeting != null) {
                            (result as NavigationActions).openWebMeeting(urlToWebMeeting, gm1.idPrenotazioneMobile ?: s, (gm1.ticket?.sportelloPerPoloSpecialistico).toString().lowercase() == "true")
                        }
                    }
                }
            }

            //UPDATE CONFORMITA
            2 -> {
                val cy1 = j as WebMeetingViewModel
                Log.d(cy1.tag, "onPostExecute")

                // This view model exposes endLoading and a uiStateFlow. The flow's update applies
                // each copy atomically, even if another writer changes the state at the same
                // moment.
                cy1.endLoading()
                if (hasError) {

                    cy1.uiStateFlow.update { currentState ->

                        currentState.copy(
                            sirioDialogModel = SirioDialogModel(
                                title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                message = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                type = DialogType.ALERT,
                                buttonText = b.getString(R.string.ok),
                                onClick = MultiLambda(
                                    4,
                                    this,
                                    cy1
                                ),
                                onDismiss = LambdaTask(
                                    4,
                                    this,
                                    cy1
                                )
                            )
                        )
                    }
                } else if (hasXmlError) {

                    cy1.uiStateFlow.update { currentState ->

                        currentState.copy(
                            sirioDialogModel = SirioDialogModel(
                                title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                message = error.descrizione,
                                type = DialogType.ALERT,
                                buttonText = b.getString(R.string.ok),
                                onClick = ConformitaActionLambda(
                                    cy1,
                                    3
                                ),
                                onDismiss = ConformitaDismissLambda(
                                    cy1,
                                    3
                                )
                            )
                        )
                    }
                } else {

                    // Success is also shown as an alert. Its message is the parsed update's
                    // description, passed through TextFormatUtils.getStringOrNd together with a
                    // null first argument.
                    cy1.conformitaUpdate = (handler as UpdateConformitaHandler).updateConformita

                    cy1.uiStateFlow.update { currentState ->

                        currentState.copy(
                            sirioDialogModel = SirioDialogModel(
                                title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                message = TextFormatUtils.getStringOrNd(null, cy1.conformitaUpdate?.descrizione),
                                type = DialogType.ALERT,
                                buttonText = b.getString(R.string.ok),
                                onClick = ConformitaActionLambda(
                                    cy1,
                                    4
                                ),
                                onDismiss = ConformitaDismissLambda(
                                    cy1,
                                    4
                                )
                            )
                        )
                    }
                }
            }

            //CARICA SPORTELLI PER SEDE
            3 -> {
                val wi = j as ListaSportelliViewModel
                val e = wi.tag
                Log.d(e, "onPostExecute")

                wi.setState(state = wi.getState().copy(loading = false))

                if (hasError) {

                    // Task 3 reports errors as an error string on its state rather than as a
                    // dialog. XML errors use the service's description.
                    wi.setState(state = wi.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                } else if (hasXmlError) {

                    wi.setState(state = wi.getState().copy(errorString = error.descrizione))
                } else {

                    // A point search (non-empty input) keeps the whole list, while an office
                    // search keeps only the counters whose point id is empty. For example, three
                    // parsed counters, two of them with a point id, leave one entry for an office
                    // search and three for a point search.
                    var sportelli = (handler as ResponseXmlHandler2).sportelli
                    var listaSportelli: ArrayList<SportelloSedeVO>? = null
                    if (!input.isNullOrEmpty()) {

                        listaSportelli = sportelli
                    } else {
                        if (sportelli != null) {

                            listaSportelli = ArrayList()
                            for (sportello in sportelli) {
                                if (sportello.idPuntoInps.isEmpty()) {
                                    listaSportelli.add(sportello)
                                }
                            }
                        }
                    }

                    // An empty or null list, or a first entry with an empty name, counts as a
                    // failed search and shows the generic error. The emptiness test before the
                    // index keeps listaSportelli[0] in range.
                    if (listaSportelli == null || listaSportelli.isEmpty() || listaSportelli[0].denominazione.isEmpty()) {
                        wi.setState(
                            state = wi.getState().copy(
                                errorString = b.getString(
                                    R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede
                                )
                            )
                        )
                    } else {
                        // On success only the list is set; loading was already cleared at the top
                        // of the branch.
                        wi.setState(
                            state = wi.getState().copy(
                                listaSportello = listaSportelli
                            )
                        )
                    }
                }
            }

            //CODICE FISCALE
            4 -> {
                val ts = j as SedeViewModel
                val e = ts.tag
                Log.d(e, "onPostExecute")

                ts.setState(state = ts.getState().copy(loading = false))

                if (hasError) {

                    ts.setState(state = ts.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                } else if (hasXmlError) {

                    ts.setState(state = ts.getState().copy(errorString = error.descrizione))
                } else {

                    // The check passes only when verificaCodiceFiscaleApp equals true ignoring
                    // case, for example TRUE, and then the DeferredAction from the constructor
                    // runs. Any other value shows the invalid-code message. No parsed result at
                    // all shows the generic error.
                    var esitoCf = (handler as XmlResponseHandler2).esitoVerificaCF as EsitoVerificaCFVO?
                    if (esitoCf != null) {
                        if (esitoCf.verificaCodiceFiscaleApp.equals("true", ignoreCase = true)) {

                            (result as DeferredAction).invoke()
                        } else {

                            ts.setState(state = ts.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_cf_invalid)))
                            return
                        }
                    } else {

                        ts.setState(state = ts.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))

                        return
                    }
                }
            }

            //PUNTI INPS
            5 -> {

                val aw = j as PuntiInpsOrariViewModel
                val e = aw.tag
                Log.d(e, "onPostExecute")

                aw.setState(state = aw.getState().copy(loading = false))

                if (hasError) {

                    aw.setState(state = aw.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                } else if (hasXmlError) {

                    aw.setState(state = aw.getState().copy(errorString = error.descrizione))
                } else {

                    var sportelli = (handler as ResponseXmlHandler2).sportelli

                    // Task 5 does no filtering: the list is shown as parsed unless it is null,
                    // empty, or its first entry has a null name.
                    if (sportelli == null || sportelli.size == 0 || sportelli[0]?.denominazione == null) {

                        aw.setState(state = aw.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                        return
                    } else {

                        aw.setState(state = aw.getState().copy(listaSportelli = sportelli))
                    }
                }
            }

            //UPDATE CONFORMITA DELL'APPUNTAMENTO
            6 -> {
                val i1 = j as PositionRepository
                val e = i1.tag
                Log.d(e, "onPostExecute")

                // Like task 2, state changes go through endLoading and uiStateFlow. The three
                // outcomes map to three alert dialogs, with the transport failure using the
                // generic text.
                i1.endLoading()

                if (hasError) {

                    i1.uiStateFlow.update { currentState ->

                        currentState.copy(
                            sirioDialogModel = SirioDialogModel(
                                title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                message = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                                type = DialogType.ALERT,
                                buttonText = b.getString(R.string.ok),
                                onClick = DispatchLambda(
                                    1,
                                    this,
                                    i1
                                ),
                                onDismiss = ActionDispatcher(
                                    21,
                                    this,
                                    i1
                                )
                            )
                        )
                    }
                } else if (hasXmlError) {

                    i1.uiStateFlow.update { currentState ->

                        currentState.copy(
                            sirioDialogModel = SirioDialogModel(
                                title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                message = error.descrizione,
                                type = DialogType.ALERT,
                                buttonText = b.getString(R.string.ok),
                                onClick = DocsActionLambda(i1, 3),
                                onDismiss = DocsDismissLambda(i1, 3)
                            )
                        )
                    }
                } else {

                    // The parsed update is kept on the repository before its description is shown
                    // in the success alert.
                    i1.conformitaUpdate = (handler as UpdateConformitaHandler).updateConformita

                    i1.uiStateFlow.update { currentState ->

                        currentState.copy(
                            sirioDialogModel = SirioDialogModel(
                                title = b.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                message = TextFormatUtils.getStringOrNd(null, i1.conformitaUpdate?.descrizione),
                                type = DialogType.ALERT,
                                buttonText = b.getString(R.string.ok),
                                onClick = DocsActionLambda(i1, 4),
                                onDismiss = DocsDismissLambda(i1, 4)
                            )
                        )
                    }
                }
            }

            //RICERCA SEDE
            7 -> {
                val fc = j as SedeSelectionViewModel
                Log.d(fc.tag, "onPostExecute")

                fc.setState(state = fc.getState().copy(loading = false))

                if (hasError) {

                    // Task 7 reports every outcome through the state's message field.
                    fc.setState(state = fc.getState().copy(message = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                } else if (hasXmlError) {

                    fc.setState(state = fc.getState().copy(message = error.descrizione))
                } else {

                    // Only the first office found is used: it is passed to onSedeSelected with the
                    // NavigationController from result and the context. A null or empty result
                    // gives the generic message instead.
                    var sedi = (handler  as SedeXmlHandler).sedi
                    if (sedi == null || sedi.isEmpty()) {

                        fc.setState(state = fc.getState().copy(message = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                    } else {
                        var sedeSelezionata = sedi[0]

                        fc.onSedeSelected(
                            sedeSelezionata,
                            (result as NavigationController), b
                        )
                    }
                }
            }

            //PRENOTAZIONE SLOT
            else -> {

                val k = j as OtpVerificationViewModel
                val e = k.tag
                Log.d(e, "onPostExecute")

                k.setState(state = k.getState().copy(loading = false))

                if (hasError) {

                    k.setState(state = k.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                } else if (hasXmlError) {

                    k.setState(state = k.getState().copy(errorString = error.descrizione))
                } else {

                    // A missing ticket is a generic error. Otherwise the ticket is completed with
                    // the booking data held by the view model, with missing strings set to empty,
                    // plus the OTP code from input.
                    var ticketVO = (handler as XmlResponseHandler2).getTicket()

                    if (ticketVO == null) {

                        k.setState(state = k.getState().copy(errorString = b.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                    } else {

                        ticketVO.cf = k.codiceFiscale ?: ""
                        ticketVO.idTicket = k.slot?.id ?: ""
                        ticketVO.motivazionePrenotazione = k.motivoAccesso
                        ticketVO.dataPrenotazioneSlot = k.dataPrenotazione ?: ""
                        ticketVO.oraPrenotazioneSlot = k.slot?.ora ?: ""
                        ticketVO.prenotazioneConPin = k.prenotazioneConPin
                        ticketVO.nomeSede = k.sportello?.nomeSede ?: ""
                        ticketVO.nomeSportello = k.sportello?.denominazione ?: ""
                        ticketVO.idSportello = k.sportello?.idSportello ?: ""
                        ticketVO.codiceOtp = input

                        // The ticket is stored and ticketCreated set before the callback from
                        // result runs, so the callback sees both already in place.
                        k.ticket = ticketVO
                        k.ticketCreated = true

                        (result as ViewModelCallbackFactory).invoke()
                    }
                }
            }
            }
        }

    /*
     * Metodo che viene eseguito quando viene fatta la cancel della AsyncTask
     * In questo caso si genera un log tramite il tag definito nel view model padre
     */
    public override fun onCancelled() {
        // Called on the main thread in place of onPostExecute after a cancel. It only logs with
        // the owner's tag; the loading state set in onPreExecute is not reset here.
        super.onCancelled()

        when(taskType){

            //ATTIVA WEBMEETING
            0 -> {
                Log.d((viewModel as AttivazioneWebMeetingViewModel).tag, "onCancelled")
            }

            //INVIA PIN WEBMEETING
            1 -> {
                Log.d((viewModel as WebMeetingViewModel2).tag, "onCancelled")
            }

            //UPDATE CONFORMITA
            2 -> {
                Log.d((viewModel as WebMeetingViewModel).tag, "onCancelled")
            }

            //CARICA SPORTELLI PER SEDE
            3 -> {
                Log.d((viewModel as ListaSportelliViewModel).tag, "onCancelled")
            }

            //CODICE FISCALE
            4 -> {
                Log.d((viewModel as SedeViewModel).tag, "onCancelled")
            }

            //PUNTI INPS
            5 -> {
                Log.d((viewModel as PuntiInpsOrariViewModel).tag, "onCancelled")
            }

            //UPDATE CONFORMITA APPUNTAMENTO
            6 -> {
                Log.d((viewModel as PositionRepository).tag, "onCancelled")
            }

            //RICERCA SEDE
            7 -> {
                Log.d((viewModel as SedeSelectionViewModel).tag, "onCancelled")
            }

            //PRENOTAZIONE SLOT
            else -> {
                Log.d((viewModel as OtpVerificationViewModel).tag, "onCancelled")
            }
        }
    }

    /*
     * Metodo che viene eseguito quando la AsyncTask è pronta.
     * In questo caso si valorizza lo stato del view model di riferimento
     */
    public override fun onPreExecute() {
        // Runs on the main thread before doInBackground. Each branch marks its view model as
        // loading and builds a new handler of the same kind and mode the constructor chose, so
        // parsing always starts from a handler made just before this run.
        super.onPreExecute()

        when(taskType){

            //ATTIVA WEBMEETING
            0 -> {

                val j = viewModel as AttivazioneWebMeetingViewModel
                Log.d(j.tag, "onPreExecute")

                j.setState(state = j.getState().copy(loading = true))
                handler = AttivazioneWebMeetingXmlHandler(1)
            }

            //INVIA PIN WEBMEETING
            1 -> {

                val j = viewModel as WebMeetingViewModel2
                val e = j.tag
                Log.d(e, "onPreExecute")

                // Il pin SMS non viene riportato nel log
                val method = "$e/InviaPinWebMeetingTask Servizio: ${j.servizio} Metodo: ${j.metodo} Parametri: pinSMS;***|idPrenotazioneMobile;${j.idPrenotazioneMobile}"

                // The SMS pin is masked in this log line; the booking id and the service and
                // method names are written as they are.
                Timber.i(LogEntry.build(method, j.url, null, null))

                j.setState(state = j.getState().copy(loading = true))
                handler = AttivazioneWebMeetingXmlHandler(2)
            }

            //UPDATE CONFORMITA
            2 -> {

                val j = viewModel as WebMeetingViewModel
                val e = j.tag
                val s = j.idPrenotazione
                Log.d(e, "onPreExecute")

                // Logs the full Parametri string that the background call will send, built from
                // the same slots.
                Timber.i(LogEntry.build("$e/UpdateConformitaTask Servizio: ${j.servizio} Metodo: ${j.metodo} Parametri: idPrenotazione;$s|idAllegato;$input|flagConformita;$response", j.url, null, null))

                j.startLoading()
                handler = UpdateConformitaHandler(0)
            }

            //CARICA SPORTELLI PER SEDE
            3 -> {

                val j = viewModel as ListaSportelliViewModel
                val f = j.tag
                Log.d(f, "onPreExecute")

                j.setState(state = j.getState().copy(loading = true))
                // handlerMode is read again here, so the value at execution time decides how the
                // response is parsed.
                handler = ResponseXmlHandler2(j.handlerMode)
            }

            //CODICE FISCALE
            4 -> {

                val j = viewModel as SedeViewModel
                val h = j.tag
                Log.d(h, "onPreExecute")

                j.setState(state = j.getState().copy(loading = true))
                handler = XmlResponseHandler2(0)
                // doInBackground sends the view model's codiceFiscale, so this copy is what places
                // the constructor value in the request.
                j.codiceFiscale = input
            }

            //PUNTI INPS
            5 -> {

                val aw = viewModel as PuntiInpsOrariViewModel
                val e = aw.tag
                Log.d(e, "onPreExecute")

                aw.setState(state = aw.getState().copy(loading = true))
                handler = ResponseXmlHandler2(aw.handlerMode)
            }

            //UPDATE CONFORMITA APPUNTAMENTO
            6 -> {

                val i1 = viewModel as PositionRepository
                val e = i1.tag
                val s = i1.idAppuntamento
                Log.d(e, "onPreExecute")

                Timber.i(LogEntry.build("$e/UpdateConformitaTask Servizio: ${i1.servizio} Metodo: ${i1.metodo} Parametri: idPrenotazione;$s|idAllegato;$input|flagConformita;$response", i1.url, null, null))

                i1.startLoading()
                handler = UpdateConformitaHandler(1)
            }

            //RICERCA SEDE
            7 -> {

                val j = viewModel as SedeSelectionViewModel
                // Key looked up in the properties file to find the address for the office search.
                val SEDE_SELECTION_ENDPOINT = "endpoint_infosportellisede_ricerca_sede"
                var f = j.tag
                Log.d(f, "onPreExecute")

                var endpoint = ""
                j.setState(state = j.getState().copy(loading = true))

                handler = SedeXmlHandler()

                try {
                    // openFileInput opens the file from the app's private files directory, and use
                    // closes the stream even if loading throws.
                    context.openFileInput("endpoint.properties").use { inpStream ->
                        var props = Properties()
                        props.load(inpStream)
                        // A file without this key leaves the endpoint empty.
                        endpoint = props.getProperty(SEDE_SELECTION_ENDPOINT) ?: ""
                    }
                }catch (e: Exception){
                    // Any failure, including a missing file, is only printed. The endpoint then
                    // stays empty and is still handed on to doInBackground.
                    e.printStackTrace()
                }

                // response carries the endpoint to doInBackground, which posts to it and writes it
                // in every log line.
                response = endpoint
            }

            //PRENOTAZIONE SLOT
            else -> {

                val k = viewModel as OtpVerificationViewModel
                val e = k.tag
                Log.d(e, "onPreExecute")

                k.setState(state = k.getState().copy(loading = true))
                // The handler parses the booking response, and onPostExecute reads its ticket.
                handler = XmlResponseHandler2(2)
            }
        }
    }

    /*
     * Metodo che invia al logger l'esito negativo della chiamata InviaPinWebMeeting.
     * Il log generato avrà la struttura: screen; endpoint; response; exception
     * */
    private fun reportGenericError(tag : String, url : String?, e: Throwable){

        // Used only by task 1. The body comes from the response field as it is at call time, so on
        // the transport and generic failure paths it is the empty string just stored there. The
        // task label in the line is fixed, whatever the caller's tag.
        Timber.e(("screen;" + tag + "/InviaPinWebMeetingTask" + "|endpoint;" + url + "|response;" + (response ?: "") + "|exception;" + (e.message ?: ""))
    )
    }
}
