package app.core

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.lifecycleScope
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.xml.sax.SAXException

/**
 * Background call that fetches the possible operations for a booking and parses them into a
 * MultiTagSaxHandler. The owner must be a PositionRepository or a WebMeetingViewModel.
 * doInBackground, onPreExecute and onPostExecute do nothing for any other owner, and onCancelled
 * treats every owner that is not a WebMeetingViewModel as a PositionRepository.
 */
class OperazioniPossibiliTask : AsyncTask<Unit, Unit, Unit> {

    var response: String? = null
    var result: MultiTagSaxHandler
    var segnalazione: Segnalazione
    val owner: BaseViewModel
    val context: Context

    constructor(repository: PositionRepository, context: Context) {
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

    public override fun doInBackground(vararg params: Unit) {
        when (owner) {

            is PositionRepository -> {
                val f = owner as PositionRepository

                val TAG = f.tag
                val URL = f.endpointOrUrl
                Log.d(TAG, "doInBackground")
                try {
                    // Cancellation is checked before the request and again before parsing. A task
                    // cancelled mid-request skips the parse and leaves result empty.
                    if (!isCancelled) {
                        val hashMap = HashMap<Any, Any?>()
                        // Parametri is a "name;value" string. This branch sends the idAppuntamento
                        // key, so id 42 gives "idAppuntamento;42".
                        hashMap["Parametri"] = "idAppuntamento;" + f.idPrenotazione
                        // A null servizio falls back to SportelloTelematico, and a null metodo
                        // becomes an empty string.
                        hashMap["Servizio"] = f.servizio ?: "SportelloTelematico"
                        hashMap["Metodo"] = f.metodo ?: ""
                        this.response = InpsHttpClient.postRequest(URL, hashMap, f.appVersion)
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(this.response, this.result)
                            // Runs only after a completed parse of an uncancelled task. It lives
                            // in the owner's lifecycleScope, so it is not cancelled along with
                            // this task.
                            f.lifecycleScope.launch {
                                val getRipristna = RiepilogoAppuntamentoCoroutine()
                                getRipristna.doWork()


                            }


                        }
                    }
                }catch (e3: IOException){
                    // Cleared before logging, so IO failures always log an empty response.
                    this.response = ""
                    Log.e(TAG, "IOException", e3)
                    AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e3.message ?: ""))
                }catch (e2: SAXException) {

                    // The body was not the expected operations XML, so it is parsed again as a
                    // Segnalazione error payload to log its descrizione. The response is kept here
                    // so it appears in the log. The original SAXException is logged whether or not
                    // this second parse succeeds.
                    try {
                        val handler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.response, handler)
                        this.segnalazione = handler.segnalazione
                        AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + this.segnalazione.descrizione)
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception", e)
                        AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                    }
                    Log.e(TAG, "SAXException", e2)
                    AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e2.message ?: ""))
                } catch (e: Exception) {
                    // Any other failure also clears the response before it is logged.
                    this.response = ""
                    Log.e(TAG, "Exception", e)
                    AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                }
            }
            is WebMeetingViewModel -> {


                val f = owner as WebMeetingViewModel

                val TAG = f.tag
                val URL = f.endpointServiceGateway
                Log.d(TAG, "doInBackground")
                try {
                    if (!this.isCancelled) {
                        val hashMap = HashMap<Any, Any?>()
                        hashMap["Parametri"] = "idPrenotazione;" + f.idPrenotazione
                        hashMap["Servizio"] = f.servizioWebMeetingEndpoint ?: "SportelloTelematico"
                        hashMap["Metodo"] = f.operazioniPossibiliEndpoint ?: ""
                        this.response = InpsHttpClient.postRequest(URL, hashMap, f.appVersion)
                        if (!this.isCancelled) {
                            // Unlike the PositionRepository branch, a successful parse here starts
                            // no follow-up coroutine.
                            InpsHttpClient.parseXml(this.response, this.result)
                        }
                    }
                } catch (e3: IOException) {
                    this.response = ""
                    Log.e(TAG, "IOException", e3)
                    AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e3.message ?: ""))
                } catch (e2: SAXException) {
                    try {
                        val handler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.response, handler)
                        this.segnalazione = handler.segnalazione
                        AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + this.segnalazione.descrizione)
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception", e)
                        AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                    }
                    Log.e(TAG, "SAXException", e2)
                    AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e2.message ?: ""))
                } catch (e: Exception) {
                    this.response = ""
                    Log.e(TAG, "Exception", e)
                    AnalyticsManager.logger.logError("screen;" + ("$TAG/GetOperazioniPossibiliTask") + "|endpoint;" + URL + "|response;" + (this.response ?: "") + "|exception;" + (e.message ?: ""))
                }
            }
        }
    }

    public override fun onPreExecute() {
        when (owner) {
            is PositionRepository -> {
                super.onPreExecute()
                val f = owner as PositionRepository
                Log.d(f.tag, "onPreExecute")
                val logger = AnalyticsManager.logger
                val sb = StringBuilder()
                sb.append(f.tag)
                sb.append("/GetOperazioniPossibiliTask Servizio: ")
                sb.append(f.servizio)
                sb.append(" Metodo: ")
                sb.append(f.metodo)
                sb.append(" Parametri: idPrenotazione;")
                sb.append(f.idPrenotazione)
                logger.logEvent(AnalyticsFormat.formatEvent(sb.toString(), f.endpointOrUrl, 12, null, null))
                // Replaces the handler made in the constructor on the main thread, so
                // doInBackground always fills the handler created here.
                result = MultiTagSaxHandler(4)
            }
            is WebMeetingViewModel -> {


                val f = owner as WebMeetingViewModel
                super.onPreExecute()

                Log.d(f.tag, "onPreExecute")
                val logger = AnalyticsManager.logger
                logger.logEvent(
                        AnalyticsFormat.formatEvent(
                                "${f.tag}/GetOperazioniPossibiliTask Servizio: ${f.servizioWebMeetingEndpoint} Metodo: ${f.operazioniPossibiliEndpoint} Parametri: idPrenotazione;${f.idPrenotazione}",
                                f.endpointServiceGateway,
                                12,
                                null,
                                null
                        )
                )

                result = MultiTagSaxHandler(4)
            }
        }
    }


    /**
     * AsyncTask calls this only for tasks that were not cancelled; cancelled tasks get onCancelled
     * instead.
     */
    public override fun onPostExecute(v: Unit) {
        when (owner) {
            is PositionRepository -> {
                super.onPostExecute(v)
                val f = owner as PositionRepository
                Log.d(f.tag, "onPostExecute")
                // Cast to nullable so a handler that produced no object publishes null rather than
                // throwing.
                f.operazioniPossibili = result.`object` as OperazioniPossibili?
                f.uiStateFlow.update { currentState ->
                    currentState.copy(
                            operazioniPossibili = f.operazioniPossibili
                    )

                }
                // The follow-up tasks start even when the fetch or parse failed, after the UI
                // state has been updated.
                EndpointTask(f,context).execute()

                WebMeetingTask( f,context).execute()

            }
            is WebMeetingViewModel -> {


                val f = owner as WebMeetingViewModel


                super.onPostExecute(v)
                Log.d(f.tag, "onPostExecute")
                f.operazioniPossibili = result.`object` as OperazioniPossibili?
                f.uiStateFlow.update { currentState ->
                    currentState.copy(
                            operazioniPossibili = f.operazioniPossibili
                    )
                }

                EndpointTask( f,context).execute()

                WebMeetingTask( f,context).execute()




            }
        }
    }

    /**
     * Replaces onPostExecute for cancelled tasks, so no UI update happens and no follow-up tasks
     * start.
     */
    public override fun onCancelled() {
        when(owner){
            is WebMeetingViewModel->{
                super.onCancelled()
                Log.d((owner as WebMeetingViewModel).tag, "onCancelled")            }
            else -> {
                super.onCancelled()
                Log.d((owner as PositionRepository).tag, "onCancelled")
            }
        }

    }
}
