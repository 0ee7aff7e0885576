/*
 * Sends a reply, with contact data and attachment ids, as a form POST off the main thread. It
 * serves one of two view model kinds and then writes the outcome into that view model's state. The
 * constructor chosen fixes `mode` and the first response handler. onPreExecute sets loading and
 * replaces the handler. doInBackground builds the pipe-separated parameter string, posts it and
 * parses the XML reply into that handler, recording failures in flags. onPostExecute maps those
 * flags and the parsed outcome to an error or success state. On success it also runs the callback
 * and starts a reload task.
 */
package app.core

import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.IOException
import kotlinx.coroutines.flow.update
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

class SendResponseTask : AsyncTask<Any?, Any?, Any?> {

    private val mode: Int // 0 = ComunicazioneEntrata, 1 = DettaglioRichiesta
    private val rowId: String
    private val cellulare: String
    private val email: String
    private val testoRisposta: String
    private val listaAllegati: List<AllegatoRichiesta>
    private val onEsitoOk: () -> Unit
    /**
     * Replaced with a new ResponseHandler in onPreExecute, so each run parses into a fresh one; it
     * must stay a ResponseHandler, because doInBackground and onPostExecute cast it.
     */
    private var responseHandler: DefaultHandler
    private val owner: ViewModel // ComunicazioneEntrataViewModel or DettaglioRichiestaViewModel
    /**
     * These three flags are set only in doInBackground and read in onPostExecute in the order
     * hasError, sessionExpired, hasSaxError. A SAX failure whose fallback parse also fails
     * therefore reports as a generic error.
     */
    private var hasError = false
    private var hasSaxError = false
    private var sessionExpired = false
    /**
     * Keeps the raw reply so the SAX fallback can parse it again; it is set to "" on IO or other
     * failures.
     */
    private var responseBody: String? = null
    /**
     * Filled from the reply only when the main parse throws SAXException and the fallback parse
     * succeeds; its descrizione then becomes the shown error.
     */
    private var segnalazione: Segnalazione = Segnalazione()

    /**
     * This constructor selects mode 1, with a handler built from 3.
     */
    constructor(
        viewModel: DettaglioRichiestaViewModel,
        rowId: String,
        cellulare: String,
        email: String,
        testoRisposta: String,
        listaAllegati: List<AllegatoRichiesta>,
        onEsitoOk: () -> Unit
    ) {
        this.mode = 1
        this.owner = viewModel
        this.rowId = rowId
        this.cellulare = cellulare
        this.email = email
        this.testoRisposta = testoRisposta
        this.listaAllegati = listaAllegati
        this.onEsitoOk = onEsitoOk
        this.responseHandler = ResponseHandler(3)
    }

    /**
     * This constructor selects mode 0, with a handler built from 2.
     */
    constructor(
        viewModel: ComunicazioneEntrataViewModel,
        rowId: String,
        cellulare: String,
        email: String,
        testoRisposta: String,
        listaAllegati: List<AllegatoRichiesta>,
        onEsitoOk: () -> Unit
    ) {
        this.mode = 0
        this.owner = viewModel
        this.rowId = rowId
        this.cellulare = cellulare
        this.email = email
        this.testoRisposta = testoRisposta
        this.listaAllegati = listaAllegati
        this.onEsitoOk = onEsitoOk
        this.responseHandler = ResponseHandler(2)
    }

