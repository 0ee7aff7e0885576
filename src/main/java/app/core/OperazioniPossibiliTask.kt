/*
 * Fetches the operations a booking allows from a gateway on a worker thread and hands them to one
 * of two view models, which then start the endpoint and web meeting tasks. The AsyncTask callback
 * order drives it: onPreExecute logs the request and resets the handler on the main thread,
 * doInBackground posts a form built from the owner's fields and parses the XML reply into that
 * handler, and onPostExecute publishes the parsed OperazioniPossibili into the owner's state. The
 * response, result and segnalazione fields carry data between these steps.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel
import timber.log.Timber
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.xml.sax.SAXException

/**
 * Background call that fetches the possible operations for a booking and parses them into a
 * MultiTagSaxHandler. The owner must be a ScambioDocumentiViewModel or a WebMeetingViewModel.
 * doInBackground, onPreExecute and onPostExecute do nothing for any other owner, and onCancelled
 * treats every owner that is not a WebMeetingViewModel as a ScambioDocumentiViewModel.
 */
class OperazioniPossibiliTask : AsyncTask<Unit, Unit, Unit> {

    /**
     * Raw reply body: null until doInBackground posts, and reset to an empty string when the post
     * or parse fails with anything but a SAXException.
     */
    var response: String? = null
    /**
     * Created with kind 4; onPreExecute replaces it with a fresh handler before the background
     * step fills it, and onPostExecute reads its collection as an OperazioniPossibili.
     */
    var result: MultiTagSaxHandler
    /**
     * Error report parsed from a reply that did not match the expected format; it is written only
     * in the SAXException paths.
     */
    var segnalazione: Segnalazione
    /**
     * Every callback branches on this with is-checks, so its runtime type fixes which fields are
     * read.
     */
    val owner: ViewModel
    val context: Context

    /**
     * Both constructors set the same defaults and differ only in the owner type they accept.
     */
    constructor(repository: ScambioDocumentiViewModel, context: Context) {
        this.owner = repository
        segnalazione = Segnalazione()
        result = MultiTagSaxHandler(4)
        this.context = context

    }

    constructor(viewModel: WebMeetingViewModel, context: Context) {
        this.owner = viewModel
        segnalazione = Segnalazione()
        result = MultiTagSaxHandler(4)
        this.context = context

    }

