/*
 * Loads one application's detail and, on request, its receipt from a form-post service, and
 * publishes the outcome as a single state value. Each request is an inner AsyncTask: onPreExecute
 * raises the shared request count, doInBackground posts the Servizio/Metodo/Parametri form and
 * sorts failures into flags, and onPostExecute lowers the count, parses the JSON body with Gson
 * and writes either the result or one error message. Both tasks share the state holder and the
 * activeRequests counter, and the counter is changed only under the view model's monitor. The
 * detail task starts from init, so loading turns on as soon as the view model is built.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elendodomandeiscrizione

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import app.core.SegnalazioneHandler
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta
import java.io.IOException
import kotlinx.coroutines.launch
import org.xml.sax.SAXException
import files.FileUtils
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import o.BaseViewModel

/**
 * metodo names the detail call and metodoDownload the receipt call; both go to the same urlSgw
 * with the same service and user code.
 */
@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiDomandaIscrizioneViewModel(
    private val context: Context,
    private val userCode: String,
    private val urlSgw: String,
    private val appVersion: String,
    private val service:String,
    private val metodo: String,
    private val metodoDownload: String,
    rdl: String
) : BaseViewModel() {

    /**
     * A Compose mutable state, so UI code reading uiState is recomposed whenever setState replaces
     * the value.
     */
    private val stateHolder = mutableStateOf(LavoratoriDomesticiDomandaIscrizioneState())
    private fun getState() = stateHolder.value as LavoratoriDomesticiDomandaIscrizioneState
    /**
     * Every change goes through copy() on the current value and a whole replacement here, so
     * fields not named in the copy keep their previous values.
     */
    internal fun setState(state: LavoratoriDomesticiDomandaIscrizioneState) {
        stateHolder.value = state
    }

    /**
     * The identifier sent in both requests and reused in the receipt's title.
     */
    private var parametri = rdl

    val uiState: LavoratoriDomesticiDomandaIscrizioneState get() = getState()
    private val logTag = LavoratoriDomesticiDomandaIscrizioneViewModel::class.java.simpleName
    // Number of requests currently running; loading stays true while it is not zero
    private var activeRequests = 0


    /**
     * Fetches the application detail; AsyncTask runs onPreExecute and onPostExecute on the main
     * thread and doInBackground on a worker thread.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DettaglioTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Failure flags set in the background and read in onPostExecute, where they pick the error
         * message.
         */
        private var sessionExpired = false
        private var hasError = false
        private var hasServerError = false
        /**
         * Stays null when nothing usable was kept, is set to "" on a caught failure, and otherwise
         * holds the JSON body.
         */
        private var responseBody: String? = null
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag,"onPreExecute")
            // Paired with endLoading in onPostExecute so the shared count stays balanced.
            beginLoading(this@LavoratoriDomesticiDomandaIscrizioneViewModel)
        }

        override fun doInBackground(vararg params: Unit) {
            try {
                // If the task was cancelled before starting, no request is made and responseBody
                // stays null, so onPostExecute writes neither data nor error.
                if (!isCancelled) {
                    Log.d(logTag, "urlSgw= $urlSgw")
                    val parameters = HashMap<String, String>()
                    parameters["Servizio"] = service
                    parameters["Metodo"] = metodo
                    // For example, a parametri of "123" is sent as "rdl;123".
                    parameters["Parametri"] = "rdl;$parametri"
                    responseBody =
                        InpsHttpClient.postForm(urlSgw, parameters, userCode, appVersion, "")
                    // A server report comes back as XML instead of JSON
                    if (responseBody!!.trimStart().startsWith("<")) throw SAXException()
                }
                viewModelScope.launch { }
            } catch (e: IOException) {
                responseBody = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // Set before parsing so a server report is flagged even when its XML cannot be
                // read; in that case hasError is also set and wins in onPostExecute.
                hasServerError = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(
                        responseBody,
                        handler
                    )
                    segnalazione = handler.segnalazione
                    // Clearing the body stops onPostExecute from passing the XML to Gson.
                    responseBody = null
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // The body stays null here, so nothing is parsed and the session-expired message
                // is shown.
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                responseBody = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag,"onPostExecute")
            // The count drops before parsing, so loading can turn off even if parsing then fails.
            endLoading(this@LavoratoriDomesticiDomandaIscrizioneViewModel)
            try {
                // Null means no body was kept (cancelled, session expired or SAX error), and
                // empty marks a caught failure; both skip parsing.
                if (responseBody != null && responseBody != "")
                {
                    val parser = GsonBuilder().create()
                    setState(
                        getState().copy(
                            dettaglioDomanda = parser.fromJson(responseBody, DettaglioDomanda::class.java)
                        )
                    )
                }
            } catch (e: Exception) {
                Log.e(logTag, "Exception", e)
                hasError = true
            }
            // Only one message is written, in priority order: generic failure, then expired
            // session, then the server's own description.
            if (hasError)
                setState(
                    getState().copy(
                        error = context.getString(R.string.msg_errore_generico),
                    )
                )
            else if (sessionExpired)
                setState(
                    getState().copy(
                        error = context.getString(R.string.sessione_utente_terminata),
                    )
                )
            else if (hasServerError)
                setState(
                    getState().copy(
                        error = segnalazione.descrizione,
                    )
                )
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag,"onCancelled")
        }
    }


    /**
     * Fetches the receipt with metodoDownload and hands its document to FileUtils to open,
     * following the same flag and loading steps as DettaglioTask.
     */
    @SuppressLint("StaticFieldLeak")
    inner class ReceiptTask : AsyncTask<Unit, Unit, Unit>() {
        private var sessionExpired = false
        private var hasError = false
        private var hasServerError = false
        private var responseBody: String? = null
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag,"onPreExecute")
            beginLoading(this@LavoratoriDomesticiDomandaIscrizioneViewModel)
        }

        override fun doInBackground(vararg params: Unit) {
            try {
                if (!isCancelled) {
                    Log.d(logTag, "urlSgw= $urlSgw")
                    val parameters = HashMap<String, String>()
                    parameters["Servizio"] = service
                    // Only the method differs from the detail request; the Parametri value is
                    // built the same way.
                    parameters["Metodo"] = metodoDownload
                    parameters["Parametri"] = "rdl;$parametri"
                    responseBody =
                        InpsHttpClient.postForm(urlSgw, parameters, userCode, appVersion, "")
                    // A server report comes back as XML instead of JSON
                    if (responseBody!!.trimStart().startsWith("<")) throw SAXException()
                }
                viewModelScope.launch { }
            } catch (e: IOException) {
                responseBody = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasServerError = true
                try {
                    val handler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(
                        responseBody,
                        handler
                    )
                    segnalazione = handler.segnalazione
                    responseBody = null
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                responseBody = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag,"onPostExecute")
            endLoading(this@LavoratoriDomesticiDomandaIscrizioneViewModel)
            try {
                val parser = GsonBuilder().create()
                setState(
                    getState().copy(
                        file = parser.fromJson(responseBody, Ricevuta::class.java)
                    )
                )
                // Reads the document back from the state just written and opens it as a ".pdf"
                // named after parametri, such as "Ricevuta domanda 123".
                FileUtils.openAttachment(
                    context,
                    getState().file?.documento,
                    "LavoratoriDomestici",
                    ".pdf",
                    "Ricevuta domanda $parametri"
                )
            } catch (e: Exception) {
                // Any failure in parsing or opening counts as a generic error.
                hasError = true
            }
            // Same priority order as in DettaglioTask, but the generic case uses a fixed text
            // instead of a string resource.
            if (hasError)
                setState(
                    getState().copy(
                        error = "errore generico riprovare",
                    )
                )
            else if (sessionExpired)
                setState(
                    getState().copy(
                        error = context.getString(R.string.sessione_utente_terminata),
                    )
                )
            else if (hasServerError)
                setState(
                    getState().copy(
                        error = segnalazione.descrizione,
                    )
                )
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag,"onCancelled")
        }
    }


    companion object {
        /**
         * Locks on the view model so overlapping tasks do not lose increments of activeRequests.
         */
        private fun beginLoading(model: LavoratoriDomesticiDomandaIscrizioneViewModel) {
            synchronized(model) {
                model.activeRequests++
                model.setState(
                    model.getState().copy(
                        loading = true
                    )
                )
            }
        }

        /**
         * With two tasks running the count goes 2 to 1 and loading stays true; the second call
         * brings it to 0 and loading turns false.
         */
        private fun endLoading(model: LavoratoriDomesticiDomandaIscrizioneViewModel) {
            synchronized(model) {
                model.activeRequests--
                model.setState(
                    model.getState().copy(
                        loading = model.activeRequests != 0
                    )
                )
            }
        }
    }

    init {
        DettaglioTask().execute()
    }
}
