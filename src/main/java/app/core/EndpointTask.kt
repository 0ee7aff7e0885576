/*
 * Runs one of three gateway calls on an AsyncTask, with mode fixed by the constructor used: mode 0
 * fetches the web meeting list after login for a LoginActivity, and modes 1 and 2 fetch attachment
 * lists for a WebMeetingViewModel or ScambioDocumentiViewModel. onPreExecute logs and prepares the
 * handler or parser, doInBackground posts the request and parses the XML into it, and
 * onPostExecute copies the results into the host. On a SAX failure the body is parsed again as a
 * Segnalazione. The three mutable fields are shared slots whose meaning changes with mode, so
 * every cast on them has to match the mode that filled them.
 */
package app.core

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.toMutableStateList
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiViewModel

import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.notifiche.NotificheSettingsActivity

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Properties

import javax.xml.parsers.ParserConfigurationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.xml.sax.SAXException

/**
 * The primary constructor is private, so mode and host type can only be paired through the
 * secondary constructors. Each callback casts host to the type for its mode, and any other pairing
 * would throw ClassCastException.
 */
class EndpointTask private constructor(
    val mode: Int,   // 0 = login, 1 = allegati web meeting, 2 = allegati scambio documenti
    val host: Any    // LoginActivity / WebMeetingViewModel / ScambioDocumentiViewModel, secondo mode
) : AsyncTask<Unit, Unit, Unit>() {

    /**
     * Only mode 0 sets logTag here. Modes 1 and 2 leave it null until doInBackground stores the
     * response body in it.
     */
    constructor(activity: LoginActivity) : this(0, activity) {
        logTag = EndpointTask::class.java.simpleName
    }

    /**
     * The parser created here is replaced by a fresh one in onPreExecute before the background
     * work starts. The Segnalazione stays in segnalazione until a SAX failure overwrites it.
     */
    constructor(vm: WebMeetingViewModel, context: Context) : this(1, vm) {
        response = AttachmentListParser()
        segnalazione = Segnalazione()
    }

    constructor(loader: ScambioDocumentiViewModel, context: Context) : this(2, loader) {
        response = AttachmentListParser()
        segnalazione = Segnalazione()
    }

    // mode 0: MultiTagSaxHandler della lista web meeting; mode 1 e 2: Segnalazione della risposta in errore
    var segnalazione: Any? = null
    // mode 0: risposta del gateway; mode 1 e 2: AttachmentListParser
    var response: Any? = null
    // mode 0: tag di log; mode 1 e 2: risposta del gateway
    var logTag: String? = null

    /**
     * Runs on the main thread before doInBackground. For every mode it must leave segnalazione or
     * response holding the object that doInBackground casts and fills.
     */
    override fun onPreExecute() {
        when (mode) {
            0 -> {
                val activity = host as LoginActivity
                super.onPreExecute()
                try {
                    // If progressDialog is null, the !! throws and the catch only prints the
                    // trace, so the task continues without a dialog.
                    activity.progressDialog!!.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The mode-0 constructor leaves segnalazione null. This handler must exist before
                // doInBackground parses into it, and onPostExecute reads its collection.
                segnalazione = MultiTagSaxHandler(2)
            }
            1 -> {
                val vm = host as WebMeetingViewModel
                super.onPreExecute()
                Log.d(vm.tag, "onPreExecute")
                // With tag X, the message reads "X/GetElencoAllegatiTask Servizio: <service>
                // Metodo: <method> Parametri: flagLettura;1|idPrenotazione;<id>". This matches the
                // map doInBackground sends for mode 1.
                Timber.i(
                    LogEntry.build(
                        buildString {
                            append(vm.tag).append("/GetElencoAllegatiTask ")
                            append("Servizio: ").append(vm.servizioWebMeetingEndpoint).append(" ")
                            append("Metodo: ").append(vm.elencoAllegatiEndpoint).append(" ")
                            append("Parametri: ").append("flagLettura;1|idPrenotazione;").append(vm.idPrenotazione)
                        },
                        vm.endpointServiceGateway)
                )
                // A fresh parser per execution means onPostExecute never sees lists left over from
                // an earlier run of the same object.
                response = AttachmentListParser()
            }
            2 -> {
                val loader = host as ScambioDocumentiViewModel
                super.onPreExecute()
                Log.d(loader.tag, "onPreExecute")
                Timber.i(
                    LogEntry.build(
                        buildString {
                            append(loader.tag).append("/GetElencoAllegatiTask ")
                            append("Servizio: ").append(loader.webMeetingService).append(" ")
                            append("Metodo: ").append(loader.getElencoAllegatiEndpoint).append(" ")
                            append("Parametri: ").append("flagLettura;1|idPrenotazione;").append(loader.appointmentId)
                        },
                        loader.endpointGateway)
                )
                response = AttachmentListParser()
            }
        }
    }

    // doInBackground
    override fun doInBackground(vararg values: Unit) {
        // Runs on a worker thread. Each mode checks isCancelled before the request and again
        // before parsing, so a cancelled task can still finish the network call but skips the
        // parse.
        when (mode) {
            0 -> {
                val activity = host as LoginActivity
                Log.d(logTag, "doInBackground")
                try {
                    // When cancelled, AsyncTask calls onCancelled instead of onPostExecute, so
                    // returning here skips the login result and the finish of the activity.
                    if (isCancelled) return
                    // Endpoint Server
                    val endpoint_server = try {
                        val stream = activity.openFileInput("endpoint.properties")
                        val props = stream.use { s -> Properties().also { it.load(s) } }
                        props.getProperty("endpoint_service_gateway") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    // Endpoint Service
                    val endpoint_service = try {
                        val stream = activity.openFileInput("endpoint.properties")
                        val props = stream.use { s -> Properties().also { it.load(s) } }
                        props.getProperty("servizio_sportellisede_webmeeting") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    // Endpoint Method
                    val endpoint_method = try {
                        val stream = activity.openFileInput("endpoint.properties")
                        val props = stream.use { s -> Properties().also { it.load(s) } }
                        props.getProperty("metodo_sportellisede_elenco_webMeeting") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    // Parametri
                    val map = hashMapOf(
                        "Servizio" to endpoint_service,
                        "Metodo" to endpoint_method,
                        "Parametri" to "dataFine;" + datePlusTenDays + "|cache;1"
                    )
                    // Chiamata al gateway
                    response = InpsHttpClient.postForm(endpoint_server, map, activity.sessionCookie, "4.1.3", "")
                    // The body stays in response even if the task is cancelled after the call;
                    // only the parse into the handler is skipped.
                    if (!isCancelled) InpsHttpClient.parseXml(response as String?, (segnalazione as MultiTagSaxHandler?))
                } catch (e: IOException) {
                    // IOException and the generic catch reset response to "", while the SAX,
                    // parser-configuration and session catches keep the body. Mode-0 onPostExecute
                    // never reads response, so the login result is set in every case.
                    response = ""
                    Log.e(logTag, "IOException", e)
                } catch (e: SAXException) {
                    // The SegnalazioneHandler is a local variable, so in mode 0 this second parse
                    // only adds logging and keeps no result.
                    try {
                        val segHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(response as String?, segHandler)
                    } catch (ex: Exception) {
                        Log.e(logTag, "Exception", ex)
                    }
                    Log.e(logTag, "SAXException", e)
                } catch (e: ParserConfigurationException) {
                    Log.e(logTag, "ParserConfigurationException", e)
                } catch (e: SessionExpiredException) {
                    Log.e(logTag, "SessioneUtenteTerminataException", e)
                } catch (e: Exception) {
                    response = ""
                    Log.e(logTag, "Exception", e)
                }
            }
            1 -> {
                val vm = host as WebMeetingViewModel
                Log.d(vm.tag, "doInBackground")
                // loading is cleared before the request and set back to true only by the
                // IOException catch. onPostExecute replaces the lists only while it is false, so
                // SAX and generic failures still copy whatever the parser holds.
                vm.loading = false
                try {
                    if (!isCancelled) {
                        val map = hashMapOf(
                            "Parametri" to "flagLettura;1|idPrenotazione;" + vm.idPrenotazione,
                            "Servizio" to vm.servizioWebMeetingEndpoint,
                            "Metodo" to vm.elencoAllegatiEndpoint
                        )
                        // In mode 1, logTag now holds the raw response body. The catches below log
                        // it under "response;".
                        logTag = InpsHttpClient.postRequest(vm.endpointServiceGateway, map, vm.appVersion)
                        // The parser fills the citizenAttachments and officerAttachments lists
                        // that onPostExecute copies into the view model.
                        if (!isCancelled) InpsHttpClient.parseXml(logTag, response as AttachmentListParser)
                    }
                } catch (e: IOException) {
                    logTag = ""
                    vm.loading = true
                    Log.e(vm.tag, "IOException", e)
                    // <<-- Logging -->>
                    Timber.i(
                        buildString {
                            append("screen;").append(vm.tag).append("/GetElencoAllegatiTask")
                            append("|endpoint;").append(vm.endpointServiceGateway)
                            append("|response;").append(logTag ?: "")
                            append("|exception;").append(e.message ?: "")
                        }
                    )
                } catch (e: SAXException) {
                    try {
                        val segHandler = SegnalazioneHandler()
                        // The same body is parsed as an error report, replacing the preset
                        // Segnalazione. If the handler yields null, the cast below throws and the
                        // inner catch logs that exception instead.
                        InpsHttpClient.parseXml(logTag, segHandler)
                        segnalazione = segHandler.segnalazione
                        // <<-- Logging -->>
                        Timber.i(
                            buildString {
                                append("screen;").append(vm.tag).append("/GetElencoAllegatiTask")
                                append("|endpoint;").append(vm.endpointServiceGateway)
                                append("|response;").append(logTag ?: "")
                                append("|exception;").append((segnalazione as Segnalazione).descrizione)
                            }
                        )
                    } catch (ex: Exception) {
                        Log.e(vm.tag, "Exception", ex)
                        // <<-- Logging -->>
                        Timber.i(
                            buildString {
                                append("screen;").append(vm.tag).append("/GetElencoAllegatiTask")
                                append("|endpoint;").append(vm.endpointServiceGateway)
                                append("|response;").append(logTag ?: "")
                                append("|exception;").append(ex.message ?: "")
                            }
                        )
                    }
                    // This entry is written after the inner attempt whether or not it worked, so
                    // one SAX failure produces two Timber entries.
                    Log.e(vm.tag, "SAXException", e)
                    // <<-- Logging -->>
                    Timber.i(
                        buildString {
                            append("screen;").append(vm.tag).append("/GetElencoAllegatiTask")
                            append("|endpoint;").append(vm.endpointServiceGateway)
                            append("|response;").append(logTag ?: "")
                            append("|exception;").append(e.message ?: "")
                        }
                    )
                } catch (e: Exception) {
                    // This clears the body but leaves loading false, so onPostExecute still
                    // replaces the lists from the parser.
                    logTag = ""
                    Log.e(vm.tag, "Exception", e)
                    // <<-- Logging -->>
                    Timber.i(
                        buildString {
                            append("screen;").append(vm.tag).append("/GetElencoAllegatiTask")
                            append("|endpoint;").append(vm.endpointServiceGateway)
                            append("|response;").append(logTag ?: "")
                            append("|exception;").append(e.message ?: "")
                        }
                    )
                }
            }
            2 -> {
                val loader = host as ScambioDocumentiViewModel
                Log.d(loader.tag, "doInBackground")
                // isDirty plays the same role as loading in mode 1: it is true only after an
                // IOException, and it blocks the list update in onPostExecute.
                loader.isDirty = false
                try {
                    if (!isCancelled) {
                        // Unlike mode 1, the id goes under idAppuntamento. A null service falls
                        // back to "SportelloTelematico" and a null method falls back to "".
                        val map = hashMapOf(
                            "Parametri" to "flagLettura;1|idAppuntamento;" + loader.appointmentId,
                            "Servizio" to (loader.webMeetingService ?: "SportelloTelematico"),
                            "Metodo" to (loader.getElencoAllegatiEndpoint ?: ""))
                        logTag = InpsHttpClient.postRequest(loader.endpointGateway, map, loader.appVersion)
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(logTag, response as AttachmentListParser)
                            // viewModelScope dispatches on the main thread, so this coroutine is
                            // queued from the worker. Its order relative to onPostExecute is not
                            // fixed by this code.
                            loader.viewModelScope.launch { ElencoAllegatiLoader() }
                        }
                    }
                } catch (e: IOException) {
                    logTag = ""
                    loader.isDirty = true
                    Log.e(loader.tag, "IOException", e)
                    // <<-- Logging -->>
                    Timber.i(
                        buildString {
                            append("screen;").append(loader.tag).append("/GetElencoAllegatiTask")
                            append("|endpoint;").append(loader.endpointGateway)
                            append("|response;").append(logTag ?: "")
                            append("|exception;").append(e.message ?: "")
                        }
                    )
                } catch (e: SAXException) {
                    try {
                        val segHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(logTag, segHandler)
                        segnalazione = segHandler.segnalazione
                        // <<-- Logging -->>
                        Timber.i(
                            buildString {
                                append("screen;").append(loader.tag).append("/GetElencoAllegatiTask")
                                append("|endpoint;").append(loader.endpointGateway)
                                append("|response;").append(logTag ?: "")
                                append("|exception;").append((segnalazione as Segnalazione).descrizione)
                            }
                        )
                    } catch (ex: Exception) {
                        Log.e(loader.tag, "Exception", ex)
                        // <<-- Logging -->>
                        Timber.i(
                            buildString {
                                append("screen;").append(loader.tag).append("/GetElencoAllegatiTask")
                                append("|endpoint;").append(loader.endpointGateway)
                                append("|response;").append(logTag ?: "")
                                append("|exception;").append(ex.message ?: "")
                            }
                        )
                    }
                    Log.e(loader.tag, "SAXException", e)
                    // <<-- Logging -->>
                    Timber.i(
                        buildString {
                            append("screen;").append(loader.tag).append("/GetElencoAllegatiTask")
                            append("|endpoint;").append(loader.endpointGateway)
                            append("|response;").append(logTag ?: "")
                            append("|exception;").append(e.message ?: "")
                        }
                    )
                } catch (e: Exception) {
                    logTag = ""
                    Log.e(loader.tag, "Exception", e)
                    // <<-- Logging -->>
                    Timber.i(
                        buildString {
                            append("screen;").append(loader.tag).append("/GetElencoAllegatiTask")
                            append("|endpoint;").append(loader.endpointGateway)
                            append("|response;").append(logTag ?: "")
                            append("|exception;").append(e.message ?: "")
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs on the main thread in place of onPostExecute after cancel(). It only logs, so the
     * dialog, the activity and the view model lists stay as they were.
     */
    override fun onCancelled() {
        when (mode) {
            0 -> { super.onCancelled(); Log.d(logTag, "onCancelled") }
            1 -> { super.onCancelled(); Log.d((host as WebMeetingViewModel).tag, "onCancelled") }
            2 -> { super.onCancelled(); Log.d((host as ScambioDocumentiViewModel).tag, "onCancelled") }
        }
    }

    /**
     * Runs on the main thread after doInBackground returns normally, including after caught
     * exceptions.
     */
    override fun onPostExecute(unused: Unit) {
        when (mode) {
            0 -> {
                val activity = host as LoginActivity
                super.onPostExecute(unused)
                Log.d(logTag, "onPostExecute")
                super.onPostExecute(unused)
                // Lista WebMeeting
                val userData = segnalazione as MultiTagSaxHandler?
                if (userData != null) {
                    // The collection must be an ArrayList or null, otherwise the cast throws here
                    // on the main thread.
                    val data = userData.collection as ArrayList<Any>?
                    if (data != null) {
                        Log.d(logTag, "LISTA WEBMEETING -> $data")
                        // Only a non-empty list overwrites "lista_web_meeting". An empty or failed
                        // fetch leaves the previously stored JSON in place.
                        if (data.isNotEmpty()) {
                            val settings = activity.getPreferences() // Da Preferences i web meeting
                            with(settings.edit()) {
                                putString("lista_web_meeting", com.google.gson.Gson().toJson(data)) // JSON objects
                                apply()
                            }
                        }
                    }
                }
                // Esito del login
                val result = Intent().apply {
                    putExtra("ESITO_LOGIN", activity.login)
                }
                // Set esito
                activity.setResult(Activity.RESULT_OK, result)
                // The coroutine is tied to the activity's lifecycle, which the finish() below
                // brings to an end.
                activity.lifecycleScope.launch(Dispatchers.IO) { PostLoginTask.loadDatabaseHelper(activity) }
                // Notifiche
                with(activity.getPreferences()) {
                    // A missing key counts as a first login, so the settings screen opens once.
                    // return@with skips only this block, so the dismiss and finish below still
                    // run.
                    if (!getBoolean("isFirstLogin", true)) return@with
                    with(edit()) {
                        putBoolean("isFirstLogin", false)
                        // commit writes synchronously, so the flag is stored before the settings
                        // activity starts.
                        commit()
                    }
                    activity.startActivity(Intent(activity, NotificheSettingsActivity::class.java))
                }
                activity.progressDialog?.apply {
                    if (isShowing) dismiss()
                }
                activity.finish()
            }
            1 -> {
                val vm = host as WebMeetingViewModel
                super.onPostExecute(unused)
                Log.d(vm.tag, "onPostExecute")
                // The counter grows on every completion, successful or not.
                vm.pendingOperations += 1
                if (!vm.loading) {
                    vm.allegati.clear()
                    // The old list object is emptied before it is replaced, so anyone still
                    // holding it sees an empty list.
                    vm.allegati = ArrayList()
                    vm.allegati.addAll((response as AttachmentListParser).citizenAttachments)
                    vm.pendingFiles.clear()
                    vm.pendingFiles.addAll((response as AttachmentListParser).officerAttachments)
                    // retryCount works as a high-water mark of officer attachments. With
                    // retryCount 2, a fetch of 3 turns the badge on and sets retryCount to 3. A
                    // later fetch of 3 or fewer takes the else branch, which leaves showBadge as
                    // it was and keeps retryCount at 3.
                    if (vm.pendingFiles.size > vm.retryCount) {
                        vm.persistenceEnabled.value = true
                        vm.retryCount = vm.pendingFiles.size
                        // The UI state gets the same pendingFiles instance, plus a copy of
                        // allegati as a new observable list.
                        vm.uiStateFlow.update { oldVal ->
                            oldVal.copy(
                                showBadge = vm.persistenceEnabled.value,
                                elencoAllegatiFunzionario = vm.pendingFiles as List<Allegato>,
                                elencoAllegatiCittadino = (vm.allegati as List<Allegato>).toMutableStateList()
                            )
                        }
                    }
                    else vm.uiStateFlow.update { oldVal ->
                        oldVal.copy(
                            elencoAllegatiFunzionario = vm.pendingFiles as List<Allegato>,
                            elencoAllegatiCittadino = (vm.allegati as List<Allegato>).toMutableStateList()
                        )
                    }
                }
            }
            2 -> {
                val loader = host as ScambioDocumentiViewModel
                super.onPostExecute(unused)
                Log.d(loader.tag, "onPostExecute")
                // errorCount grows on every completion, successful or not.
                loader.errorCount += 1
                // isDirty is false unless doInBackground hit an IOException.
                if (!loader.isDirty) {
                    loader.attachments.clear()
                    loader.attachments = ArrayList()
                    loader.attachments.addAll((response as AttachmentListParser).citizenAttachments)
                    loader.documents.clear()
                    loader.documents.addAll((response as AttachmentListParser).officerAttachments)
                    // Same high-water rule as mode 1. With retryCount 0, a first fetch of 1
                    // officer document raises the badge and sets retryCount to 1.
                    if (loader.documents.size > loader.retryCount) {
                        // Mode 2 raises loadingFlow where mode 1 uses
                        // persistenceEnabled.
                        loader.loadingFlow.value = true
                        loader.retryCount = loader.documents.size
                        loader.state.update { oldVal ->
                            oldVal.copy(
                                showBadge = loader.loadingFlow.value,
                                elencoAllegatiFunzionario = loader.documents as List<Allegato>,
                                elencoAllegatiCittadino = (loader.attachments as List<Allegato>).toMutableStateList()
                            )
                        }
                    }
                    else loader.state.update { oldVal ->
                        oldVal.copy(
                            elencoAllegatiFunzionario = loader.documents as List<Allegato>,
                            elencoAllegatiCittadino = (loader.attachments as List<Allegato>).toMutableStateList()
                        )
                    }
                }
            }
        }
    }

    companion object {
        // Restituisce il giorno attuale + dieci giorni
        @JvmStatic
        val datePlusTenDays: String
            get() {
                // The current date is formatted with DateFormatter and parsed back with
                // yyyy-MM-dd. If the formats differ, the ParseException is only printed and the
                // calendar keeps the current instant, so the result is still ten days from now.
                val date = DateFormatter.format(Date())
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val c = Calendar.getInstance()
                try {
                    c.time = sdf.parse(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Calendar rolls month and year as needed, so day 25 of a 31-day month becomes day
                // 4 of the following month. The output pattern drops the time of day.
                c.add(Calendar.DATE, 10)
                val output = SimpleDateFormat("yyyy-MM-dd")
                return output.format(c.time)
            }
    }
}