    /**
     * Runs on the worker thread. Cancellation is checked before the post and again before parsing,
     * so a task cancelled mid-request keeps its response but leaves result unparsed. Each branch
     * sends three form fields: Parametri as key;value, Servizio defaulting to SportelloTelematico
     * when the owner's field is null, and Metodo defaulting to an empty string.
     */
    public override fun doInBackground(vararg params: Unit) {
        when (owner) {

            is ScambioDocumentiViewModel -> {
                val viewModel = owner as ScambioDocumentiViewModel

                val TAG = viewModel.tag
                val URL = viewModel.endpointGateway
                Log.d(TAG, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap = HashMap<Any, Any?>()
                        // With appointment id 42, this field reads idAppuntamento;42.
                        hashMap["Parametri"] = "idAppuntamento;" + viewModel.appointmentId
                        hashMap["Servizio"] = viewModel.webMeetingService ?: "SportelloTelematico"
                        hashMap["Metodo"] = viewModel.getOperazioniPossibiliEndpoint ?: ""
                        // Blocking network call on this worker thread; the owner's app version
                        // goes along with the form.
                        this.response = InpsHttpClient.postRequest(URL, hashMap, viewModel.appVersion)
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(this.response, this.result)
                            // Runs only after a completed parse of an uncancelled task. It lives
                            // in the owner's viewModelScope, so it is not cancelled along with
                            // this task.
                            viewModel.viewModelScope.launch {
                                possibleOperations()


                            }


                        }
                    }
                }catch (e3: IOException){
                    // Cleared before logging, so the logged response is always empty in this path.
                    this.response = ""
                    Log.e(TAG, "IOException", e3)
                    Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e3.message ?: ""))
                }catch (e2: SAXException) {

                    // A SAXException means the reply was not the expected operations XML, so it is
                    // reparsed with SegnalazioneHandler to extract an error description; a failure
                    // of that second parse is only logged, and the original SAX error is logged
                    // afterwards in either case.
                    try {
                        val handler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.response, handler)
                        this.segnalazione = handler.segnalazione
                        Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + this.segnalazione.descrizione)
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception", e)
                        Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                    }
                    Log.e(TAG, "SAXException", e2)
                    Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e2.message ?: ""))
                } catch (e: Exception) {
                    // Catches every other exception, including failures of the request itself;
                    // response is cleared as in the IOException path.
                    this.response = ""
                    Log.e(TAG, "Exception", e)
                    Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                }
            }
            is WebMeetingViewModel -> {


                val viewModel = owner as WebMeetingViewModel

                val TAG = viewModel.tag
                // This owner exposes its gateway as endpointServiceGateway, while the other branch
                // reads endpointGateway.
                val URL = viewModel.endpointServiceGateway
                Log.d(TAG, "doInBackground")
                try {
                    if (!this.isCancelled) {
                        val hashMap = HashMap<Any, Any?>()
                        // The key here is idPrenotazione, while the other branch sends
                        // idAppuntamento.
                        hashMap["Parametri"] = "idPrenotazione;" + viewModel.idPrenotazione
                        hashMap["Servizio"] = viewModel.servizioWebMeetingEndpoint ?: "SportelloTelematico"
                        hashMap["Metodo"] = viewModel.operazioniPossibiliEndpoint ?: ""
                        this.response = InpsHttpClient.postRequest(URL, hashMap, viewModel.appVersion)
                        if (!this.isCancelled) {
                            // Unlike the ScambioDocumentiViewModel branch, a successful parse here starts
                            // no follow-up coroutine.
                            InpsHttpClient.parseXml(this.response, this.result)
                        }
                    }
                } catch (e3: IOException) {
                    this.response = ""
                    Log.e(TAG, "IOException", e3)
                    Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e3.message ?: ""))
                } catch (e2: SAXException) {
                    try {
                        val handler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.response, handler)
                        this.segnalazione = handler.segnalazione
                        Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + this.segnalazione.descrizione)
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception", e)
                        Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                    }
                    Log.e(TAG, "SAXException", e2)
                    Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e2.message ?: ""))
                } catch (e: Exception) {
                    this.response = ""
                    Log.e(TAG, "Exception", e)
                    Timber.e("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                }
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground; both branches log a description of the
     * request through LogEntry and install a fresh kind-4 handler.
     */
    public override fun onPreExecute() {
        when (owner) {
            is ScambioDocumentiViewModel -> {
                super.onPreExecute()
                val viewModel = owner as ScambioDocumentiViewModel
                Log.d(viewModel.tag, "onPreExecute")
                val sb = StringBuilder()
                sb.append(viewModel.tag)
                sb.append("/GetOperazioniPossibiliTask Servizio: ")
                sb.append(viewModel.webMeetingService)
                sb.append(" Metodo: ")
                sb.append(viewModel.getOperazioniPossibiliEndpoint)
                sb.append(" Parametri: idPrenotazione;")
                sb.append(viewModel.appointmentId)
                Timber.i(LogEntry.build(sb.toString(), viewModel.endpointGateway, null, null))
                result = MultiTagSaxHandler(4)
            }
            is WebMeetingViewModel -> {


                val viewModel = owner as WebMeetingViewModel
                super.onPreExecute()

                Log.d(viewModel.tag, "onPreExecute")
                Timber.i(
                        LogEntry.build(
                                "${viewModel.tag}/GetOperazioniPossibiliTask Servizio: ${viewModel.servizioWebMeetingEndpoint} Metodo: ${viewModel.operazioniPossibiliEndpoint} Parametri: idPrenotazione;${viewModel.idPrenotazione}",
                                viewModel.endpointServiceGateway,
                                null,
                                null
                        )
                )

                result = MultiTagSaxHandler(4)
            }
        }
    }


    /**
     * Runs on the main thread after doInBackground whenever the task was not cancelled, including
     * after a failed request, because every Exception is caught there; result then still holds the
     * empty handler from onPreExecute. Both branches store the operations on the owner, copy them
     * into its state, and then start EndpointTask and WebMeetingTask in that order.
     */
    public override fun onPostExecute(v: Unit) {
        when (owner) {
            is ScambioDocumentiViewModel -> {
                super.onPostExecute(v)
                val viewModel = owner as ScambioDocumentiViewModel
                Log.d(viewModel.tag, "onPostExecute")
                // Kind 4 of the handler always holds an OperazioniPossibili (empty when nothing
                // was parsed).
                viewModel.availableOperations = result.collection as OperazioniPossibili
                viewModel.state.update { currentState ->
                    currentState.copy(
                            operazioniPossibili = viewModel.availableOperations
                    )

                }
                // The follow-up tasks start only after the state already holds the new operations;
                // both get the same owner and context.
                EndpointTask(viewModel,context).execute()

                WebMeetingTask( viewModel,context).execute()

            }
            is WebMeetingViewModel -> {


                val viewModel = owner as WebMeetingViewModel


                super.onPostExecute(v)
                Log.d(viewModel.tag, "onPostExecute")
                viewModel.operazioniPossibili = result.collection as OperazioniPossibili
                viewModel.uiStateFlow.update { currentState ->
                    currentState.copy(
                            operazioniPossibili = viewModel.operazioniPossibili
                    )
                }

                EndpointTask( viewModel,context).execute()

                WebMeetingTask( viewModel,context).execute()




            }
        }
    }

    /**
     * Runs on the main thread instead of onPostExecute after cancellation and only logs, so no
     * state is published and no follow-up tasks start.
     */
    public override fun onCancelled() {
        when(owner){
            is WebMeetingViewModel->{
                super.onCancelled()
                Log.d((owner as WebMeetingViewModel).tag, "onCancelled")            }
            else -> {
                super.onCancelled()
                Log.d((owner as ScambioDocumentiViewModel).tag, "onCancelled")
            }
        }

    }
}
