/*
 * Runs one of three background gateway calls, chosen by the constructor: after login it fetches
 * the web meeting list and stores it, and otherwise it fetches the outcome of a single meeting for
 * one of two view models. onPreExecute prepares a fresh SAX handler and either shows the progress
 * dialog or logs the request. doInBackground posts the request and parses the XML reply into that
 * handler. onPostExecute then reads the handler on the main thread and passes the result to
 * preferences, navigation or a state flow. Results move between threads only through the mutable
 * fields, never through the AsyncTask return value.
 */
package app.core

import timber.log.Timber

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.model.Login
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Properties
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.xml.sax.SAXException

/**
 * AsyncTask that loads the webmeeting list after login (mode 0)
 * or the esito of a webmeeting (modes 1 and 2).
 */
class WebMeetingTask : AsyncTask<Any, Any, Any> {

    /**
     * Holds a LoginActivityV2 in mode 0, a WebMeetingViewModel in mode 1 and a
     * ScambioDocumentiViewModel in mode 2. Every cast of this field relies on mode matching the
     * constructor that set it.
     */
    val owner: Any

    // Log tag in mode 0, service response in modes 1 and 2
    var response: String? = null

    /**
     * Created in onPreExecute only in mode 0, so it stays null in the other modes.
     * doInBackgroundLogin fills it and postExecuteLogin reads its collection.
     */
    var userHandler: MultiTagSaxHandler? = null

    /**
     * Set only by the constructors. Any value other than 0 or 1 takes the else branches, which
     * cast owner to ScambioDocumentiViewModel.
     */
    val mode: Int

    // Service response in mode 0, esito handler in modes 1 and 2
    var inPresenzaForJson: Any? = null
    /**
     * Starts as an empty Segnalazione in modes 1 and 2. On a SAX failure it is replaced by the
     * handler's segnalazione, which may be null; the following non-null assertion then throws
     * inside the inner try.
     */
    var inPresenzaSegnalazione: Segnalazione? = null

    /**
     * Mode 0 keeps the class's simple name in response, and every mode-0 method logs under that
     * name.
     */
    constructor(owner: LoginActivityV2) : super() {
        this.owner = owner
        this.mode = 0
        this.response = WebMeetingTask::class.java.simpleName
    }

    /**
     * Mode 2 starts with a result handler and an empty Segnalazione. onPreExecute replaces the
     * handler again before any request is made.
     */
    constructor(viewModel: ScambioDocumentiViewModel, appContext: Context) : super() {
        this.owner = viewModel
        this.mode = 2
        this.inPresenzaForJson = XmlResponseHandler3(0)
        this.inPresenzaSegnalazione = Segnalazione()
    }

    constructor(viewModel: WebMeetingViewModel, appContext: Context) : super() {
        this.owner = viewModel
        this.mode = 1
        this.inPresenzaForJson = XmlResponseHandler3(0)
        this.inPresenzaSegnalazione = Segnalazione()
    }

