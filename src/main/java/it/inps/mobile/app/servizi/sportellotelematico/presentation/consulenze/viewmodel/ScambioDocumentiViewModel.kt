/*
 * Backs the document-exchange screen of a consultation. It resolves the gateway, service and
 * operation names from the app's private endpoint.properties file, normalises the appointment id
 * from navigation arguments and exposes screen state through a StateFlow. DocumentiLoadTask and a
 * fixed-rate PollingTask both receive the view model itself. incrementLoading and decrementLoading
 * keep a shared request counter that drives the loading flag. The view model owns the Timer, so
 * onCleared must run for polling to stop.
 */
package it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.sportellotelematico.model.DeleteFile
import it.inps.mobile.app.servizi.sportellotelematico.model.DownloadFile
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import it.inps.mobile.app.servizi.sportellotelematico.model.UpdateConformita
import it.inps.mobile.app.servizi.sportellotelematico.model.UploadFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.DocumentiLoadTask
import o.PollingTask
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.FileInputStream
import java.util.Properties
import java.util.Timer

/**
 * Holds the document-exchange screen state. Construction reads endpoints, starts the first load
 * and starts polling every 5 seconds. The polling thread keeps running until onCleared() cancels it.
 */
class ScambioDocumentiViewModel(context: Context?, userKey: String?, appVersion: String, savedStateHandle: SavedStateHandle) : CommonViewModel() {
    /**
     * Kept as given and possibly null; each property read below dereferences it with !!, so a null
     * context makes every read throw inside its try and fall back.
     */
    val context: Context?
    val userKey: String?
    val appVersion: String
    val tag: String
    /**
     * These three request objects start null and are not assigned anywhere in init.
     */
    var updateConformita: UpdateConformita? = null
    var downloadFile: DownloadFile? = null
    var uploadFile: UploadFile? = null
    /**
     * The writable flow that clearState and the loading helpers update; stateHolder is a read-only
     * view of this same flow, so collectors of stateHolder see each update.
     */
    val state: MutableStateFlow<ScambioDocumentiState>
    val stateHolder: StateFlow<ScambioDocumentiState>
    val timer: Timer
    val endpointGateway: String
    val webMeetingService: String
    val downloadFileEndpoint: String
    val deleteFileEndpoint: String
    val getElencoAllegatiEndpoint: String
    val getOperazioniPossibiliEndpoint: String
    val updateConformitaEndpoint: String
    val uploadFileEndpoint: String
    val getEsitoMeetingEndpoint: String
    var errorCount: Int = 0
    var retryCount: Int = 0
    /**
     * Number of requests in flight; the companion helpers change it only inside
     * synchronized(model).
     */
    var activeRequests: Int = 0
    var isDirty: Boolean = false
    var appointmentId: String
    var attachments: ArrayList<Any>
    val documents: ArrayList<Any>
    var availableOperations: OperazioniPossibili
    var meetingResult: EsitoMeeting
    var deleteRequest: DeleteFile
    /**
     * Compose state kept apart from the flow's loading field; it starts false, and structural
     * equality means assigning an equal value triggers no recomposition.
     */
    val loadingFlow: MutableState<Boolean>

