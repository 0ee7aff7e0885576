/*
 * Runs one network call off the main thread for one of three screen view models and writes the
 * outcome into that view model's UI state. The constructor used records the view model, a payload
 * and a taskType code. Code 0 or 1 uploads an attachment, and code 2 sends a new request and
 * reports the result through a callback. doInBackground posts a form through InpsHttpClient and
 * parses the XML reply into responseHandler, setting response and the hasError, hasParseError and
 * sessionExpired flags. onPostExecute then reads those flags and the handler on the main thread to
 * build the next state.
 */
package app.core

import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.viewModelScope
import common.buildRequestParameters
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.AddAttachment
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import kotlinx.coroutines.launch
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import java.io.IOException

/**
 * The background step writes the fields below, and the main-thread callbacks read them later, so
 * every outcome has to be recorded in a field rather than returned.
 */
class SubmitRequestTask : AsyncTask<Unit, Unit, Unit> {
    val withPersonalData: Boolean
    /**
     * Holds the view model that was passed in. Each callback casts it back to the type that
     * matches taskType, so taskType and this field must always agree.
     */
    val mObject: Any
    /**
     * Holds either an AllegatoRichiesta for codes 0 and 1, or a (Boolean) -> Unit callback for
     * code 2. It is cast back the same way as mObject.
     */
    val payload: Any
    /**
     * Stays null until postForm returns. It is set to "" when an IOException or a generic
     * exception is caught.
     */
    var response: String? = null
    var sessionExpired: Boolean = false
    var hasError: Boolean = false
    /**
     * Set when the reply fails SAX parsing. In that case the reply is parsed again as a
     * Segnalazione, which supplies the message shown to the user.
     */
    var hasParseError: Boolean = false
    var segnalazione: Segnalazione = Segnalazione()
    /**
     * Gets a fresh handler in onPreExecute before each run, so onPostExecute reads results from
     * this run's parse only.
     */
    var responseHandler: DefaultHandler
    /**
     * 0 means the request-detail attachment upload, 1 means the web CRM attachment upload, and 2
     * means the new-request submission handled by sendRequest.
     */
    val taskType: Int

    /**
     * The payload callback receives true when the server result code starts with "0", and false
     * otherwise.
     */
    constructor(viewModel: NuovaRichiestaRiepilogoViewModel, withPersonalData: Boolean, payload: (Boolean) -> Unit) {
        responseHandler = ResponseHandler(1)
        this.taskType = 2
        this.mObject = viewModel
        this.withPersonalData = withPersonalData
        this.payload = payload
    }

    constructor(viewModel: WebCrmViewModel, withPersonalData: Boolean, payload: AllegatoRichiesta) {
        responseHandler = SoapResponseHandler(1)
        this.taskType = 1
        this.mObject = viewModel
        this.withPersonalData = withPersonalData
        this.payload = payload
    }

    constructor(viewModel: DettaglioRichiestaViewModel, withPersonalData: Boolean, payload: AllegatoRichiesta) {
        responseHandler = SoapResponseHandler(1)
        this.taskType = 0
        this.mObject = viewModel
        this.withPersonalData = withPersonalData
        this.payload = payload
    }