    /**
     * Runs on the main thread before doInBackground, so it is the place where each run's parse
     * handler is created.
     */
    @Deprecated("Deprecated in Java")
    public override fun onPreExecute() {
        when (mode) {
            0 -> {
                super.onPreExecute()
                val sHandler: LoginActivityV2 = owner as LoginActivityV2
                // Showing the dialog is posted to the activity's lifecycle scope, so it happens on
                // the main thread and is skipped if that scope is already cancelled.
                sHandler.lifecycleScope.launch {
                    sHandler.progressDialog?.show()
                }

                userHandler = MultiTagSaxHandler(2)
            }
            1 -> {
                super.onPreExecute()
                val viewModel = owner as WebMeetingViewModel
                Log.d(viewModel.tag, "onPreExecute")
                Timber.i(
                    LogEntry.build(
                        screen = viewModel.tag + "/GetEsitoMeeting Servizio: " + viewModel.servizioWebMeetingEndpoint + " Metodo: " + viewModel.esitoMeetingEndpoint + " Parametri: idPrenotazione;" + viewModel.idPrenotazione,
                        endpointOrUrl = viewModel.endpointServiceGateway,
                    )
                )

                // A new handler for each run means a parsed meeting from an earlier execution
                // can't leak into this one.
                inPresenzaForJson = XmlResponseHandler3(0)
            }
            else -> {
                super.onPreExecute()
                val viewModel = owner as ScambioDocumentiViewModel
                Log.d(viewModel.tag, "onPreExecute")
                Timber.i(
                    LogEntry.build(
                        screen = viewModel.tag + "/GetEsitoMeeting Servizio: " + viewModel.webMeetingService + " Metodo: " + viewModel.getEsitoMeetingEndpoint + " Parametri: idPrenotazione;" + viewModel.appointmentId,
                        endpointOrUrl = viewModel.endpointGateway,
                    )
                )

                inPresenzaForJson = XmlResponseHandler3(0)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun doInBackground(vararg p0: Any?): Any? {
        // Each branch returns Unit, so onPostExecute receives no useful value and reads the
        // outcome from the fields instead.
        return when (mode) {
            0 -> doInBackgroundLogin(p0)
            1 -> fetchEsitoMeeting(p0)
            else -> doInBackgroundSession(p0)
        }
    }

    private fun doInBackgroundLogin(p0: Array<out Any?>) {
        val sHandler: LoginActivityV2 = owner as LoginActivityV2
        val TAG = response
        Log.d(TAG, "doInBackground")
        try {
            if (!isCancelled) {
                // A missing file or key gives an empty string rather than null, so the header map
                // below never gets a null from these reads.
                val endpointServiceGateway = readEndpoint(sHandler, "endpoint_service_gateway")
                val servizioWebMeeting = readEndpoint(sHandler, "servizio_sportellisede_webmeeting")
                val metodoElencoWebMeeting = readEndpoint(sHandler, "metodo_sportellisede_elenco_webMeeting")
                val headerRequest = HashMap<String, String?>()
                headerRequest["Servizio"] = servizioWebMeeting
                headerRequest["Metodo"] = metodoElencoWebMeeting
                val requestParams = StringBuilder()
                // The parameter string pairs each name and value with a semicolon and separates
                // pairs with a bar, giving "dataFine;<date ten days ahead>|cache;1".
                requestParams.append("dataFine;").append(computeDataFine()).append("|cache;1")
                headerRequest["Parametri"] = requestParams.toString()
                // The raw reply is kept in inPresenzaForJson so that the SAX fallback below can
                // reparse the same text.
                inPresenzaForJson = InpsHttpClient.postForm(endpointServiceGateway, headerRequest, sHandler.cookieHeader, "4.1.3", "")
                // The cancel flag is checked again after the network call, so a task cancelled
                // during the request skips parsing.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(inPresenzaForJson as String?, userHandler)
                }
            }
        } catch (e: IOException) {
            // On I/O or unexpected errors the reply is cleared to an empty string, while
            // userHandler keeps whatever it had parsed, which may be nothing.
            inPresenzaForJson = ""
            Log.e(TAG, "IOException", e)
        } catch (saxException: SAXException) {
            // The reply is reparsed as a Segnalazione, but the result is not kept here; only a
            // failure of that reparse is logged.
            try {
                val handler1 = SegnalazioneHandler()
                InpsHttpClient.parseXml(inPresenzaForJson as String?, handler1)
            } catch (parseException: Exception) {
                Log.e(TAG, "Exception", parseException)
            }
            Log.e(TAG, "SAXException", saxException)
        } catch (e: ParserConfigurationException) {
            Log.e(TAG, "ParserConfigurationException", e)
        } catch (e: SessionExpiredException) {
            Log.e(TAG, "SessioneUtenteTerminataException", e)
        } catch (e: Exception) {
            inPresenzaForJson = ""
            Log.e(TAG, "Exception", e)
        } finally {
            // The dialog is dismissed whether the call succeeded, failed or was skipped.
            // postExecuteLogin checks isShowing again, so a second dismiss does not happen.
            val dialog: Dialog? = sHandler.progressDialog
            if (dialog != null && dialog.isShowing) {
                sHandler.progressDialog?.dismiss()
            }
        }
    }

    /**
     * Reads one key from endpoint.properties in the app's private files. A null activity, missing
     * file, missing key or any load error all end with an empty string.
     */
    private fun readEndpoint(sHandler: LoginActivityV2?, key: String?): String? {
        return try {
            val fis = sHandler?.openFileInput("endpoint.properties")
            val properties = Properties()
            // use closes the stream even when load throws. With a null stream, load fails and the
            // catch returns an empty string.
            fis.use { properties.load(it) }
            val value = properties.getProperty(key)
            if (value != null) value else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun doInBackgroundSession(p0: Array<out Any?>) {
        val viewModel = owner as ScambioDocumentiViewModel
        val TAG = viewModel.tag
        val endpointServiceGateway = viewModel.endpointGateway
        Log.d(TAG, "doInBackground")
        try {
            if (!isCancelled) {
                val headerRequest = HashMap<String, String?>()
                val requestParams = StringBuilder()
                // Mode 2 sends the appointment id under the name idAppuntamento, while mode 1
                // sends idPrenotazione.
                requestParams.append("idAppuntamento;").append(viewModel.appointmentId)
                headerRequest["Parametri"] = requestParams.toString()
                // The service falls back to a fixed name only when the view model's value is null.
                // The method below also falls back when its value is empty.
                headerRequest["Servizio"] = viewModel.webMeetingService ?: "SportelloTelematico"
                headerRequest["Metodo"] = viewModel.getEsitoMeetingEndpoint.takeIf { it.isNotEmpty() } ?: "getEsitoMeeting"
                response = InpsHttpClient.postRequest(endpointServiceGateway, headerRequest, viewModel.appVersion)
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, inPresenzaForJson as XmlResponseHandler3?)

                    viewModel.viewModelScope.launch {
                    }
                }
            }
        } catch (e: IOException) {
            // The reply is cleared before logging, so the logged response field in this branch is
            // always empty.
            response = ""
            Log.e(TAG, "IOException", e)
            Timber.e(
                "screen;" + TAG + "/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                    "|response;" + (response ?: "") + "|exception;" + (e.message ?: "")
            )
        } catch (saxException: SAXException) {
            // A failed parse produces two error lines: first the Segnalazione description, or the
            // reparse error, and then the original SAX message.
            try {
                val handler1 = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, handler1)
                inPresenzaSegnalazione = handler1.segnalazione
                val descrizione = inPresenzaSegnalazione!!.descrizione
                Timber.e(
                    "screen;" + TAG + "/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                        "|response;" + (response ?: "") + "|exception;" + descrizione
                )
            } catch (e: Exception) {
                Timber.e(
                    "screen;" + TAG + "/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                        "|response;" + (response ?: "") + "|exception;" + (e.message ?: "")
                )
            }
            Timber.e(
                "screen;" + TAG + "/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                    "|response;" + (response ?: "") + "|exception;" + (saxException.message ?: "")
            )
        } catch (e: Exception) {
            response = ""
            Timber.e(
                "screen;" + TAG + "/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                    "|response;" + (response ?: "") + "|exception;" + (e.message ?: "")
            )
        }
    }

    /**
     * Runs only when the task was not cancelled; otherwise AsyncTask calls onCancelled instead.
     */
    @Deprecated("Deprecated in Java")
    public override fun onPostExecute(p0: Any?) {
        when (mode) {
            0 -> postExecuteLogin(p0)
            1 -> {
                super.onPostExecute(p0)
                val viewModel = owner as WebMeetingViewModel
                Log.d(viewModel.tag, "onPostExecute")
                // Counted on every completion, failed ones included (as the attachments' task
                // counts them; the loading count is the documents' calls'). After a failed parse
                // the handler's meeting may be null, and that null reaches the UI state as esitoMeeting.
                viewModel.pendingOperations++
                viewModel.esitoMeeting = (inPresenzaForJson as XmlResponseHandler3).current as EsitoMeeting?
                viewModel.uiStateFlow.update { currentState: CaricaDocumentiWebMeetingState ->
                    currentState.copy(
                        esitoMeeting = viewModel.esitoMeeting
                    )
                }
            }
            else -> {
                super.onPostExecute(p0)
                val viewModel = owner as ScambioDocumentiViewModel
                Log.d(viewModel.tag, "onPostExecute")
                // Incremented on every completion, whatever the outcome, just like
                // pendingOperations in mode 1.
                viewModel.errorCount++
                viewModel.meetingResult = (inPresenzaForJson as XmlResponseHandler3).current as EsitoMeeting? ?: EsitoMeeting()
                // MutableStateFlow.update applies the copy atomically, keeping the other state
                // fields as they are.
                viewModel.state.update { currentState: ScambioDocumentiState ->
                    currentState.copy(
                        esitoMeeting = viewModel.meetingResult
                    )
                }
            }
        }
    }

    private fun postExecuteLogin(p0: Any?) {
        val sHandler: LoginActivityV2 = owner as LoginActivityV2
        val TAG = response
        super.onPostExecute(p0)
        Log.d(TAG, "onPostExecute")
        super.onPostExecute(p0)
        val dsh = userHandler

        if (dsh != null) {
            // The handler's collection is treated as an untyped list. A null or empty list leaves
            // any previously saved list in preferences unchanged.
            val listaWebMeeting = dsh.collection as ArrayList<*>?

            if (listaWebMeeting != null) {
                Log.d(TAG, "LISTA WEBMEETING -> $listaWebMeeting")
                if (listaWebMeeting.isNotEmpty()) {
                    // Converto la lista in stringa
                    val objectMapper = com.google.gson.Gson()
                    // Gson serialises the parsed entries into one JSON string, stored under
                    // "lista_web_meeting" in the "Impostazioni" preferences.
                    val jsonString = objectMapper.toJson(listaWebMeeting)
                    // Salvo su SharedPreferences.
                    val tUserShared = PreferencesHelper.getPreferences(sHandler, "Impostazioni").edit()
                    tUserShared.putString("lista_web_meeting", jsonString)
                    tUserShared.apply()
                }
            }
        }

        val dialog: Dialog? = sHandler.progressDialog
        if (dialog != null && dialog.isShowing) {
            sHandler.progressDialog?.dismiss()
        }

        // With a PIN already set, the login result is returned to the caller and the activity
        // closes; otherwise the user is sent to choose a PIN.
        if (SessionChecker.hasUserPin(sHandler)) {
            val returnedIntent = Intent()
            val login: Login = sHandler.login
            returnedIntent.putExtra("ESITO_LOGIN", login)
            sHandler.setResult(Activity.RESULT_OK, returnedIntent)
            sHandler.lifecycleScope.launch {
            }

            sHandler.finish()
        } else {
            try {
                // Vado alla scelta o impostazione del PIN
                androidx.navigation.Navigation.findNavController(sHandler, R.id.nav_host_fragment_container).navigate(
                    R.id.action_to_sceltaPinFragment,
                    null
                )
            } catch (e: Exception) {
                try {
                    // If even the alert cannot be shown, the error is logged and the activity is
                    // finished so the user is not left on a blank login.
                    val b = android.app.AlertDialog.Builder(
                        sHandler
                    )
                    b.setTitle(R.string.attenzione)
                    b.setMessage(R.string.msg_errore_generico)
                    b.setPositiveButton(
                        android.R.string.ok,
                        RetryClickListener(sHandler, 0)
                    )
                    b.show()
                } catch (ex: Exception) {
                    Timber.e(LogEntry.build(screen = "$TAG/ElencoWebmeetingTask Exception", exception = ex.toString()))
                    sHandler.finish()
                }
            }
        }
    }

    /**
     * Runs on the main thread in place of onPostExecute, so in mode 0 the dialog is only dismissed
     * by the finally block of doInBackgroundLogin.
     */
    public override fun onCancelled() {
        super.onCancelled()
        when (mode) {
            0 -> Log.d(response, "onCancelled")
            1 -> Log.d((owner as WebMeetingViewModel).tag, "onCancelled")
            else -> Log.d((owner as ScambioDocumentiViewModel).tag, "onCancelled")
        }
    }

    /**
     * Mode 1 sibling of doInBackgroundSession, with the same header defaults and the same error
     * logging, using the booking id instead of the appointment id.
     */
    private fun fetchEsitoMeeting(p0: Array<out Any?>) {
        val viewModel = owner as WebMeetingViewModel
        val TAG = viewModel.tag
        val endpointServiceGateway = viewModel.endpointServiceGateway
        Log.d(TAG, "doInBackground")
        try {
            if (!isCancelled) {
                val headerRequest = HashMap<String, String?>()
                val requestParams = StringBuilder()
                requestParams.append("idPrenotazione;").append(viewModel.idPrenotazione)
                headerRequest["Parametri"] = requestParams.toString()
                headerRequest["Servizio"] = viewModel.servizioWebMeetingEndpoint ?: "SportelloTelematico"
                headerRequest["Metodo"] = viewModel.esitoMeetingEndpoint.takeIf { it.isNotEmpty() } ?: "getEsitoMeeting"
                // The reply stays in response so that the SAX fallback can reparse it as a
                // Segnalazione.
                response = InpsHttpClient.postRequest(endpointServiceGateway, headerRequest, viewModel.appVersion)
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, inPresenzaForJson as XmlResponseHandler3?)
                }
            }
        } catch (e: IOException) {
            response = ""
            Log.e(TAG, "IOException", e)
            Timber.e(
                "screen;" + "$TAG/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                    "|response;" + (response ?: "") + "|exception;" + (e.message ?: "")
            )
        } catch (saxException: SAXException) {
            try {
                val handler1 = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, handler1)
                inPresenzaSegnalazione = handler1.segnalazione
                val descrizione = inPresenzaSegnalazione!!.descrizione
                Timber.e(
                    "screen;" + "$TAG/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                        "|response;" + (response ?: "") + "|exception;" + descrizione
                )
            } catch (e: Exception) {
                Timber.e(
                    "screen;" + "$TAG/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                        "|response;" + (response ?: "") + "|exception;" + (e.message ?: "")
                )
            }
            Timber.e(
                "screen;" + "$TAG/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                    "|response;" + (response ?: "") + "|exception;" + (saxException.message ?: "")
            )
        } catch (e: Exception) {
            response = ""
            Timber.e(
                "screen;" + "$TAG/GetEsitoMeeting" + "|endpoint;" + endpointServiceGateway +
                    "|response;" + (response ?: "") + "|exception;" + (e.message ?: "")
            )
        }
    }

    companion object {
        @JvmStatic
        fun computeDataFine(): String {
            val currentDate = DateFormatter.format(Date())
            val format1 =
                SimpleDateFormat("yyyy-MM-dd")
            // ottieni la data corrente
            val c = Calendar.getInstance()

            // converti da stringa a data
            try {
                // If the formatted date doesn't parse, the calendar keeps the current instant from
                // getInstance, so the result is still ten days from now.
                c.time = format1.parse(currentDate)
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }

            // adesso aggiungi 10 gg
            c.add(Calendar.DAY_OF_MONTH, 10)
            return SimpleDateFormat("yyyy-MM-dd").format(c.time)
        }
    }
}