    /**
     * Both modes build the same parameter string and differ only in the view model fields used for
     * service, method, URL and session data, and in the job launched afterwards.
     */
    override fun doInBackground(vararg params: Any?): Any? {
        when (mode) {
            0 -> {
                val listaAllegatiADCom = listaAllegati
                val comViewModel = owner as ComunicazioneEntrataViewModel
                Log.d(comViewModel.logTag, "doInBackground")
                try {
                    // A task cancelled before it starts sends nothing and leaves every flag false.
                    if (!isCancelled) {
                        val parameters = HashMap<String, String>()
                        parameters["Servizio"] = comViewModel.serviceName
                        parameters["Metodo"] = "sendResponse_BO"
                        val paramsBuilder = StringBuilder()
                        // Entries are "key;value" joined by '|'. For example, two attachments with
                        // ids 7 and 9 give
                        // "numRequest;1|rowId_1;R|cellulare_1;C|email_1;E|testo_1;T|numAllegati;2|attachmentId_1;7|attachmentId_2;9".
                        paramsBuilder.append("numRequest;1|")
                        paramsBuilder.append("rowId_1;" + rowId + "|")
                        paramsBuilder.append("cellulare_1;" + cellulare + "|")
                        paramsBuilder.append("email_1;" + email + "|")
                        // Pipes in the reply text become spaces, so the text cannot split into
                        // extra entries of the separator format.
                        paramsBuilder.append("testo_1;" + testoRisposta.replace('|', ' ') + "|")
                        // There is no trailing pipe here; each attachment adds its own leading
                        // separator, numbered from 1, and an empty list ends the string at
                        // "numAllegati;0".
                        paramsBuilder.append("numAllegati;" + listaAllegatiADCom.size)
                        var i = 0
                        for (obj in listaAllegatiADCom) {
                            i++
                            paramsBuilder.append("|attachmentId_$i;${(obj as AllegatoRichiesta).id}")
                        }
                        parameters["Parametri"] = paramsBuilder.toString()
                        responseBody = InpsHttpClient.postForm(comViewModel.sgwUrl, parameters, comViewModel.identifier, "4.1.3", "")
                        // If the task is cancelled during the post, the reply is not parsed;
                        // AsyncTask then calls onCancelled instead of onPostExecute.
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(responseBody!!, responseHandler as ResponseHandler)
                        }
                        // This launch is reached only when neither the post nor the parse threw.
                        comViewModel.viewModelScope.launch { SendResponseCoroutine()() }
                    }
                } catch (e: IOException) {
                    responseBody = ""
                    hasError = true
                    Log.e(comViewModel.logTag, "IOException", e)
                } catch (e: SAXException) {
                    // The same body is parsed again as a Segnalazione. If that second parse fails
                    // as well, hasError is set too, and it takes priority in onPostExecute.
                    hasSaxError = true
                    try {
                        val segnalazioneHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseBody!!, segnalazioneHandler)
                        segnalazione = segnalazioneHandler.segnalazione
                    } catch (parseException: Exception) {
                        hasError = true
                        Log.e(comViewModel.logTag, "Exception1", parseException)
                    }
                    Log.e(comViewModel.logTag, "SAXException", e)
                } catch (e: SessionExpiredException) {
                    // A session expiry sets only its own flag and leaves responseBody as it was.
                    sessionExpired = true
                    Log.e(comViewModel.logTag, "SessioneUtenteTerminataException")
                } catch (e: Exception) {
                    responseBody = ""
                    hasError = true
                    Log.e(comViewModel.logTag, "Exception", e)
                }
            }