    /**
     * Handles code 2. It builds the Servizio, Metodo and Parametri form fields from the view
     * model, posts them, and parses the reply with a ResponseHandler. Failures are recorded in the
     * flags instead of being thrown, because onPostExecute decides the UI state from them.
     */
    fun sendRequest(vararg params: Unit) {
        val viewModel = this.mObject as NuovaRichiestaRiepilogoViewModel
        Log.d(viewModel.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                val str: String
                // The personal-data flag chooses between the authenticated service name and the
                // no-auth service name, and it is also passed to buildRequestParameters.
                if (this.withPersonalData) {
                    str = viewModel.serviceName
                } else {
                    str = viewModel.serviceNoAuthName
                }
                params.put("Servizio", str)
                params.put("Metodo", viewModel.methodName)
                params.put("Parametri", buildRequestParameters(viewModel.request, this.withPersonalData))
                // This call blocks, so it is only valid on the background thread of
                // doInBackground.
                this.response = InpsHttpClient.postForm(viewModel.sgwUrl, params, viewModel.sessionKey, "4.1.3", "")
                try {
                    if (!isCancelled) {
                        // The cast only succeeds because onPreExecute installs a ResponseHandler
                        // for every taskType other than 0 and 1.
                        val handler = this.responseHandler as ResponseHandler
                        InpsHttpClient.parseXml(this.response!!, handler)
                    }
                    // The follow-up coroutine is started even when the task was cancelled after the call
                    viewModel.viewModelScope.launch { }
                    return
                } catch (e: IOException) {
                    this.response = ""
                    this.hasError = true
                    Log.e(viewModel.tag, "IOException", e)
                    return
                }
            }
        } catch (e2: IOException) {
            this.response = ""
            this.hasError = true
            Log.e(viewModel.tag, "IOException", e2)
            return
        } catch (e3: SAXException) {
            this.hasParseError = true
            try {
                val segnalazioneHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(this.response!!, segnalazioneHandler)
                this.segnalazione = segnalazioneHandler.buildSegnalazione()
            } catch (e4: Exception) {
                this.hasError = true
                Log.e(viewModel.tag, "Exception1", e4)
            }
            Log.e(viewModel.tag, "SAXException", e3)
            return
        } catch (e5: SessionExpiredException) {
            this.sessionExpired = true
            Log.e(viewModel.tag, "SessioneUtenteTerminataException")
            return
        } catch (e6: Exception) {
            this.response = ""
            this.hasError = true
            Log.e(viewModel.tag, "Exception", e6)
        }
    }

    /**
     * AsyncTask runs this on a worker thread. Codes 0 and 1 share the same upload steps and differ
     * only in the view model type and the groupId value. Any other code is delegated to
     * sendRequest.
     */
    override fun doInBackground(vararg params: Unit): Unit {
        when (this.taskType) {
            0 -> {
                val dettaglioRichiestaViewModel = this.mObject as DettaglioRichiestaViewModel
                val allegato = payload as AllegatoRichiesta
                Log.d(dettaglioRichiestaViewModel.tag, "doInBackground")
                try {
                    // If the task was cancelled before it started, nothing is sent and every flag
                    // stays false.
                    if (!isCancelled) {
                        val params = HashMap<String, String>()
                        val str: String
                        if (this.withPersonalData) {
                            str = dettaglioRichiestaViewModel.serviceName
                        } else {
                            str = dettaglioRichiestaViewModel.serviceNoAuthName
                        }
                        params.put("Servizio", str)
                        params.put("Metodo", "addAttachment")
                        val builder = StringBuilder()
                        // The Kotlin vararg append joins key;value pairs with "|". For example, a
                        // file named doc with extension pdf gives
                        // "file;<data>|fileName;doc|ext;pdf|groupId;android".
                        builder.append("file", ";", allegato.allegatoRichiesta, "|")
                        builder.append("fileName", ";", allegato.name, "|")
                        builder.append("ext", ";", allegato.ext, "|")
                        // This upload uses a fixed groupId, while the web CRM branch takes groupId
                        // from the view model's platform.
                        builder.append("groupId", ";", "android")
                        params.put("Parametri", builder.toString())
                        this.response = InpsHttpClient.postForm(dettaglioRichiestaViewModel.sgwUrl, params, dettaglioRichiestaViewModel.sessionKey, "4.1.3", "")
                        // A cancellation that arrives during the post skips parsing, and AsyncTask
                        // then calls onCancelled instead of onPostExecute.
                        if (!isCancelled) {
                            val handler = this.responseHandler as SoapResponseHandler
                            InpsHttpClient.parseXml(this.response!!, handler)
                        }
                    }
                } catch (e: IOException) {
                    this.response = ""
                    this.hasError = true
                    Log.e(dettaglioRichiestaViewModel.tag, "IOException", e)
                } catch (e2: SAXException) {
                    this.hasParseError = true
                    try {
                        val segnalazioneHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.response!!, segnalazioneHandler)
                        this.segnalazione = segnalazioneHandler.segnalazione
                    } catch (e3: Exception) {
                        this.hasError = true
                        Log.e(dettaglioRichiestaViewModel.tag, "Exception1", e3)
                    }
                    Log.e(dettaglioRichiestaViewModel.tag, "SAXException", e2)
                } catch (e4: SessionExpiredException) {
                    this.sessionExpired = true
                    Log.e(dettaglioRichiestaViewModel.tag, "SessioneUtenteTerminataException")
                } catch (e5: Exception) {
                    this.response = ""
                    this.hasError = true
                    Log.e(dettaglioRichiestaViewModel.tag, "Exception", e5)
                }
                return Unit
            }
            1 -> {
                val webCrmViewModel = this.mObject as WebCrmViewModel
                val allegato = payload as AllegatoRichiesta
                Log.d(webCrmViewModel.tag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val params = HashMap<String, String>()
                        val str: String
                        if (this.withPersonalData) {
                            str = webCrmViewModel.serviceName
                        } else {
                            str = webCrmViewModel.serviceNoAuthName
                        }
                        params.put("Servizio", str)
                        params.put("Metodo", "addAttachment")
                        val builder = StringBuilder()
                        builder.append("file", ";", allegato.allegatoRichiesta, "|")
                        builder.append("fileName", ";", allegato.name, "|")
                        builder.append("ext", ";", allegato.ext, "|")
                        // The only difference from the code 0 parameter string is that groupId
                        // comes from webCrmViewModel.platform.
                        builder.append("groupId", ";", webCrmViewModel.platform)
                        params.put("Parametri", builder.toString())
                        this.response = InpsHttpClient.postForm(webCrmViewModel.sgwUrl, params, webCrmViewModel.sessionKey, "4.1.3", "")
                        if (!isCancelled) {
                            val handler = this.responseHandler as SoapResponseHandler
                            InpsHttpClient.parseXml(this.response!!, handler)
                        }
                    }
                } catch (e: IOException) {
                    this.response = ""
                    this.hasError = true
                    Log.e(webCrmViewModel.tag, "IOException", e)
                } catch (e2: SAXException) {
                    this.hasParseError = true
                    try {
                        val segnalazioneHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.response!!, segnalazioneHandler)
                        this.segnalazione = segnalazioneHandler.segnalazione
                    } catch (e3: Exception) {
                        this.hasError = true
                        Log.e(webCrmViewModel.tag, "Exception1", e3)
                    }
                    Log.e(webCrmViewModel.tag, "SAXException", e2)
                } catch (e4: SessionExpiredException) {
                    this.sessionExpired = true
                    Log.e(webCrmViewModel.tag, "SessioneUtenteTerminataException")
                } catch (e5: Exception) {
                    this.response = ""
                    this.hasError = true
                    Log.e(webCrmViewModel.tag, "Exception", e5)
                }
                return Unit
            }
            else -> {
                // Reached for code 2, which only the NuovaRichiestaRiepilogoViewModel constructor
                // sets.
                sendRequest(*params)
                return Unit
            }
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel. It only logs, so isLoading,
     * which onPreExecute set to true, is not reset here.
     */
    override fun onCancelled() {
        when (this.taskType) {
            0 -> {
                super.onCancelled()
                Log.d((this.mObject as DettaglioRichiestaViewModel).tag, "onCancelled")
                return
            }
            1 -> {
                super.onCancelled()
                Log.d((this.mObject as WebCrmViewModel).tag, "onCancelled")
                return
            }
            else -> {
                super.onCancelled()
                Log.d((this.mObject as NuovaRichiestaRiepilogoViewModel).tag, "onCancelled")
                return
            }
        }
    }

    /**
     * Runs on the main thread after doInBackground. The flags are checked in a fixed order:
     * hasError, then sessionExpired, then hasParseError, then success. The first flag that is set
     * decides the new state.
     */
    override fun onPostExecute(result: Unit) {
        when (this.taskType) {
            0 -> {
                super.onPostExecute(result)
                val viewModel = this.mObject as DettaglioRichiestaViewModel
                Log.d(viewModel.tag, "onPostExecute")
                // If the fallback parse failed, hasError and hasParseError are both true, and this
                // branch wins. Loading is cleared without a Segnalazione message.
                val uiState = if (this.hasError) {
                    viewModel.getState().copy(isLoading = false)
                } else if (this.sessionExpired) {
                    viewModel.getState().copy(isLoading = false)
                } else if (this.hasParseError) {
                    viewModel.getState().copy(
                        isLoading = false,
                        errorMessage = this.segnalazione.descrizione,
                        showSegnalazione = true
                    )
                } else {
                    val handler = this.responseHandler as SoapResponseHandler
                    // The SOAP handler's result is the AddAttachment reply. A null result gives
                    // the attachment a null id.
                    val payload = handler.result as AddAttachment?
                    val aggiornaListaAllegati = viewModel.getState().listaAllegati
                    // The attachment the user picked is copied with the id the server assigned, so
                    // the list can be matched by server id.
                    val allegatoRichiesta = (this.payload as AllegatoRichiesta).copy(id = payload?.attachmentId)
                    // An attachment with the same id already in the list leaves the list unchanged
                    // and shows the "already present" message. Note that setState is called inside
                    // this branch, and the method returns before the setState at the end.
                    val aggiornaListaAllegati2 = aggiornaListaAllegati.any {
                        it.id == allegatoRichiesta.id
                    }
                    if (aggiornaListaAllegati2) {
                        viewModel.setState(
                            viewModel.getState().copy(
                                isLoading = false,
                                errorMessage = viewModel.context.getString(R.string.webcrm_allegato_gia_presente)
                            )
                        )
                        return
                    }
                    // Adding a new attachment to a list of four gives five, so
                    // isAddAllegatoEnabled becomes 5 < 5, which is false. Adding to a list of
                    // three gives four, which leaves it true.
                    val aggiornaListaAllegati3 = aggiornaListaAllegati + allegatoRichiesta
                    val inviaRichiestaAttivo = viewModel.getState().copy(
                        isLoading = false,
                        listaAllegati = aggiornaListaAllegati3,
                        isAddAllegatoEnabled = aggiornaListaAllegati3.size < 5
                    )
                    inviaRichiestaAttivo
                }
                viewModel.setState(uiState)
                return
            }
            // Same decision order as code 0. The context comes from getContext() on
            // WebCrmViewModel.
            1 -> {
                super.onPostExecute(result)
                val viewModel2 = this.mObject as WebCrmViewModel
                Log.d(viewModel2.tag, "onPostExecute")
                val uiState = if (this.hasError) {
                    viewModel2.getState().copy(isLoading = false)
                } else if (this.sessionExpired) {
                    viewModel2.getState().copy(isLoading = false)
                } else if (this.hasParseError) {
                    viewModel2.getState().copy(
                        isLoading = false,
                        errorMessage = this.segnalazione.descrizione,
                        showSegnalazione = true
                    )
                } else {
                    val handler2 = this.responseHandler as SoapResponseHandler
                    val payload2 = handler2.result as AddAttachment?
                    val listaAllegati = viewModel2.getState().listaAllegati
                    // As in code 0, the server id is applied and then checked against the current
                    // list before the attachment is appended.
                    val allegatoRichiesta2 = (this.payload as AllegatoRichiesta).copy(id = payload2?.attachmentId)
                    val aggiornaListaAllegati2 = listaAllegati.any {
                        it.id == allegatoRichiesta2.id
                    }
                    if (aggiornaListaAllegati2) {
                        viewModel2.setState(
                            viewModel2.getState().copy(
                                isLoading = false,
                                errorMessage = viewModel2.getContext().getString(R.string.webcrm_allegato_gia_presente)
                            )
                        )
                        return
                    }
                    val aggiornaListaAllegati3 = listaAllegati + allegatoRichiesta2
                    // The same limit of five attachments controls whether the add button stays
                    // enabled.
                    val copy = viewModel2.getState().copy(
                        listaAllegati = aggiornaListaAllegati3,
                        isLoading = false,
                        isAddAllegatoEnabled = aggiornaListaAllegati3.size < 5
                    )
                    copy
                }
                viewModel2.setState(uiState)
                return
            }
            else -> {
                super.onPostExecute(result)
                val viewModel3 = this.mObject as NuovaRichiestaRiepilogoViewModel
                Log.d(viewModel3.tag, "onPostExecute")
                // Unlike the upload codes, a transport or unexpected failure here also shows the
                // generic error text, with showError set to true.
                if (this.hasError) {
                    val copy = viewModel3.getState().copy(
                        isLoading = false,
                        errorMessage = viewModel3.context.getString(R.string.msg_errore_generico),
                        showError = true
                    )
                    viewModel3.setState(copy)
                    return
                } else if (this.sessionExpired) {
                    viewModel3.setState(viewModel3.getState().copy(isLoading = false))
                    return
                } else if (this.hasParseError) {
                    viewModel3.setState(
                        viewModel3.getState().copy(
                            isLoading = false,
                            errorMessage = this.segnalazione.descrizione,
                            showSegnalazione = true
                        )
                    )
                    return
                } else {
                    // Loading is cleared before the callback runs, so the callback sees a state
                    // that is no longer loading.
                    viewModel3.setState(viewModel3.getState().copy(isLoading = false))
                    val handler3 = this.responseHandler as ResponseHandler
                    val esito = handler3.esito
                    @Suppress("UNCHECKED_CAST")
                    val payload3 = this.payload as (Boolean) -> Unit
                    // The check is a case-insensitive prefix match on the result code. For
                    // example, "0" or "00" gives true, "1" gives false, and a missing esito or
                    // code gives false, because null == true is false.
                    if (esito?.esito?.startsWith("0", true) == true) {
                        payload3.invoke(true)
                        return
                    } else {
                        payload3.invoke(false)
                        return
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground. It sets isLoading on the matching view model
     * and replaces responseHandler with a new handler of the kind that doInBackground casts to.
     */
    override fun onPreExecute() {
        when (this.taskType) {
            0 -> {
                super.onPreExecute()
                val viewModel = this.mObject as DettaglioRichiestaViewModel
                Log.d(viewModel.tag, "onPreExecute")
                viewModel.setState(
                    viewModel.getState().copy(isLoading = true)
                )
                // Installs a new SoapResponseHandler, so no result from an earlier run can be read
                // in onPostExecute.
                this.responseHandler = SoapResponseHandler(1)
                return
            }
            1 -> {
                super.onPreExecute()
                val viewModel2 = this.mObject as WebCrmViewModel
                Log.d(viewModel2.tag, "onPreExecute")
                viewModel2.setState(viewModel2.getState().copy(isLoading = true))
                this.responseHandler = SoapResponseHandler(1)
                return
            }
            else -> {
                super.onPreExecute()
                val viewModel3 = this.mObject as NuovaRichiestaRiepilogoViewModel
                Log.d(viewModel3.tag, "onPreExecute")
                viewModel3.setState(viewModel3.getState().copy(isLoading = true))
                // Code 2 needs a ResponseHandler, because both sendRequest and the code 2 branch
                // of onPostExecute cast to that type.
                this.responseHandler = ResponseHandler(1)
                return
            }
        }
    }
}
