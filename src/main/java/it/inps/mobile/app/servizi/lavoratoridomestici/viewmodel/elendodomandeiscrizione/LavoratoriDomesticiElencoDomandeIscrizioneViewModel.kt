/*
 * Loads a list of registration requests and a per-request receipt through two AsyncTasks, each
 * posting a form with InpsHttpClient and writing the outcome into a Compose-observable uiState.
 * The list task starts on construction, and both task types bracket their work with beginLoading
 * in onPreExecute and endLoading in onPostExecute, sharing loadingCount so the loading flag
 * reflects every task still running. In doInBackground each task only records the response and
 * sets flags. Back on the main thread, onPostExecute parses JSON with Gson and turns the flags
 * into one error message: a generic error wins over session expiry, which wins over a server
 * report.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elendodomandeiscrizione

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import o.BaseViewModel
import com.google.gson.GsonBuilder
import files.FileUtils
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DomandaIscrizione
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Ricevuta
import java.io.IOException
import kotlinx.coroutines.launch
import org.xml.sax.SAXException
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import app.core.InpsHttpClient

/**
 * The view model keeps the Context for its whole lifetime; both tasks use it to read string
 * resources, and the receipt task also uses it to open the downloaded file.
 */
@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiElencoDomandeIscrizioneViewModel(
    private val context: Context,
    private val sessionToken: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val service: String,
    private val metodo: String,
    private val metodoDownload: String
) : BaseViewModel() {

    private val logTag = "LavoratoriDomesticiElencoDomandeIscrizioneViewModel"

    /**
     * Counts tasks started but not yet finished, so loading stays true until every overlapping
     * task has ended.
     */
    private var loadingCount = 0

    /**
     * Every update assigns a copy of the state, so Compose sees each change as a new value and
     * recomposes.
     */
    var uiState by mutableStateOf(LavoratoriDomesticiElencoDomandeIscrizioneState())

    private fun beginLoading() {
        // The counter and loading are updated together under one lock, so they cannot disagree.
        synchronized(this) {
            loadingCount++
            uiState = uiState.copy(loading = true)
        }
    }

    /**
     * Example: with two overlapping tasks the count is 2; the first end leaves 1 and loading true,
     * and the second leaves 0 and loading false.
     */
    private  fun endLoading() {
        synchronized(this) {
            loadingCount--
            uiState = uiState.copy(loading = (loadingCount != 0))
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class ApplicationListTask(
        private val context: Context
    ) : AsyncTask<Unit, Void, Unit>() {

        /**
         * These results are written in doInBackground and read only in onPostExecute on the main
         * thread.
         */
        private var segnalazione: Segnalazione = Segnalazione()
        private var hasError = false
        private var hasSegnalazione = false
        private var sessionExpired = false
        private var responseJson: String? = null

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            beginLoading()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            try {
                if (!isCancelled) {
                    Log.d(logTag, "urlSgw= $urlSgw")

                    // The service and method are sent as the form fields Servizio and Metodo.
                    val parameterList = HashMap<String, String>()
                    parameterList["Servizio"] = service
                    parameterList["Metodo"] = metodo
                    // If postForm returns null, the !! below throws, and the generic catch marks
                    // the task as failed.
                    responseJson = InpsHttpClient.postForm(urlSgw, parameterList, sessionToken, appVersion, "")
                    // A server report comes back as XML instead of JSON
                    if (responseJson!!.trimStart().startsWith("<")) throw SAXException()
                }

                viewModelScope.launch {
                }

            } catch (e: IOException) {
                // An empty string, not null, makes onPostExecute skip parsing while hasError
                // carries the failure.
                responseJson = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // This branch handles both a real XML parse failure and the response that was
                // rethrown as XML above, and it parses that response as a server report.
                hasSegnalazione = true
                try {
                    val segnalazioneXmlHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseJson, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                    // Clearing the body after a parsed report stops onPostExecute from trying to
                    // read the XML as JSON.
                    responseJson = null
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                responseJson = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")

            // Parsing happens only when a body was kept. For example, a body of [] yields an empty
            // list of requests.
            if (responseJson != null && responseJson != "") {
                try {
                    val gson = GsonBuilder().create()
                    val domande = gson.fromJson(responseJson, Array<DomandaIscrizione>::class.java).toList()
                    uiState = uiState.copy(domandaIscrizione = domande)
                }  catch (e: Exception) {
                    Log.e(logTag, "Exception", e)
                    // Invalid JSON is reported as the generic error instead of leaving the
                    // previous list in place.
                    hasError = true
                }
            }

            // Loading is cleared before the error is set, so the screen is no longer loading when
            // the message appears.
            endLoading()

            val context = context

            // Only one message is shown, and the first flag that matches in this order decides
            // which.
            if (hasError) {
                uiState = uiState.copy(error = context.getString(R.string.msg_errore_generico))
            } else if (sessionExpired) {
                uiState = uiState.copy(error = context.getString(R.string.sessione_utente_terminata))
            } else if (hasSegnalazione) {
                // The description from the server's report is shown as the error text.
                uiState = uiState.copy(error = segnalazione.descrizione)
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class ReceiptTask(
        private val context: Context,
        private val domandaId: String?
    ) : AsyncTask<Unit, Void, Unit>() {

        private var segnalazione: Segnalazione = Segnalazione()
        private var hasError = false
        private var hasSegnalazione = false
        private var sessionExpired = false
        private var responseXml: String? = null

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            beginLoading()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            try {
                if (!isCancelled) {
                    Log.d(logTag, "urlSgw= $urlSgw")

                    val parameterList = HashMap<String, String>()
                    parameterList["Servizio"] = service
                    parameterList["Metodo"] = metodoDownload
                    // The request id follows a fixed prefix, so an id of 123 is sent as rdl;123.
                    parameterList["Parametri"] = "rdl;" + domandaId
                    responseXml = InpsHttpClient.postForm(urlSgw, parameterList, sessionToken, appVersion, "")
                    // A server report comes back as XML instead of JSON
                    if (responseXml!!.trimStart().startsWith("<")) throw SAXException()
                }

                viewModelScope.launch {
                }

            } catch (e: IOException) {
                responseXml = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                hasSegnalazione = true
                try {
                    val segnalazioneXmlHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, segnalazioneXmlHandler)
                    segnalazione = segnalazioneXmlHandler.segnalazione
                    responseXml = null
                } catch (e1: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                responseXml = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")

            // Unlike the list task, this task ends loading before parsing, and parsing runs
            // whatever flags the background step set.
            endLoading()

            val context = context

            try {
                val gson = GsonBuilder().create()
                // Gson returns null for a null body, so a cleared or missing response stores no
                // file.
                val ricevuta = gson.fromJson(responseXml, Ricevuta::class.java)
                uiState = uiState.copy(file = ricevuta)

                // The document is opened as a PDF whose title includes the request id.
                FileUtils.openAttachment(context, uiState.file?.documento, "LavoratoriDomestici", ".pdf", "Ricevuta domanda $domandaId")

            }  catch (e: Exception) {
                // Any failure while parsing or opening the attachment becomes the generic error
                // message.
                hasError = true
            }

            if (hasError) {
                uiState = uiState.copy(error = context.getString(R.string.msg_errore_generico))
            } else if (sessionExpired) {
                uiState = uiState.copy(error = context.getString(R.string.sessione_utente_terminata))
            } else if (hasSegnalazione) {
                uiState = uiState.copy(error = segnalazione.descrizione)
            }
        }
    }


    /**
     * The list request starts as soon as the view model exists, so construction must happen on the
     * main thread, as AsyncTask.execute requires.
     */
    init {
        ApplicationListTask(context).execute()
    }
}