            else -> {
                // Mode 1 mirrors mode 0, but takes the method name from the view model, sends
                // cookies and launches a different job.
                val listaAllegatiADRich = listaAllegati
                val richViewModel = owner as DettaglioRichiestaViewModel
                Log.d(richViewModel.tag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val parameters = HashMap<String, String>()
                        parameters["Servizio"] = richViewModel.servizio
                        parameters["Metodo"] = richViewModel.metodoSendResponse
                        val paramsBuilder = StringBuilder()
                        paramsBuilder.append("numRequest;1|")
                        paramsBuilder.append("rowId_1;" + rowId + "|")
                        paramsBuilder.append("cellulare_1;" + cellulare + "|")
                        paramsBuilder.append("email_1;" + email + "|")
                        paramsBuilder.append("testo_1;" + testoRisposta.replace('|', ' ') + "|")
                        paramsBuilder.append("numAllegati;" + listaAllegatiADRich.size)
                        var i = 0
                        for (obj in listaAllegatiADRich) {
                            i++
                            paramsBuilder.append("|attachmentId_$i;${(obj as AllegatoRichiesta).id}")
                        }
                        parameters["Parametri"] = paramsBuilder.toString()
                        responseBody = InpsHttpClient.postForm(richViewModel.urlSgw, parameters, richViewModel.cookies, "4.1.3", "")
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(responseBody!!, responseHandler as ResponseHandler)
                        }
                        richViewModel.viewModelScope.launch { WebCrmResponseJob().run { invoke() } }
                    }
                } catch (e: IOException) {
                    responseBody = ""
                    hasError = true
                    Log.e(richViewModel.tag, "IOException", e)
                } catch (e: SAXException) {
                    hasSaxError = true
                    try {
                        val segnalazioneHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseBody!!, segnalazioneHandler)
                        segnalazione = segnalazioneHandler.segnalazione
                    } catch (parseException: Exception) {
                        hasError = true
                        Log.e(richViewModel.tag, "Exception1", parseException)
                    }
                    Log.e(richViewModel.tag, "SAXException", e)
                } catch (e: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(richViewModel.tag, "SessioneUtenteTerminataException")
                } catch (e: Exception) {
                    responseBody = ""
                    hasError = true
                    Log.e(richViewModel.tag, "Exception", e)
                }
            }
        }
        // Always returns Unit, which onPostExecute casts its result to.
        return Unit
    }

    /**
     * Only logs. No state is updated here, so the loading flag set in onPreExecute is left as it
     * was.
     */
    override fun onCancelled() {
        when (mode) {
            0 -> {
                super.onCancelled()
                Log.d((owner as ComunicazioneEntrataViewModel).logTag, "onCancelled")
            }

            else -> {
                super.onCancelled()
                Log.d((owner as DettaglioRichiestaViewModel).tag, "onCancelled")
            }
        }
    }

    /**
     * Runs on the main thread after doInBackground. It turns the flags into exactly one state
     * update, choosing the first match in the order below.
     */
    override fun onPostExecute(result: Any?) {
        when (mode) {
            0 -> {
                // The cast holds because doInBackground returns Unit on every path.
                super.onPostExecute(result as Unit)
                val comViewModel = owner as ComunicazioneEntrataViewModel
                Log.d(comViewModel.logTag, "onPostExecute")
                when {
                    hasError -> {
                        comViewModel.stateFlow.update { state ->
                            (state as DettaglioComunicazioneEntrataState).copy(
                                isLoading = false,
                                error = comViewModel.appContext.getString(R.string.msg_errore_generico),
                                isSegnalazione = false,
                                isErroreGenerico = true
                            )
                        }
                    }

                    // An expired session only clears loading and isSegnalazione; it sets no error
                    // text and leaves the previous error value in place.
                    sessionExpired -> {
                        comViewModel.stateFlow.update { state ->
                            (state as DettaglioComunicazioneEntrataState).copy(isLoading = false, isSegnalazione = false)
                        }
                    }

                    // Shows the description parsed from the fallback Segnalazione. If that parse
                    // never ran, segnalazione is the default-constructed instance.
                    hasSaxError -> {
                        comViewModel.stateFlow.update { state ->
                            (state as DettaglioComunicazioneEntrataState).copy(isLoading = false, error = segnalazione.descrizione, isSegnalazione = true)
                        }
                    }

                    else -> {
                        // With no flags set, the parsed esito decides the outcome: code "0" is
                        // success, any other code shows descrizioneEsito or the generic message,
                        // and a missing esito shows the generic message.
                        val esito = (responseHandler as ResponseHandler).esito
                        if (esito != null) {
                            if (esito.esito == "0") {
                                comViewModel.stateFlow.update { state ->
                                    (state as DettaglioComunicazioneEntrataState).copy(isLoading = false, error = null, isSegnalazione = false)
                                }
                                // The callback runs only on success, after the state update and
                                // before the reload task starts.
                                onEsitoOk.invoke()
                                ScreenLoadTask(comViewModel, 11).execute(*emptyArray<Unit>())
                            } else {
                                comViewModel.stateFlow.update { state ->
                                    (state as DettaglioComunicazioneEntrataState).copy(
                                        isLoading = false,
                                        error = esito.descrizioneEsito ?: comViewModel.appContext.getString(R.string.msg_errore_generico),
                                        isSegnalazione = false,
                                        isErroreGenerico = true
                                    )
                                }
                            }
                        } else {
                            comViewModel.stateFlow.update { state ->
                                (state as DettaglioComunicazioneEntrataState).copy(
                                    isLoading = false,
                                    error = comViewModel.appContext.getString(R.string.msg_errore_generico),
                                    isSegnalazione = false,
                                    isErroreGenerico = true
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Mode 1 takes the same decisions as mode 0, but it reads the context through a
                // non-null assertion and writes through the view model's setState.
                super.onPostExecute(result as Unit)
                val richViewModel = owner as DettaglioRichiestaViewModel
                Log.d(richViewModel.tag, "onPostExecute")
                when {
                    hasError -> {
                        // Mode 1 reads getState() and passes the modified copy through the
                        // view model's own setState.
                        richViewModel.setState(
                            richViewModel.getState().copy(
                                isLoading = false,
                                error = richViewModel.context!!.getString(R.string.msg_errore_generico),
                                isSegnalazione = false,
                                isErroreGenerico = true
                            )
                        )
                    }

                    sessionExpired -> {
                        richViewModel.setState(richViewModel.getState().copy(isLoading = false, isSegnalazione = false))
                    }

                    hasSaxError -> {
                        richViewModel.setState(
                            richViewModel.getState().copy(isLoading = false, error = segnalazione.descrizione, isSegnalazione = true)
                        )
                    }

                    else -> {
                        val esito = (responseHandler as ResponseHandler).esito
                        if (esito != null) {
                            if (esito.esito == "0") {
                                richViewModel.setState(
                                    richViewModel.getState().copy(isLoading = false, error = null, isSegnalazione = false)
                                )
                                // The callback runs only on success, before the reload.
                                onEsitoOk.invoke()
                                // On success the request is reloaded using the view model's
                                // accessoConCredenziali.
                                ServiceCallTask(richViewModel, richViewModel.accessoConCredenziali).execute(*emptyArray<Unit>())
                            } else {
                                richViewModel.setState(
                                    richViewModel.getState().copy(
                                        isLoading = false,
                                        error = esito.descrizioneEsito ?: richViewModel.context!!.getString(R.string.msg_errore_generico),
                                        isSegnalazione = false,
                                        isErroreGenerico = true
                                    )
                                )
                            }
                        } else {
                            richViewModel.setState(
                                richViewModel.getState().copy(
                                    isLoading = false,
                                    error = richViewModel.context!!.getString(R.string.msg_errore_generico),
                                    isSegnalazione = false,
                                    isErroreGenerico = true
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground: it marks the state as loading and recreates
     * the handler with the same argument its mode's constructor used.
     */
    override fun onPreExecute() {
        when (mode) {
            0 -> {
                super.onPreExecute()
                val comViewModel = owner as ComunicazioneEntrataViewModel
                Log.d(comViewModel.logTag, "onPreExecute")
                comViewModel.stateFlow.update { state ->
                    (state as DettaglioComunicazioneEntrataState).copy(isLoading = true)
                }
                responseHandler = ResponseHandler(2)
            }

            else -> {
                super.onPreExecute()
                val richViewModel = owner as DettaglioRichiestaViewModel
                Log.d(richViewModel.tag, "onPreExecute")
                richViewModel.setState(richViewModel.getState().copy(isLoading = true))
                responseHandler = ResponseHandler(3)
            }
        }
    }
}
