/*
 * Runs one of seven background HTTP jobs on a platform AsyncTask, picked by taskType, which each
 * of the seven constructors fixes together with the owner screen or view model. onPreExecute marks
 * loading or shows a progress dialog and, where needed, installs a fresh XML handler.
 * doInBackground posts a form through InpsHttpClient and parses the reply into that handler.
 * onPostExecute turns the outcome into dialogs, state-flow updates, a callback or log lines. The
 * untyped fields payload, callback, data and response mean different things per task type, so
 * every branch casts them to what its own constructor and onPreExecute stored. Errors are reduced
 * to three flags read in a fixed order, and a SAXException triggers a second parse of the same
 * reply with SegnalazioneHandler to extract a server message.
 */
package app.core

import timber.log.Timber

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.inps.mobile.app.home.viewmodel.ContattaciViewModel
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel
import it.inps.sirio.ui.dialog.SirioDialogType
import kotlinx.coroutines.flow.update
import zm.ProgressDialogHelper.ProgressDialogFactory
import it.inps.mobile.app.home.model.InpsTiConsiglia
import it.inps.mobile.app.home.viewmodel.AreaPersonaleState
import it.inps.mobile.app.home.viewmodel.ContattaciState
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.PuntoIncontroAgenda
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState
import it.inps.mobile.app.servizi.sportellotelematico.model.SirioDialogModel
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import it.inps.mobile.app.servizi.webcrm.model.inpsrisponde.InformativaPrivacyVO
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaDatiAnagraficiState
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Properties
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.launch
import org.xml.sax.SAXException

/**
 * AsyncTask with no params, progress or result. Every input and output travels through the mutable
 * fields below, and the platform allows only one execute per instance, so the fields always
 * describe a single run.
 */
class ServiceCallTask2 : AsyncTask<Unit, Unit, Unit> {
    /**
     * Selects the branch in every lifecycle method: 0 ServiceListViewModel, 1 WebMeetingViewModel,
     * 2 NuovoAppuntamentoFragment, 3 ContattaciViewModel, 4 ListaNotificheInpsFragment, 5
     * DatiAnagraficiViewModel, and any other value ScambioDocumentiViewModel. Only the
     * constructors assign it.
     */
    val taskType: Int
    /**
     * Every branch casts owner to the type its constructor accepted, so an owner that does not
     * match taskType throws ClassCastException at the first cast.
     */
    val owner: Any
    /**
     * Per type it holds: the caught exception for 0, the UploadFileXmlHandler for 1 and 6, the
     * matricole list for 2, the request kind string for 3, the AttivazioneWebMeetingXmlHandler for
     * 4, and the DatiUtenteLoadAction for 5.
     */
    var payload: Any? = null
    /**
     * Holds the server message extracted after a SAXException. The property has no initializer, so
     * every constructor must assign an empty Segnalazione, and the error branches of onPostExecute
     * read its descrizione.
     */
    var segnalazione: Segnalazione
    /**
     * Per type it holds: the Context for 0, 1 and 6, the AttivazioneWebMeetingXmlHandler for 2,
     * the MultiTagSaxHandler for 3, the raw reply string for 4 once the post has run, and the
     * result lambda for 5.
     */
    var callback: Any? = null
    /**
     * The generic failure flag, checked first by most onPostExecute branches. For types 1 and 6
     * the constructor stores the caller's flag here instead, and the upload sends it as flag;1 or
     * flag;0.
     */
    var failed: Boolean = false
    /**
     * Set when a SessionExpiredException is caught. In the two upload paths it is also set when a
     * SAXException is caught.
     */
    var sessionExpired: Boolean = false
    /**
     * In types 0, 2, 3, 4 and 5 this is set by a SAXException, and onPostExecute then shows
     * segnalazione. In the upload paths it is set by I/O and other errors, and a generic alert is
     * shown.
     */
    var hasSegnalazioneError: Boolean = false
    /**
     * Per type it holds: the endpoint URL for 0, the PNC notification id for 4, the cf argument
     * for 5, and the raw reply for 1, 2, 3 and 6.
     */
    var response: String? = null
    /**
     * Per type it holds: the reply body for 0 and 5, the attachment list for 1 and 6, the
     * PuntoIncontroAgenda handler for 2, the request kind for 3, and the IO notification id for 4.
     */
    var data: Any? = null

