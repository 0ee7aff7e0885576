/*
 * Backs a screen for uploading and managing documents for a booking's web meeting. On
 * construction, property initializers read each service URL from the app-private
 * endpoint.properties file. The init block then normalizes the booking id from the saved state,
 * starts CaricaDocumentiLoadTask and schedules a PollingTask every five seconds until onCleared.
 * The remaining mutable fields hold the latest results of the document operations for those tasks
 * to read and write. incrementLoading and decrementLoading keep a count of running loads and
 * reflect it in uiState.loading.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.sportellotelematico.model.AbilitaPersistenzaInElencoPrenotazioniDaCfAM
import it.inps.mobile.app.servizi.sportellotelematico.model.DeleteFile
import it.inps.mobile.app.servizi.sportellotelematico.model.DownloadFile
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import it.inps.mobile.app.servizi.sportellotelematico.model.UpdateConformita
import it.inps.mobile.app.servizi.sportellotelematico.model.UploadFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.CaricaDocumentiLoadTask
import o.PollingTask
import java.util.Properties
import java.util.Timer

class CaricaDocumentiWebMeetingViewModel(
    val context: android.content.Context,
    val identifier: String,
    val appVersion: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    private val tag = CaricaDocumentiWebMeetingViewModel::class.java.simpleName

    /**
     * Only this class emits new states; screens collect the read-only uiState.
     */
    private val _uiState = MutableStateFlow(CaricaDocumentiWebMeetingState())
    val uiState = _uiState.asStateFlow()

    /**
     * Each endpoint reopens and parses endpoint.properties on its own; a missing file or key
     * leaves that URL as an empty string.
     */
    val endpointServiceGateway : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("endpoint_service_gateway") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val webMeetingEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("servizio_sportellisede_webmeeting") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val downloadFileEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("sgw_sportellotelematico_downloadfile") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val deleteFileEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("sgw_sportellotelematico_deletefile") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val elencoAllegatiEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("sgw_sportellotelematico_getelencoallegati") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val operazioniPossibiliEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("sgw_sportellotelematico_getoperazionipossibili") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val updateConformitaEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("sgw_sportellotelematico_updateconformita") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val uploadFileEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("sgw_sportellotelematico_uploadfile") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val esitoMeetingEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("sgw_sportellotelematico_getesitomeeting") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    val abilitaPersistenzaEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("endpoint_infosportellisede_abilitapersistenzainelenco") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    var idPrenotazione = ""
    var elencoAllegati = ArrayList<Any>()
    val documentiCaricati = ArrayList<Any>()
    var operazioniPossibili = OperazioniPossibili()
    var esitoMeeting = EsitoMeeting()
    var abilitaPersistenza: AbilitaPersistenzaInElencoPrenotazioniDaCfAM? = null
    var updateConformita: UpdateConformita? = null
    var downloadFile: DownloadFile? = null
    var deleteFile = DeleteFile()
    var uploadFile: UploadFile? = null

    /**
     * A separate Compose flag: the loading counter methods change uiState.loading, not this.
     */
    val loadingState = mutableStateOf(false)

    /**
     * Count of loads in progress, changed under synchronized(this) by incrementLoading and
     * decrementLoading.
     */
    var loadingCounter = 0

    /**
     * Any started load turns loading on, whatever the counter held before.
     */
    fun incrementLoading() {
        // Holding the lock over both the counter change and the state update keeps concurrent
        // callers from publishing a loading value that disagrees with the counter.
        synchronized(this) {
            loadingCounter++
            _uiState.update {
                it.copy( loading = true)
            }
        }
    }

    /**
     * loading stays true until the counter returns exactly to zero. An extra decrement leaves it
     * at -1, which still reads as loading.
     */
    fun decrementLoading() {
        synchronized(this) {
            loadingCounter--
            _uiState.update {
                // Example: two increments give 2; the first decrement leaves 1 and loading true,
                // the second reaches 0 and sets it false.
                it.copy( loading = loadingCounter != 0)
            }
        }
    }

    /**
     * Assigned in the init block, which Kotlin allows only because the declaration comes before
     * it.
     */
    val pollingTimer: Timer

    init {
        val idPrenotazioneMobile = savedStateHandle.get<String>("idPrenotazioneMobile")
        // Maps the saved idPrenotazioneMobile: "" or the text "null" become "placeholder", the
        // text "placeholder" or an absent value become "", and anything else is kept as is.
        idPrenotazione =
            if((idPrenotazioneMobile?.length == 0) || (idPrenotazioneMobile == "null")){
                "placeholder"
            }
            else{
                if (idPrenotazioneMobile != "placeholder") idPrenotazioneMobile ?: ""
                else ""
            }

        // Runs after every endpoint and result field above is initialized, so the task sees the
        // URLs already read, but before isCompleted, loadCount and retryCount below get their
        // values.
        CaricaDocumentiLoadTask(this, context).execute()

        pollingTimer = Timer("timer", false)
        // The first poll runs at once, then every 5000 ms at a fixed rate on the Timer's own
        // background thread; after a late run the next ones come sooner to keep the average rate.
        pollingTimer.scheduleAtFixedRate(PollingTask(0, this), 0, 5000)
    }

    /**
     * These are initialized after the init block, in textual order, so any value written to them
     * before this line runs is overwritten by these defaults.
     */
    var isCompleted: Boolean = false

    var loadCount = 0
    var retryCount = 0

    override fun onCleared() {
        // Stops further polls; a poll already running still completes.
        pollingTimer.cancel()
    }

    /**
     * Clears only error; loading and loadingCounter are left unchanged.
     */
    fun clearLoading() {
        _uiState.update {
            it.copy(
                error = null
            )
        }
    }

}