    init {
        this.context = context
        this.userKey = userKey
        this.appVersion = appVersion
        this.tag = "ScambioDocumentiViewModel"
        this.state = MutableStateFlow(ScambioDocumentiState())
        this.stateHolder = this.state.asStateFlow()
        // The gateway and service base have no default: a missing file, a missing key or a null
        // context leaves them as an empty string.
        this.endpointGateway = try {
            // Each property opens and parses endpoint.properties again; use closes the stream even
            // if load throws.
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.webMeetingService = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("servizio_sportellisede_webmeeting") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val downloadFileProperty = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_sportellotelematico_downloadfilecons") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Operation names fall back to a built-in name when the key is absent or empty. For
        // example, a file without sgw_sportellotelematico_downloadfilecons makes getProperty
        // return null, the elvis turns that into an empty string, and length 0 selects
        // DownloadFileCons.
        this.downloadFileEndpoint = if (downloadFileProperty.length == 0) "DownloadFileCons" else downloadFileProperty
        val deleteFileProperty = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_sportellotelematico_deletefilecons") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.deleteFileEndpoint = if (deleteFileProperty.length == 0) "DeleteFileCons" else deleteFileProperty
        val getElencoAllegatiProperty = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_sportellotelematico_getelencoallegaticons") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.getElencoAllegatiEndpoint = if (getElencoAllegatiProperty.length == 0) "getElencoAllegatiCons" else getElencoAllegatiProperty
        val getOperazioniPossibiliProperty = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_sportellotelematico_getoperazionipossibilicons") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.getOperazioniPossibiliEndpoint = if (getOperazioniPossibiliProperty.length == 0) "getOperazioniPossibiliCons" else getOperazioniPossibiliProperty
        val updateConformitaProperty = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_sportellotelematico_updateconformitacons") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.updateConformitaEndpoint = if (updateConformitaProperty.length == 0) "UpdateConformitaCons" else updateConformitaProperty
        val uploadFileProperty = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_sportellotelematico_uploadfilecons") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.uploadFileEndpoint = if (uploadFileProperty.length == 0) "UploadFileCons" else uploadFileProperty
        val getEsitoMeetingProperty = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("sgw_sportellotelematico_getesitomeetingcons") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.getEsitoMeetingEndpoint = if (getEsitoMeetingProperty.length == 0) "getEsitoMeetingCons" else getEsitoMeetingProperty
        this.appointmentId = ""
        this.attachments = ArrayList()
        this.documents = ArrayList()
        this.availableOperations = OperazioniPossibili()
        this.meetingResult = EsitoMeeting()
        this.deleteRequest = DeleteFile()
        this.loadingFlow = mutableStateOf(false, structuralEqualityPolicy())
        // An empty or "null" argument becomes "placeholder"; a "placeholder" argument becomes empty.
        val idAppuntamento = savedStateHandle.get<String>("idAppuntamento")
        // Example: no argument gives "", "null" gives "placeholder", and an id such as "A1" passes
        // through. appointmentId stays non-null here, whereas the web-meeting view models keep
        // null for a missing argument.
        this.appointmentId = when {
            idAppuntamento == null -> ""
            idAppuntamento.length == 0 || idAppuntamento == "null" -> "placeholder"
            idAppuntamento == "placeholder" -> ""
            else -> idAppuntamento
        }
        // The task receives this, so it starts only after every field above is assigned; starting
        // it earlier would hand it a partly built view model.
        DocumentiLoadTask(this, context).execute()
        // A non-daemon thread named "timer"; it stops after cancel, and a cancelled Timer cannot
        // be scheduled again.
        val timer = Timer("timer", false)
        // A delay of 0 runs the first poll at once, then every 5000 ms; at a fixed rate, a late
        // run is followed by quicker catch-up runs.
        timer.scheduleAtFixedRate(PollingTask(1, this), 0L, 5000L)
        this.timer = timer
    }

    override fun onCleared() {
        // Stops future polls; a poll that is already running still finishes.
        this.timer.cancel()
    }

    fun clearState() {
        // Clears only the error and keeps loading and the other fields; update retries the copy if
        // another thread changes the state in the meantime.
        this.state.update { it.copy(error = null) }
    }

    companion object {
        // Counts running requests; loading stays on until every request has finished.
        @JvmStatic
        fun incrementLoading(model: ScambioDocumentiViewModel) {
            // Locks on the view model, so the count change and the flag write happen together
            // across threads.
            synchronized(model) {
                model.activeRequests++
                model.state.update { it.copy(loading = true) }
            }
        }

        /**
         * Must pair with an earlier incrementLoading. Example: two requests give a count of 2; the
         * first decrement leaves 1 and loading true, and the second leaves 0 and loading false.
         */
        @JvmStatic
        fun decrementLoading(model: ScambioDocumentiViewModel) {
            synchronized(model) {
                model.activeRequests--
                model.state.update { it.copy(loading = model.activeRequests != 0) }
            }
        }
    }
}