    /**
     * Runs on the AsyncTask worker thread. Each branch catches every exception itself and only
     * sets the flags and fields that onPostExecute later reads on the main thread.
     */
    public override fun doInBackground(vararg params: Unit) {
        when (taskType) {
            0 -> {
                // The type-0 constructor stored in response the gateway endpoint read from
                // endpoint.properties.
                val endpoint = this.response
                val viewModel = owner as ServiceListViewModel
                Log.d(viewModel.logTag, "doInBackground")

                try {
                    // A request is made only when data holds no body yet. The constructor never
                    // sets data, so a fresh task always posts, while a body placed in data
                    // beforehand is used as it stands.
                    val responseBody = this.data as String?
                    val context = this.callback as Context
                    if (responseBody == null || responseBody == "") {
                        val body = HashMap<String, Any?>()
                        val servizio =
                            readProperty(context, "endpoint.properties", "sgw_inpsconsiglia") ?: ""
                        // A missing file, a missing key or an empty value all end up as "", which
                        // falls back to the fixed name. For example, readProperty returning null
                        // gives Servizio InpsConsiglia; the same holds for Metodo and
                        // GetInpsConsiglia.
                        body["Servizio"] = if (servizio.isEmpty()) "InpsConsiglia" else servizio
                        val metodo = readProperty(
                            context, "endpoint.properties", "sgw_inpsconsiglia_getinpsconsiglia"
                        ) ?: ""
                        body["Metodo"] =
                            if (metodo.isEmpty()) "GetInpsConsiglia" else metodo
                        // The reply body overwrites data, and onPostExecute later parses it as
                        // InpsTiConsiglia JSON. The cookie, app version and errorMessage arguments
                        // come from the view model.
                        this.data = InpsHttpClient.postForm(
                            endpoint,
                            body,
                            viewModel.cookie,
                            viewModel.appVersion,
                            viewModel.errorMessage
                        )
                    }
                    Log.i("Response Body", "responseBody -> " + this.data)
                    // The ping is reached only after the post has returned, since any exception
                    // above jumps straight to the catch blocks.
                    InpsHttpClient.pingEndpoint(context, "piwik_classificazioneutenti_richiesta_semantica")
                } catch (e: IOException) {
                    // Clearing data and storing the exception in payload makes the summary log
                    // below fire. failed makes onPostExecute show msg_errore_generico.
                    this.data = ""
                    this.failed = true
                    this.payload = e
                    Log.e(
                        ServiceCallTask2::class.java.simpleName,
                        "IOException",
                        e
                    )
                } catch (e: SAXException) {
                    // A SAXException is taken as an error document from the server. The same body
                    // is parsed again with SegnalazioneHandler to obtain the description
                    // onPostExecute shows, and if that second parse fails too, failed takes
                    // precedence there.
                    this.hasSegnalazioneError = true
                    try {
                        val segnalazioneHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.data as String?, segnalazioneHandler)
                        this.segnalazione = segnalazioneHandler.segnalazione
                    } catch (e2: Exception) {
                        this.failed = true
                        Log.e(
                            ServiceCallTask2::class.java.simpleName,
                            "Exception",
                            e2
                        )
                        // payload stays null on this path, so this is the only Timber line written
                        // for the failed re-parse.
                        val componentName = (viewModel.logTag + "/GetInpsConsigliaTask Exception")
                        Timber.e(LogEntry.build(componentName, null, null, e2.toString()))
                    }
                } catch (e: ParserConfigurationException) {
                    this.failed = true
                    this.payload = e
                    Log.e(
                        ServiceCallTask2::class.java.simpleName,
                        "ParserConfigurationException",
                        e
                    )
                } catch (tf: SessionExpiredException) {
                    // Session expiry is kept apart from failed so that onPostExecute can show
                    // sessione_utente_terminata instead of the generic error.
                    this.data = ""
                    this.sessionExpired = true
                    this.payload = tf
                    Log.e(viewModel.logTag, "SessioneUtenteTerminataException", tf)
                } catch (e: Exception) {
                    this.data = ""
                    this.failed = true
                    this.payload = e
                    Log.e(
                        ServiceCallTask2::class.java.simpleName,
                        "Exception",
                        e
                    )
                }

                // Only the IO, parser-configuration, session and generic catches put an exception
                // in payload, so this line is skipped on success and on the SAX path. It is
                // written as screen;<tag>/GetInpsConsigliaTask
                // Exception|endpoint;<url>|response;<body>|exception;<text>.
                if (this.payload as Exception? != null) {
                    val componentName = (viewModel.logTag + "/GetInpsConsigliaTask Exception")
                    val responseBody = this.data as String?
                    val responseBodyText = responseBody ?: ""
                    val exceptionMessage = (this.payload as Exception?).toString()
                    Timber.e(
                        "screen;" + componentName + "|endpoint;" + endpoint + "|response;" +
                                responseBodyText + "|exception;" + exceptionMessage
                    )
                }
            }

            // Types 1 to 5 run in the private methods further down, while the else branch inlines
            // the ScambioDocumentiViewModel upload.
            1 -> uploadAllegato(params)

            2 -> loadSedeInps(params)

            3 -> loadPrivacyData(params)

            4 -> updateStatoNotifiche(params)

            5 -> loadUserData(params)

            else -> {
                // Same upload as uploadAllegato, but keyed by idAppuntamento and
                // viewModel.servizioEndpoint instead of idPrenotazione and viewModel.servizioWebMeetingEndpoint.
                val viewModel = owner as ScambioDocumentiViewModel
                val tag = viewModel.tag
                // Unlike uploadAllegato, this upload posts to endpointGateway and passes userKey
                // where the other passes the cookie.
                val endpoint = viewModel.endpointGateway
                Log.d(tag, "doInBackground")
                try {
                    // If cancel came before this point, nothing is sent. AsyncTask then calls
                    // onCancelled instead of onPostExecute.
                    if (!isCancelled) {

                        val parameters = HashMap<String, Any?>()
                        val str2 = StringBuilder()
                        // Each item must be a Pair of encoded content and file name. Numbering
                        // starts at 1 and every chunk begins with |, so the chunks can follow the
                        // appointment id directly. Any other item type throws ClassCastException,
                        // which lands in the generic catch.
                        for ((idx, item) in (this.data as List<*>).withIndex()) {
                            val i = idx + 1
                            val attachment = item as Pair<*, *>
                            val base64Allegato = attachment.first
                            val fileName = attachment.second
                            str2.append(
                                StringBuilder()
                                    .append("|base64Allegato_")
                                    .append(i)
                                    .append(";")
                                    .append(base64Allegato)
                                    .append("|nomeAllegato_")
                                    .append(i)
                                    .append(";")
                                    .append(fileName)
                                    .toString()
                            )
                        }
                        val str3 = viewModel.appointmentId
                        // failed still carries the caller's flag from the constructor at this
                        // point.
                        val str4: String = if (this.failed) "1" else "0"
                        // With idAppuntamento 42, one attachment a.pdf and flag false, this gives
                        // nAllegati;1|idAppuntamento;42|base64Allegato_1;<data>|nomeAllegato_1;a.pdf|flag;0.
                        // nAllegati is the list size.
                        parameters["Parametri"] =
                            "nAllegati;${(this.data as List<*>).size}|idAppuntamento;$str3$str2|flag;$str4"
                        parameters["Servizio"] = viewModel.webMeetingService
                        parameters["Metodo"] = viewModel.uploadFileEndpoint

                        // Logs the whole request, including the encoded attachment content, before
                        // it is sent.
                        Timber.i(
                            LogEntry.build(
                                tag +
                                        "/UploadAllegatoTask" +
                                        " Servizio: " + parameters["Servizio"] +
                                        " Metodo: " + parameters["Metodo"] +
                                        " Parametri: " + parameters["Parametri"],
                                endpoint,
                                null,
                                null
                            )
                        )
                        // The reply is kept in response so that the SAX catch can read it again
                        // with SegnalazioneHandler.
                        response = InpsHttpClient.postForm(
                            endpoint,
                            parameters,
                            viewModel.userKey,
                            viewModel.appVersion,
                            ""
                        )
                        // A cancel during the post skips parsing, leaving the handler as
                        // onPreExecute created it.
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(response, this.payload as UploadFileXmlHandler)
                            viewModel.viewModelScope.launch {
                            }
                        }
                    }
                } catch (e6: IOException) {
                    // I/O errors and unexpected errors raise hasSegnalazioneError. onPostExecute
                    // checks that flag first and answers with the generic sportelli sede alert
                    // rather than a server message.
                    response = ""
                    hasSegnalazioneError = true
                    Log.e(tag, "IOException", e6)
                    val screen = (tag + "/UploadAllegatoTask")
                    val sourceResp = response ?: ""
                    val sourceError = e6.message ?: ""
                    Timber.e(
                        "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                                "|exception;" + sourceError
                    )
                } catch (e7: SAXException) {
                    // Here a SAXException raises sessionExpired, so onPostExecute shows
                    // segnalazione.descrizione. If the re-parse fails as well,
                    // hasSegnalazioneError is also set, and because it is checked first, the
                    // generic alert is shown instead.
                    this.sessionExpired = true
                    try {
                        val segnalazioneHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(this.response, segnalazioneHandler)
                        this.segnalazione = segnalazioneHandler.segnalazione
                        val screen = tag + "/UploadAllegatoTask"
                        val sourceResp = response ?: ""
                        Timber.e(
                            "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                                    "|exception;" + this.segnalazione.descrizione
                        )
                    } catch (e4: Exception) {
                        this.hasSegnalazioneError = true
                        Log.e(tag, "Exception", e4)
                        val screen = (tag + "/UploadAllegatoTask")
                        val sourceResp = response ?: ""
                        val sourceError = e4.message ?: ""
                        Timber.e(
                            "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                                    "|exception;" + sourceError
                        )
                    }
                    // The SAXException itself is logged whether or not the re-parse succeeded.
                    Log.e(tag, "SAXException", e7)
                    val screen = (tag + "/UploadAllegatoTask")
                    val sourceResp = response ?: ""
                    val sourceError = e7.message ?: ""
                    Timber.e(
                        "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                                "|exception;" + sourceError
                    )
                } catch (e5: Exception) {
                    // A ClassCastException from a malformed attachment list also arrives here.
                    response = ""
                    hasSegnalazioneError = true
                    Log.e(tag, "Exception", e5)
                    val screen = (tag + "/UploadAllegatoTask")
                    val sourceResp = response ?: ""
                    val sourceError = e5.message ?: ""
                    Timber.e(
                        "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                                "|exception;" + sourceError
                    )
                }
            }
        }
    }

    /**
     * AsyncTask calls this on the main thread instead of onPostExecute after a cancel. It only
     * logs and resets no loading flag or dialog. Type 3 has no branch, so cancelling that task
     * logs nothing.
     */
    public override fun onCancelled() {
        super.onCancelled()
        when (taskType) {
            0 -> Log.d(
                (owner as ServiceListViewModel).logTag,
                "onCancelled"
            )

            1 -> Log.d(
                (owner as WebMeetingViewModel).tag,
                "onCancelled"
            )

            2 -> Log.d(
                (owner as NuovoAppuntamentoFragment).tag,
                "onCancelled"
            )

            4 -> Log.d(
                (owner as ListaNotificheInpsFragment).logTag,
                "onCancelled"
            )

            5 -> Log.d(
                (owner as DatiAnagraficiViewModel).tag,
                "onCancelled"
            )

            6 -> Log.d(
                (owner as ScambioDocumentiViewModel).tag,
                "onCancelled"
            )
        }
    }

    /**
     * Runs on the main thread before doInBackground. Besides marking loading, several branches
     * replace the handler the constructor stored, so doInBackground parses into the instance that
     * onPostExecute later reads.
     */
    public override fun onPreExecute() {
        super.onPreExecute()
        when (taskType) {
            0 -> {
                val viewModel = owner as ServiceListViewModel
                Log.d(viewModel.logTag, "onPreExecute")
                // The read-then-compareAndSet loop retries until no other writer changed the state
                // in between, so setting loading never drops a concurrent update.
                var value: AreaPersonaleState
                do {
                    value = viewModel._state.value
                } while (!viewModel._state.compareAndSet(value, value.copy(loading = true)))
            }

            1 -> {
                val viewModel = owner as WebMeetingViewModel
                Log.d(viewModel.tag, "onPreExecute")
                // beginLoading here is paired with endLoading at the start of the type-1 branch in
                // onPostExecute.
                WebMeetingViewModel.beginLoading(viewModel)
                // Replaces the constructor's handler. doInBackground fills this instance and
                // onPostExecute reads uploadFile from it.
                this.payload = UploadFileXmlHandler(0)
            }

            2 -> {
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.tag, "onPreExecute")
                val activity = fragment.activity
                // The dialog is registered under progressDialogFragmentForTask, the tag
                // onPostExecute looks up to remove it. With no attached activity, no dialog is
                // shown.
                if (activity != null) {
                    val sedeTask = fragment.taskCorrente
                    val message = fragment.getString(R.string.caricamento)
                    ProgressDialogFactory.newInstance(activity, sedeTask, message, false)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                // Receives the first reply. Its target holds the sede code that decides whether
                // the second request runs, and it later becomes fragment.ultimoCodice, while
                // targetTag becomes fragment.ultimaData.
                this.callback = AttivazioneWebMeetingXmlHandler(3)
                // Collects the PuntoIncontroAgenda items from the second reply.
                this.data = MultiTagSaxHandler(0)
            }

            3 -> {
                // payload holds the request kind, which the constructor sets to descrizione. Only
                // the exact strings privacy and descrizione change the state here; any other value
                // leaves it as it was.
                val requestType = this.payload as String?
                val equals = requestType == "privacy"
                val viewModel = owner as ContattaciViewModel

                if (equals) {
                    viewModel.setState(
                        viewModel.getState().copy(
                            loadingInformativa = true,
                            loadingDescrizioneServizio = false,
                            loading = true
                        )
                    )
                }
                if (requestType == "descrizione") {
                    viewModel.setState(
                        viewModel.getState().copy(
                            loadingInformativa = false,
                            loadingDescrizioneServizio = true,
                            loading = true
                        )
                    )
                }

                // Replaces the constructor's handler. loadPrivacyData parses into this instance,
                // and onPostExecute reads collection or current from it.
                this.callback = MultiTagSaxHandler(1)
            }

            4 -> {
                val fragment = owner as ListaNotificheInpsFragment
                Log.d(fragment.logTag, "onPreExecute")
                Log.d(fragment.logTag, "papole")
                val activity = fragment.activity
                if (activity != null) {
                    // Unlike type 2, this passes the task itself and true as the last factory
                    // argument.
                    val loadTask = this
                    val message = fragment.getString(R.string.caricamento)
                    ProgressDialogFactory.newInstance(activity, loadTask, message, true)
                        .show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                // A fresh handler for the status-update reply that updateStatoNotifiche parses.
                payload = AttivazioneWebMeetingXmlHandler(8)
            }

            5 -> {
                val viewModel = owner as DatiAnagraficiViewModel
                Log.d(viewModel.tag, "onPreExecute")
                var value: NuovaRichiestaDatiAnagraficiState
                // Uses the same retry pattern as type 0 to raise isLoading before the request.
                do {
                    value = viewModel.uiStateFlow.value
                } while (!viewModel.uiStateFlow.compareAndSet(value, value.copy(isLoading = true)))
                // A fresh action object. Parsing fills its datiUtente, and onPostExecute hands
                // that to the callback.
                payload = DatiUtenteLoadAction()
            }

            else -> {
                val viewModel = owner as ScambioDocumentiViewModel
                Log.d(viewModel.tag, "onPreExecute")
                // incrementLoading is balanced by decrementLoading at the start of the else branch
                // in onPostExecute.
                ScambioDocumentiViewModel.incrementLoading(viewModel)
                payload = UploadFileXmlHandler(1)
            }
        }
    }

    /**
     * Runs on the main thread after a doInBackground that was not cancelled. Each branch checks
     * the outcome flags in a fixed order before reading any parsed data, so the first matching
     * error wins.
     */
    public override fun onPostExecute(result: Unit) {
        super.onPostExecute(result)
        when (taskType) {
            0 -> {
                val viewModel = owner as ServiceListViewModel
                Log.d(viewModel.logTag, "onPostExecute")
                val context = this.callback as Context
                // The order is failed, sessionExpired, hasSegnalazioneError, a missing body, then
                // JSON. After a SAXException whose re-parse succeeded, only hasSegnalazioneError
                // is set, so the server description is shown.
                if (failed) {
                    viewModel.showMessage(context.getString(R.string.msg_errore_generico))
                } else if (sessionExpired) {
                    viewModel.showMessage(context.getString(R.string.sessione_utente_terminata))
                } else if (hasSegnalazioneError) {
                    viewModel.showMessage(this.segnalazione.descrizione)
                } else if (this.data as String? == null) {
                    viewModel.showMessage(context.getString(R.string.msg_errore_generico))
                } else {
                    try {
                        // Gson maps the body onto InpsTiConsiglia. An empty body gives null, the
                        // cast below then throws, and the catch turns that into the generic
                        // message.
                        val tiConsiglia = Gson().fromJson(this.data as String?, InpsTiConsiglia::class.java)
                        ServiceListViewModel.applyPriorities(viewModel, tiConsiglia as InpsTiConsiglia)
                    } catch (e: Exception) {
                        viewModel.showMessage(context.getString(R.string.msg_errore_generico))
                        val componentName = viewModel.logTag + "/GetInpsConsigliaTask Exception"
                        val responseBody = this.data as String?
                        val responseBodyText = responseBody ?: ""
                        val exceptionMessage = (this.payload as Exception?).toString()
                        val endpoint = this.response
                        Timber.e(
                            "screen;" + componentName + "|endpoint;" + endpoint + "|response;" +
                                    responseBodyText + "|exception;" + exceptionMessage
                        )
                    }
                }
            }

            1 -> {
                val viewModel = owner as WebMeetingViewModel
                Log.d(viewModel.tag, "onPostExecute")
                // endLoading runs before any outcome check, so the loading count drops whatever
                // the result.
                WebMeetingViewModel.endLoading(viewModel)
                val context = callback as Context
                // hasSegnalazioneError is checked before sessionExpired because the upload catch
                // blocks can set both, and the generic alert then wins.
                if (hasSegnalazioneError) {
                    var value: CaricaDocumentiWebMeetingState
                    var next: CaricaDocumentiWebMeetingState
                    // The strings are read inside the retry loop, and the new messaggio is
                    // installed with compareAndSet, so a concurrent change to uiStateFlow causes a
                    // rebuild instead of being overwritten. Both the confirm action and onDismiss
                    // set messaggio back to null through update.
                    do {
                        value = viewModel.uiStateFlow.value
                        val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        val string2 = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        val string3 = context.getString(R.string.ok)
                        next = value.copy(
                            messaggio = SirioDialogModel(
                                string, string2, SirioDialogType.ALERT, string3,
                                { viewModel.uiStateFlow.update { it.copy(messaggio = null) } },
                                onDismiss = { viewModel.uiStateFlow.update { it.copy(messaggio = null) } }
                            )
                        )
                    } while (!viewModel.uiStateFlow.compareAndSet(value, next))
                } else if (sessionExpired) {
                    var value: CaricaDocumentiWebMeetingState
                    var next: CaricaDocumentiWebMeetingState
                    do {
                        value = viewModel.uiStateFlow.value
                        val string4 = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        // descrizione comes from the SegnalazioneHandler re-parse. When that parse
                        // failed, hasSegnalazioneError took the earlier branch.
                        val string5 = segnalazione.descrizione
                        val ok = context.getString(R.string.ok)
                        next = value.copy(
                            messaggio = SirioDialogModel(
                                string4, string5, SirioDialogType.ALERT, ok,
                                { viewModel.uiStateFlow.update { it.copy(messaggio = null) } },
                                onDismiss = { viewModel.uiStateFlow.update { it.copy(messaggio = null) } }
                            )
                        )
                    } while (!viewModel.uiStateFlow.compareAndSet(value, next))
                } else {
                    // On success, the parsed upload result is stored on the view model first, and
                    // the dialog then reads it back through viewModel.uploadFile.
                    val uploadFile = (this.payload as UploadFileXmlHandler).uploadFile
                    viewModel.uploadFile = uploadFile
                    // A non-null descrizione in the reply is shown in an INFO dialog. Otherwise an
                    // ALERT shows downloadFile's descrizione, passed through getStringOrNd with
                    // null as the first argument.
                    if (uploadFile.descrizione != null) {
                        var value: CaricaDocumentiWebMeetingState
                        var next: CaricaDocumentiWebMeetingState
                        do {
                            value = viewModel.uiStateFlow.value
                            val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                            val message = getStringOrNd(null, viewModel.uploadFile?.descrizione)
                            val ok = context.getString(R.string.ok)
                            next = value.copy(
                                messaggio = SirioDialogModel(
                                    string, message, SirioDialogType.INFO, ok,
                                    { viewModel.uiStateFlow.update { it.copy(messaggio = null) } },
                                    onDismiss = { viewModel.uiStateFlow.update { it.copy(messaggio = null) } }
                                )
                            )
                        } while (!viewModel.uiStateFlow.compareAndSet(value, next))
                    } else {
                        var value: CaricaDocumentiWebMeetingState
                        var next: CaricaDocumentiWebMeetingState
                        do {
                            value = viewModel.uiStateFlow.value
                            val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                            val message = getStringOrNd(null, viewModel.downloadFile?.descrizione)
                            val ok = context.getString(R.string.ok)
                            next = value.copy(
                                messaggio = SirioDialogModel(
                                    string, message, SirioDialogType.ALERT, ok,
                                    { viewModel.uiStateFlow.update { it.copy(messaggio = null) } },
                                    onDismiss = { viewModel.uiStateFlow.update { it.copy(messaggio = null) } }
                                )
                            )
                        } while (!viewModel.uiStateFlow.compareAndSet(value, next))
                    }
                }
            }

            2 -> {
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.tag, "onPostExecute")
                val baseActivity = fragment.activity
                // With no attached activity, nothing is shown and the parsed results are never
                // copied to the fragment.
                if (baseActivity != null) {
                    val fragmentManager = baseActivity.supportFragmentManager
                    // Removes the progress dialog added in onPreExecute by its tag. The
                    // transaction is committed only when that dialog is found.
                    val transaction = fragmentManager.beginTransaction()
                    val findFragmentByTag = baseActivity.supportFragmentManager.findFragmentByTag(
                        "progressDialogFragmentForTask"
                    )
                    if (findFragmentByTag != null) {
                        transaction.remove(findFragmentByTag)
                        transaction.commit()
                    }
                    // failed is checked before hasSegnalazioneError, so a SAXException whose
                    // re-parse also failed shows the generic MessageDialogError text.
                    if (failed) {
                        val errorDialogListener = ErrorDialogListener(baseActivity, fragment, 18)
                        val string = baseActivity.getString(R.string.attenzione)
                        val string2 = baseActivity.getString(R.string.MessageDialogError)
                        val alertDialogBuilder = AlertDialog.Builder(baseActivity)
                        val alertParams = alertDialogBuilder
                        alertParams.setTitle(string)
                        alertParams.setMessage(string2)
                        alertParams.setCancelable(false)
                        alertDialogBuilder.setPositiveButton(android.R.string.ok, errorDialogListener)
                        alertDialogBuilder.create().show()
                    } else if (sessionExpired) {
                        // This dialog does not call setCancelable(false), unlike the other dialogs
                        // in this branch.
                        val activity = fragment.requireActivity()
                        AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(android.R.string.ok, AlertDismissListener(fragment, 10))
                            .show()
                    } else if (hasSegnalazioneError) {
                        // A null descrizione falls back to MessageDialogError.
                        val descrizione = segnalazione.descrizione
                        val errorDialogListener2 = ErrorDialogListener(baseActivity, fragment, 19)
                        val string5 = baseActivity.getString(R.string.attenzione)
                        val stringResourceOrDefault =
                            descrizione ?: baseActivity.getString(R.string.MessageDialogError)
                        val alertDialogBuilder3 = AlertDialog.Builder(baseActivity)
                        val alertParams = alertDialogBuilder3
                        alertParams.setTitle(string5)
                        alertParams.setMessage(stringResourceOrDefault)
                        alertParams.setCancelable(false)
                        alertDialogBuilder3.setPositiveButton(android.R.string.ok, errorDialogListener2)
                        alertDialogBuilder3.create().show()
                    } else {
                        // On success, the meeting points come from data's handler, and the last
                        // sede code and date come from callback's handler. A null collection
                        // becomes an empty list.
                        val multiTagSaxHandler = this.data as MultiTagSaxHandler?
                        val k = multiTagSaxHandler?.collection as ArrayList<PuntoIncontroAgenda>?
                        fragment.luoghi = k ?: ArrayList<PuntoIncontroAgenda>()
                        val attivazioneWebMeetingXmlHandler = this.callback as AttivazioneWebMeetingXmlHandler?
                        fragment.ultimoCodice = attivazioneWebMeetingXmlHandler?.target as String?
                        fragment.ultimaData = attivazioneWebMeetingXmlHandler?.targetTag as String?
                        if (k != null && k.size != 0) {
                            // Collects the distinct denominazione values in first-seen order, then
                            // inserts Selezione at index 0. For example, points named A, B, A give
                            // Selezione, A, B, and position 0 is selected.
                            val arrayList2 = ArrayList<String?>()
                            val iterator = fragment.luoghi.iterator()
                            while (iterator.hasNext()) {
                                val agenda = iterator.next() as PuntoIncontroAgenda
                                if (!arrayList2.contains(agenda.denominazione)) {
                                    arrayList2.add(agenda.denominazione)
                                }
                            }
                            arrayList2.add(0, "Selezione")
                            // context and binding are asserted non-null, so the fragment's view
                            // must still exist when the task finishes.
                            val context = fragment.context!!
                            fragment.adapterPuntiIncontro =
                                ArrayAdapter(context, R.layout.multiline_spinner_dropdown_item, arrayList2)
                            val binding = fragment.binding!!
                            (binding.spinPuntoIncontro as Spinner).adapter = fragment.adapterPuntiIncontro
                            (fragment.binding!!.spinPuntoIncontro as Spinner).setSelection(0)
                        } else {
                            val errTitle = fragment.getString(R.string.attenzione)
                            val errMsg = fragment.getString(R.string.msg_errore_generico)
                            val errorDialogListener3 = ErrorDialogListener(baseActivity, fragment, 20)
                            val stringResourceOrDefault2 = errTitle ?: baseActivity.getString(R.string.attenzione)
                            val stringResourceOrDefault3 = errMsg ?: baseActivity.getString(R.string.MessageDialogError)
                            val alertDialogBuilder4 = AlertDialog.Builder(baseActivity)
                            val alertParams = alertDialogBuilder4
                            alertParams.setTitle(stringResourceOrDefault2)
                            alertParams.setMessage(stringResourceOrDefault3)
                            alertParams.setCancelable(false)
                            alertDialogBuilder4.setPositiveButton(android.R.string.ok, errorDialogListener3)
                            val create = alertDialogBuilder4.create()
                            create.setCancelable(false)
                            create.show()
                        }
                    }
                }
            }

            3 -> {
                val viewModel = owner as ContattaciViewModel
                // Error branches clear all loading flags and set errorMessage. Success clears
                // all loading flags and errorMessage.
                if (failed) {
                    viewModel.setState(
                        viewModel.getState().copy(
                            loadingInformativa = false,
                            loadingDescrizioneServizio = false,
                            loading = false,
                            error = viewModel.context.getString(R.string.msg_errore_generico)
                        )
                    )
                } else if (sessionExpired) {
                    viewModel.setState(
                        viewModel.getState().copy(
                            loadingInformativa = false,
                            loadingDescrizioneServizio = false,
                            loading = false,
                            error = viewModel.context.getString(R.string.sessione_utente_terminata)
                        )
                    )
                } else if (hasSegnalazioneError) {
                    viewModel.setState(
                        viewModel.getState().copy(
                            loadingInformativa = false,
                            loadingDescrizioneServizio = false,
                            loading = false,
                            error = getStringOrNd(null, segnalazione.descrizione)
                        )
                    )
                } else if (this.data as String? == "descrizione" &&
                    (this.callback as MultiTagSaxHandler).current as DescrizioneServizio? == null
                ) {
                    // Reached when the request kind is descrizione but the handler's current holds
                    // no DescrizioneServizio.
                    Log.e("TAG", "ERRORE null")
                    viewModel.setState(
                        viewModel.getState().copy(
                            loadingInformativa = false,
                            loadingDescrizioneServizio = false,
                            loading = false,
                            error = viewModel.context.getString(R.string.msg_errore_generico)
                        )
                    )
                } else {
                    val state: ContattaciState
                    // data holds the request kind that loadPrivacyData copied from payload.
                    // privacy reads the handler's collection and any other kind reads its current,
                    // and a null in either case becomes an empty object.
                    if (this.data as String? == "privacy") {
                        val state1 = viewModel.getState()
                        val k = (this.callback as MultiTagSaxHandler).collection as InformativaPrivacyVO?
                        state = state1.copy(
                            loadingInformativa = false,
                            informativaPrivacy = k ?: InformativaPrivacyVO(),
                            loadingDescrizioneServizio = false,
                            loading = false,
                            error = null
                        )
                    } else {
                        val state1 = viewModel.getState()
                        val descrizioneServizio =
                            (this.callback as MultiTagSaxHandler).current as DescrizioneServizio?
                        state = state1.copy(
                            loadingDescrizioneServizio = false,
                            descrizioneServizio = descrizioneServizio ?: DescrizioneServizio(),
                            loading = false,
                            error = null
                        )
                    }
                    viewModel.setState(state)
                }
            }

            4 -> {
                val fragment = owner as ListaNotificheInpsFragment
                Log.d(fragment.logTag, "onPostExecute")
                val baseActivity2 = fragment.activity
                // Uses the same tag lookup and removal of the progress dialog as type 2.
                if (baseActivity2 != null) {
                    val fragmentManager2 = baseActivity2.supportFragmentManager
                    val transaction2 = fragmentManager2.beginTransaction()
                    val findFragmentByTag2 =
                        baseActivity2.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (findFragmentByTag2 != null) {
                        transaction2.remove(findFragmentByTag2)
                        transaction2.commit()
                    }
                    // The outcomes are only logged; on success nothing is shown beyond removing
                    // the progress dialog.
                    if (failed) {
                        Log.e(fragment.logTag, "errorService UpdateStatoNotifiche")
                    } else if (sessionExpired) {
                        Log.e(fragment.logTag, "errorSessioneTerminata UpdateStatoNotifiche")
                    } else if (hasSegnalazioneError) {
                        Log.e(fragment.logTag, "erroreSegnalazione")
                        Log.e(fragment.logTag, segnalazione.descrizione ?: "")
                    }
                }
            }

            5 -> {
                val viewModel = owner as DatiAnagraficiViewModel
                Log.d(viewModel.tag, "onPostExecute")
                val context3 = viewModel.context
                val mutableStateFlow = viewModel.uiStateFlow
                // Each branch updates uiStateFlow with the read-then-compareAndSet retry loop and
                // clears isLoading. The three error branches also clear datiUtente.
                if (failed) {
                    var value: NuovaRichiestaDatiAnagraficiState
                    var next: NuovaRichiestaDatiAnagraficiState
                    do {
                        value = mutableStateFlow.value
                        next = value.copy(
                            isLoading = false,
                            datiUtente = null,
                            error = context3.getString(R.string.msg_errore_generico),
                            isErroreGenerico = true,
                            isSegnalazione = false
                        )
                    } while (!mutableStateFlow.compareAndSet(value, next))
                } else if (sessionExpired) {
                    // Session expiry raises both isErroreGenerico and isSessioneUtenteTerminata.
                    var value: NuovaRichiestaDatiAnagraficiState
                    var next: NuovaRichiestaDatiAnagraficiState
                    do {
                        value = mutableStateFlow.value
                        next = value.copy(
                            isLoading = false,
                            datiUtente = null,
                            error = context3.getString(R.string.sessione_utente_terminata),
                            isErroreGenerico = true,
                            isSegnalazione = false,
                            isSessioneUtenteTerminata = true
                        )
                    } while (!mutableStateFlow.compareAndSet(value, next))
                } else if (hasSegnalazioneError) {
                    // isErroreGenerico is left unchanged here; only isSegnalazione is raised, with
                    // the server's description as error.
                    var value: NuovaRichiestaDatiAnagraficiState
                    var next: NuovaRichiestaDatiAnagraficiState
                    do {
                        value = mutableStateFlow.value
                        next = value.copy(
                            isLoading = false,
                            datiUtente = null,
                            error = segnalazione.descrizione,
                            isSegnalazione = true
                        )
                    } while (!mutableStateFlow.compareAndSet(value, next))
                } else {
                    // Success needs parsing to have filled datiUtente. The state only clears
                    // loading and errors, and the user data itself goes to the onResult lambda
                    // kept in callback.
                    val datiDettaglio = (payload as DatiUtenteLoadAction).datiUtente
                    if (datiDettaglio != null) {
                        var value: NuovaRichiestaDatiAnagraficiState
                        var next: NuovaRichiestaDatiAnagraficiState
                        do {
                            value = mutableStateFlow.value
                            next = value.copy(
                                isLoading = false,
                                error = null,
                                isSegnalazione = false
                            )
                        } while (!mutableStateFlow.compareAndSet(value, next))
                        (callback as (DatiUtente) -> Unit).invoke(datiDettaglio)
                    } else {
                        // A reply that parsed without error but carried no datiUtente is shown as
                        // the generic error.
                        var value: NuovaRichiestaDatiAnagraficiState
                        var next: NuovaRichiestaDatiAnagraficiState
                        do {
                            value = mutableStateFlow.value
                            next = value.copy(
                                isLoading = false,
                                error = context3.getString(R.string.msg_errore_generico),
                                isErroreGenerico = true,
                                isSegnalazione = false
                            )
                        } while (!mutableStateFlow.compareAndSet(value, next))
                    }
                }
            }

            else -> {
                val viewModel = owner as ScambioDocumentiViewModel
                Log.d(viewModel.tag, "onPostExecute")
                // decrementLoading balances incrementLoading from onPreExecute and runs before any
                // outcome check.
                ScambioDocumentiViewModel.decrementLoading(viewModel)
                val context = callback as Context
                // Uses the same flag order as type 1: hasSegnalazioneError, then sessionExpired,
                // then the parsed upload result.
                if (hasSegnalazioneError) {
                    var value: ScambioDocumentiState
                    var next: ScambioDocumentiState
                    do {
                        value = viewModel.state.value
                        val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        val string2 = context.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                        val string3 = context.getString(R.string.ok)
                        next = value.copy(
                            messaggio = SirioDialogModel(
                                string, string2, SirioDialogType.ALERT, string3,
                                { viewModel.state.update { it.copy(messaggio = null) } },
                                onDismiss = { viewModel.state.update { it.copy(messaggio = null) } }
                            )
                        )
                    } while (!viewModel.state.compareAndSet(value, next))
                } else if (sessionExpired) {
                    var value: ScambioDocumentiState
                    var next: ScambioDocumentiState
                    do {
                        value = viewModel.state.value
                        val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        val descrizione = segnalazione.descrizione
                        val ok = context.getString(R.string.ok)
                        next = value.copy(
                            messaggio = SirioDialogModel(
                                string, descrizione, SirioDialogType.ALERT, ok,
                                { viewModel.state.update { it.copy(messaggio = null) } },
                                onDismiss = { viewModel.state.update { it.copy(messaggio = null) } }
                            )
                        )
                    } while (!viewModel.state.compareAndSet(value, next))
                } else {
                    val uploadFile = (this.payload as UploadFileXmlHandler).uploadFile
                    viewModel.uploadFile = uploadFile
                    // Unlike type 1, a non-null descrizione is also shown as an ALERT dialog.
                    if (uploadFile.descrizione != null) {
                        var value: ScambioDocumentiState
                        var next: ScambioDocumentiState
                        do {
                            value = viewModel.state.value
                            val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                            val message = getStringOrNd(null, viewModel.uploadFile?.descrizione)
                            val ok = context.getString(R.string.ok)
                            next = value.copy(
                                messaggio = SirioDialogModel(
                                    string, message, SirioDialogType.ALERT, ok,
                                    { viewModel.state.update { it.copy(messaggio = null) } },
                                    onDismiss = { viewModel.state.update { it.copy(messaggio = null) } }
                                )
                            )
                        } while (!viewModel.state.compareAndSet(value, next))
                    } else {
                        var value: ScambioDocumentiState
                        var next: ScambioDocumentiState
                        do {
                            value = viewModel.state.value
                            val string = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                            val message = getStringOrNd(null, viewModel.downloadFile?.descrizione)
                            val ok = context.getString(R.string.ok)
                            next = value.copy(
                                messaggio = SirioDialogModel(
                                    string, message, SirioDialogType.ALERT, ok,
                                    { viewModel.state.update { it.copy(messaggio = null) } },
                                    onDismiss = { viewModel.state.update { it.copy(messaggio = null) } }
                                )
                            )
                        } while (!viewModel.state.compareAndSet(value, next))
                    }
                }
            }
        }
    }

    constructor(
        viewModel: DatiAnagraficiViewModel,
        cf: String,
        onResult: (DatiUtente) -> Unit
    ) : super() {
        // Type 5. cf travels in response and becomes the request's cf parameter. onResult is kept
        // in callback and is invoked with the parsed DatiUtente only on success.
        taskType = 5
        owner = viewModel
        this.response = cf
        this.callback = onResult
        // Replaced by a fresh action in onPreExecute.
        this.payload = DatiUtenteLoadAction()
        this.segnalazione = Segnalazione()
    }

    constructor(us: ContattaciViewModel) : super() {
        // Type 3 asks for the service description by default. To load the privacy notice instead,
        // payload must hold privacy before execute.
        taskType = 3
        owner = us
        callback = MultiTagSaxHandler(1)
        segnalazione = Segnalazione()
        // data is overwritten with payload at the start of loadPrivacyData.
        data = ""
        payload = "descrizione"
    }

    constructor(viewModel: ServiceListViewModel, context: Context) : super() {
        // Type 0. The gateway endpoint is read through openFileInput from endpoint.properties in
        // the app's private files. A missing file or key leaves response empty, and the post is
        // still attempted with it.
        taskType = 0
        owner = viewModel
        callback = context
        val result = try {
            // use closes the stream even when load throws.
            context.openFileInput("endpoint.properties").use { inputStream ->
                Properties().apply {
                    load(inputStream)
                }.getProperty("endpoint_service_gateway_json")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        this.response = result ?: ""
        this.segnalazione = Segnalazione()
    }

    constructor(fragment: ListaNotificheInpsFragment, idNotificaPNC: String, idNotificaIO: String) : super() {
        // Type 4. The PNC id travels in response and the IO id in data; updateStatoNotifiche trims
        // both and combines them into the request.
        taskType = 4
        owner = fragment
        this.response = idNotificaPNC
        this.data = idNotificaIO
        this.payload = AttivazioneWebMeetingXmlHandler(8)
        this.segnalazione = Segnalazione()
    }

    constructor(session: ScambioDocumentiViewModel, context: Context, allegati: List<*>, flag: Boolean) : super() {
        // Type 6. allegati must hold Pair(encoded content, file name) items. flag is stored in
        // failed and sent as the request's flag value.
        taskType = 6
        owner = session
        callback = context
        this.data = allegati
        failed = flag
        this.payload = UploadFileXmlHandler(1)
        segnalazione = Segnalazione()
    }

    constructor(viewModel: WebMeetingViewModel, context: Context, allegati: List<*>, flag: Boolean) : super() {
        // Type 1 takes the same inputs as the type-6 constructor, but reports to
        // WebMeetingViewModel and sends idPrenotazione.
        taskType = 1
        owner = viewModel
        callback = context
        this.data = allegati
        failed = flag
        this.payload = UploadFileXmlHandler(0)
        segnalazione = Segnalazione()
    }

    constructor(rc: NuovoAppuntamentoFragment, matricole: ArrayList<*>) : super() {
        // Type 2. callback and data are left unset here and receive their handlers in
        // onPreExecute, so they exist only once execute has started.
        taskType = 2
        owner = rc
        segnalazione = Segnalazione()
        payload = matricole
    }

    // Reads a key from the given properties file; a read failure is printed and yields null.
    private fun readProperty(context: Context, fileName: String, propertyKey: String): String? {
        return try {
            // use closes the stream whether load succeeds or throws. getProperty also gives null
            // for a missing key, and callers treat that like an empty value.
            context.openFileInput(fileName).use { inputStream ->
                Properties().apply {
                    load(inputStream)
                }.getProperty(propertyKey)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The type-1 upload posts to endpointServiceGateway with the view model's cookie. It builds
     * one form carrying every attachment and parses the reply into the UploadFileXmlHandler in
     * payload.
     */
    private fun uploadAllegato(params: Array<out Unit>) {
        val viewModel = owner as WebMeetingViewModel
        val tag = viewModel.tag
        val endpoint = viewModel.endpointServiceGateway
        Log.d(tag, "doInBackground")
        try {
            if (!isCancelled) {

                val parameters = HashMap<String, Any?>()
                val str2 = StringBuilder()
                // Each item must be a Pair, numbered from 1. A non-Pair item throws
                // ClassCastException and is handled by the generic catch.
                for ((idx, item) in (this.data as List<*>).withIndex()) {
                    val i = idx + 1
                    val attachment = item as Pair<*, *>
                    val base64Allegato = attachment.first
                    val fileName = attachment.second
                    str2.append(
                        StringBuilder()
                            .append("|base64Allegato_")
                            .append(i)
                            .append(";")
                            .append(base64Allegato)
                            .append("|nomeAllegato_")
                            .append(i)
                            .append(";")
                            .append(fileName)
                            .toString()
                    )
                }
                val str3 = viewModel.idPrenotazione
                // failed still carries the constructor's flag at this point.
                val str4: String = if (failed) "1" else "0"

                // With idPrenotazione 7 and attachments (<c1>, a.pdf) and (<c2>, b.png), this
                // gives
                // nAllegati;2|idPrenotazione;7|base64Allegato_1;<c1>|nomeAllegato_1;a.pdf|base64Allegato_2;<c2>|nomeAllegato_2;b.png|flag;0.
                // An empty list gives nAllegati;0|idPrenotazione;7|flag;0.
                parameters["Parametri"] =
                    "nAllegati;${(this.data as List<*>).size}|idPrenotazione;$str3$str2|flag;$str4"
                parameters["Servizio"] = viewModel.servizioWebMeetingEndpoint
                parameters["Metodo"] = viewModel.uploadFileEndpoint

                Timber.i(
                    LogEntry.build(
                        tag +
                                "/UploadAllegatoTask" +
                                " Servizio: " + parameters["Servizio"] +
                                " Metodo: " + parameters["Metodo"] +
                                " Parametri: " + parameters["Parametri"],
                        endpoint,
                        null,
                        null
                    )
                )
                // The raw reply stays in response for the SAX fallback below.
                response = InpsHttpClient.postForm(
                    endpoint,
                    parameters,
                    viewModel.cookie,
                    viewModel.appVersion,
                    ""
                )
                // A cancel during the post skips parsing, and onPostExecute is then not called.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, this.payload as UploadFileXmlHandler)
                }
            }
        } catch (e6: IOException) {
            // As in the type-6 upload, I/O errors and other errors raise hasSegnalazioneError
            // rather than failed, and onPostExecute answers with the generic alert.
            response = ""
            hasSegnalazioneError = true
            Log.e(tag, "IOException", e6)
            val screen = (tag + "/UploadAllegatoTask")
            val sourceResp = response ?: ""
            val sourceError = e6.message ?: ""
            Timber.e(
                "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                        "|exception;" + sourceError
            )
        } catch (e7: SAXException) {
            // A SAXException raises sessionExpired and re-parses the reply for a server message.
            // If the re-parse fails, hasSegnalazioneError is raised as well, and onPostExecute
            // checks that flag first.
            this.sessionExpired = true
            try {
                val segnalazioneHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(this.response, segnalazioneHandler)
                this.segnalazione = segnalazioneHandler.segnalazione
                val screen = tag + "/UploadAllegatoTask"
                val sourceResp = response ?: ""
                Timber.e(
                    "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                            "|exception;" + this.segnalazione.descrizione
                )
            } catch (e4: Exception) {
                this.hasSegnalazioneError = true
                Log.e(tag, "Exception", e4)
                val screen = (tag + "/UploadAllegatoTask")
                val sourceResp = response ?: ""
                val sourceError = e4.message ?: ""
                Timber.e(
                    "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                            "|exception;" + sourceError
                )
            }
            Log.e(tag, "SAXException", e7)
            val screen = (tag + "/UploadAllegatoTask")
            val sourceResp = response ?: ""
            val sourceError = e7.message ?: ""
            Timber.e(
                "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                        "|exception;" + sourceError
            )
        } catch (e5: Exception) {
            response = ""
            hasSegnalazioneError = true
            Log.e(tag, "Exception", e5)
            val screen = (tag + "/UploadAllegatoTask")
            val sourceResp = response ?: ""
            val sourceError = e5.message ?: ""
            Timber.e(
                "screen;" + screen + "|endpoint;" + endpoint + "|response;" + sourceResp +
                        "|exception;" + sourceError
            )
        }
    }

    /**
     * Type 2 makes two chained posts. The first sends the matricola to fragment.sede and parses
     * the sede code into callback's handler. Only a non-empty code triggers the second post to
     * fragment.puntiIncontro, which is parsed into data's handler.
     */
    private fun loadSedeInps(params: Array<out Unit>) {
        val fragment = owner as NuovoAppuntamentoFragment
        Log.d(fragment.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val map = HashMap<String, Any>()
                // Only the first matricola is sent. An empty list or a null first element throws
                // and is caught below as failed.
                val value = (payload as ArrayList<*>)[0]
                map["matricola"] = value!!

                response = InpsHttpClient.postForm(
                    fragment.sede,
                    map,
                    fragment.cookie,
                    fragment.versioneApp,
                    fragment.srcPortal
                )
                // Each parse is skipped once cancel has been requested. A skipped first parse
                // leaves target unset, which skips the second post too.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as AttivazioneWebMeetingXmlHandler)
                }
                val hashMap2 = HashMap<String, Any>()
                val attivazioneWebMeetingXmlHandler = callback as AttivazioneWebMeetingXmlHandler?
                val codiceSede = attivazioneWebMeetingXmlHandler?.target as String?
                if (codiceSede != null && codiceSede != "") {
                    hashMap2["codiceSedeInps"] = codiceSede
                    response = InpsHttpClient.postForm(
                        fragment.puntiIncontro,
                        hashMap2,
                        fragment.cookie,
                        fragment.versioneApp,
                        fragment.srcPortal
                    )
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, data as MultiTagSaxHandler)
                    }
                }
            }
        } catch (e5: IOException) {
            // failed is checked first by onPostExecute and shows the generic error dialog.
            response = ""
            failed = true
            Log.e(fragment.tag, "IOException", e5)
        } catch (e6: SAXException) {
            // A SAXException from either parse is taken as a server error document. response holds
            // the last reply, and that reply is re-parsed for its message.
            hasSegnalazioneError = true
            try {
                val segnalazioneHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segnalazioneHandler)
                segnalazione = segnalazioneHandler.segnalazione
            } catch (e3: Exception) {
                failed = true
                Log.e(fragment.tag, "Exception1", e3)
            }
            Log.e(fragment.tag, "SAXException", e6)
        } catch (tf: SessionExpiredException) {
            // Session expiry leads to the sessione_utente_terminata dialog in onPostExecute.
            sessionExpired = true
            Log.e(fragment.tag, "SessioneUtenteTerminataException")
        } catch (e4: Exception) {
            response = ""
            failed = true
            Log.e(fragment.tag, "Exception", e4)
        }
    }

    /**
     * The type-3 request first copies the request kind from payload into data, so onPostExecute
     * can tell which reply it parsed. It then posts an empty form to one of two endpoints and
     * parses the reply into callback's MultiTagSaxHandler.
     */
    private fun loadPrivacyData(params: Array<out Unit>) {
        try {
            data = payload as String?
            val body = HashMap<String, Any?>()
            val cancelled = isCancelled
            val viewModel = owner as ContattaciViewModel
            // Only privacy uses the view model's informazioniPrivacy endpoint and cookie; any
            // other kind loads the service description.
            if (!cancelled && data == "privacy") {
                response = InpsHttpClient.postForm(
                    viewModel.informazioniPrivacy,
                    body,
                    viewModel.cookie,
                    "4.1.3",
                    ""
                )
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as MultiTagSaxHandler)
                }
            } else if (!isCancelled) {
                val context = viewModel.context
                // A missing file or key gives an empty endpoint, and the post is still made with
                // it.
                val serviceDescriptionEndpoint = try {
                    context.openFileInput("endpoint.properties").use { inputStream ->
                        Properties().apply {
                            load(inputStream)
                        }.getProperty("endpoint_inpsrisponde_descrizione_servizio") ?: ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // This cookie is read from the Impostazioni preferences under KEY_COOKIE,
                // defaulting to empty, rather than from the view model.
                val cookie = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "")

                response = InpsHttpClient.postForm(
                    serviceDescriptionEndpoint,
                    body,
                    cookie ?: "",
                    "4.1.3",
                    ""
                )
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as MultiTagSaxHandler)
                }
            }
        } catch (e: IOException) {
            // I/O errors and unexpected errors set failed, which onPostExecute turns into
            // msg_errore_generico in ContattaciState.
            response = ""
            failed = true
            e.printStackTrace()
        } catch (e1: SAXException) {
            // The same SAX fallback as the other types: the reply is re-parsed for the server
            // message, and a failing re-parse sets failed as well.
            hasSegnalazioneError = true
            try {
                val segnalazioneHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segnalazioneHandler)
                segnalazione = segnalazioneHandler.segnalazione
            } catch (e2: Exception) {
                failed = true
            }
            e1.printStackTrace()
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
        } catch (exception: Exception) {
            exception.printStackTrace()
            response = ""
            failed = true
        }
    }

    /**
     * The type-4 request updates a notification's status through fragment.urlSgw. The reply is
     * kept in callback as a String, and payload's handler parses it.
     */
    private fun updateStatoNotifiche(params: Array<out Unit>) {
        val idNotifica = this.data as String?
        val idNotificaPNC = this.response
        val fragment = owner as ListaNotificheInpsFragment
        Log.d(fragment.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val parameters = HashMap<String, Any?>()
                parameters["Servizio"] = fragment.serviceName
                parameters["Metodo"] = fragment.nomeMetodoUpdateStato

                val idPnc = idNotificaPNC!!.trim().toString()
                val idIo = idNotifica!!.trim().toString()
                // With PNC id P1 and IO id I2 after trimming, Parametri is
                // idNotifica;P1$I2|idStato;0|idNotificaPNC;P1|idNotificaIO;I2. A null id makes !!
                // throw, and the generic catch sets failed.
                parameters["Parametri"] =
                    "idNotifica;" + idPnc + "\$" + idIo + "|idStato;0|idNotificaPNC;" +
                            idNotificaPNC.trim().toString() + "|idNotificaIO;" +
                            idNotifica.trim().toString()

                // The raw reply goes into callback because response already holds the PNC id.
                callback = InpsHttpClient.postForm(
                    fragment.urlSgw,
                    parameters,
                    fragment.cookies,
                    fragment.appVersion,
                    ""
                )
                if (!isCancelled) {
                    InpsHttpClient.parseXml(callback as String?, payload as AttivazioneWebMeetingXmlHandler)
                }
                // The ping is sent even when a cancel skipped the parse, but not after any
                // exception.
                InpsHttpClient.pingEndpoint(
                    fragment.activity,
                    "piwik_gestione_notifiche_metodo_updatestatonotifiche"
                )
            }
        } catch (e5: IOException) {
            // Errors are logged to Timber with the full stack trace. onPostExecute for type 4 only
            // logs the resulting flags.
            callback = ""
            failed = true
            Log.e(fragment.logTag, "IOException", e5)
            Timber.e(
                LogEntry.build(
                    (fragment.logTag + "/UpdateStatoTask IOException"),
                    fragment.urlSgw,
                    null,
                    Log.getStackTraceString(
e5)
                )
            )
        } catch (e4: SAXException) {
            // The reply kept in callback is re-parsed for the server message. A failing re-parse
            // sets failed and logs both the reply and the stack trace.
            this.hasSegnalazioneError = true
            try {
                val segnalazioneHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(this.callback as String?, segnalazioneHandler)
                this.segnalazione = segnalazioneHandler.segnalazione
            } catch (e3: Exception) {
                failed = true
                Log.e(fragment.logTag, "Exception1", e3)
                val screen = (fragment.logTag + "/UpdateStatoTask Exception parsing Segnalazione")
                val endpoint = fragment.urlSgw
                val responseBody = this.callback as String?
                val str2 = responseBody ?: ""
                val stackTrace = Log.getStackTraceString(
e3)
                Timber.e(
                    "screen;" + screen + "|endpoint;" + endpoint + "|response;" + str2 +
                            "|exception;" + stackTrace
                )
            }
            Log.e(fragment.logTag, "SAXException", e4)
            val screen = (fragment.logTag + "/UpdateStatoTask SAXException")
            val endpoint = fragment.urlSgw
            val responseBody = this.callback as String?
            val str2 = responseBody ?: ""
            val stackTrace = Log.getStackTraceString(
e4)
            Timber.e(
                "screen;" + screen + "|endpoint;" + endpoint + "|response;" + str2 +
                        "|exception;" + stackTrace
            )
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(fragment.logTag, "SessioneUtenteTerminataException")
        } catch (e5: Exception) {
            callback = ""
            failed = true
            Log.e(fragment.logTag, "Exception", e5)
            Timber.e(
                LogEntry.build(
                    (fragment.logTag + "/UpdateStatoTask Exception"),
                    fragment.urlSgw,
                    null,
                    Log.getStackTraceString(
e5)
                )
            )
        }
    }

    /**
     * The type-5 request posts the cf kept in response to viewModel.dettaglioEndpoint. It parses
     * the reply, stored in data, into the DatiUtenteLoadAction in payload, whose datiUtente
     * onPostExecute passes to the callback.
     */
    private fun loadUserData(params: Array<out Unit>) {
        val viewModel = owner as DatiAnagraficiViewModel
        Log.d(viewModel.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val map = HashMap<String, Any?>()
                map["Servizio"] = viewModel.serviceDescriptionEndpoint
                map["Metodo"] = viewModel.richiesteLineaEndpoint
                // If response holds the value V, Parametri is cf;V. A null response gives cf;null,
                // because string concatenation renders null as text.
                map["Parametri"] = "cf;" + response

                data = InpsHttpClient.postForm(
                    viewModel.dettaglioEndpoint,
                    map,
                    viewModel.cookie,
                    "4.1.3",
                    ""
                )
                // A cancel during the post skips parsing, and onPostExecute is then not called.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(data as String?, payload as DatiUtenteLoadAction)
                }
                viewModel.viewModelScope.launch {
                }
            }
        } catch (e5: IOException) {
            // An I/O error or unexpected error empties data and sets failed, while a SAXException
            // instead re-parses data for the server message.
            data = ""
            failed = true
            Log.e(viewModel.tag, "IOException", e5)
        } catch (e6: SAXException) {
            hasSegnalazioneError = true
            try {
                val segnalazioneHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(data as String?, segnalazioneHandler)
                segnalazione = segnalazioneHandler.segnalazione
            } catch (e3: Exception) {
                failed = true
                Log.e(viewModel.tag, "Exception1", e3)
            }
            Log.e(viewModel.tag, "SAXException", e6)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(viewModel.tag, "SessioneUtenteTerminataException")
        } catch (e4: Exception) {
            data = ""
            failed = true
            Log.e(viewModel.tag, "Exception", e4)
        }
    }
}
