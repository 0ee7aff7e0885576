/*
 * Backs a web-meeting document screen. Construction reads endpoint strings from a private
 * properties file, then the init block resolves the booking id from the saved state and starts the
 * allowed-operations task. After that, a timer runs a polling task every five seconds until
 * onCleared cancels it. beginLoading and endLoading keep a counter of running operations and
 * mirror it into uiStateFlow. Updates to the flow go through compare-and-set retry loops so that
 * concurrent writers do not lose each other's changes.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState
import it.inps.mobile.app.servizi.sportellotelematico.model.AbilitaPersistenzaInElencoPrenotazioniDaCfAM
import it.inps.mobile.app.servizi.sportellotelematico.model.DeleteFile
import it.inps.mobile.app.servizi.sportellotelematico.model.DownloadFile
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import it.inps.mobile.app.servizi.sportellotelematico.model.UpdateConformita
import it.inps.mobile.app.servizi.sportellotelematico.model.UploadFile
import java.util.Properties
import java.util.Timer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import o.BaseViewModel

class WebMeetingViewModel(
    val context: Context?,
    val cookie: String?,
    val appVersion: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val tag = WebMeetingViewModel::class.java.simpleName

    /**
     * Writers update this flow, while the UI collects the read-only uiStateHolder view of the same
     * state.
     */
    val uiStateFlow = MutableStateFlow(CaricaDocumentiWebMeetingState())
    val uiStateHolder = uiStateFlow.asStateFlow()

    /**
     * Every endpoint field reopens and fully parses endpoint.properties. A missing file, a null
     * context (the !! throws, and that exception is caught) or a read error prints the stack trace
     * and gives "". A missing key also gives "".
     */
    val endpointServiceGateway = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("endpoint_service_gateway") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val servizioWebMeetingEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("servizio_sportellisede_webmeeting") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val downloadFileEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("sgw_sportellotelematico_downloadfile") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val deleteFileEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("sgw_sportellotelematico_deletefile") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val elencoAllegatiEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("sgw_sportellotelematico_getelencoallegati") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val operazioniPossibiliEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("sgw_sportellotelematico_getoperazionipossibili") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val updateConformitaEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("sgw_sportellotelematico_updateconformita") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val uploadFileEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("sgw_sportellotelematico_uploadfile") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val esitoMeetingEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("sgw_sportellotelematico_getesitomeeting") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    /**
     * Unlike the keys above it, this key has no sgw_ prefix.
     */
    val abilitaPersistenzaEndpoint = try {
        context!!.openFileInput("endpoint.properties").use { inputStream ->
            Properties().apply { load(inputStream) }.getProperty("endpoint_infosportellisede_abilitapersistenzainelenco") ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    var idPrenotazione = ""
    var allegati = ArrayList<Any>()
    val pendingFiles = ArrayList<Any>()
    var operazioniPossibili = OperazioniPossibili()
    var esitoMeeting: EsitoMeeting? = EsitoMeeting()
    var deleteFileRequestState = DeleteFile()
    var conformitaUpdate: UpdateConformita? = null
    var downloadFile: DownloadFile? = null
    /**
     * Because this is Compose state, composables that read it recompose when its value changes.
     */
    val persistenceEnabled: MutableState<Boolean> = mutableStateOf(false)
    var persistenzaPrenotazioni: AbilitaPersistenzaInElencoPrenotazioniDaCfAM? = null
    var uploadFile: UploadFile? = null
    /**
     * Only beginLoading and endLoading change loadingCount, and both do so under a lock on this
     * instance.
     */
    var retryCount = 0
    var pendingOperations = 0
    var loading = false
    var loadingCount = 0

    /**
     * The timer thread is non-daemon and its task holds this ViewModel, so polling would otherwise
     * keep running after the screen is gone.
     */
    override fun onCleared() {
        pollTimer.cancel()
    }

    /**
     * Despite its name, this only clears error and leaves loading as it is. The loop re-reads the
     * value if another thread replaced it between the read and the swap.
     */
    fun resetLoading() {
        do {
            val value = uiStateFlow.value
        } while (!uiStateFlow.compareAndSet(value, value.copy(error = null)))
    }

    init {
        val idPrenotazioneMobile = savedStateHandle.get<String>("idPrenotazioneMobile")
        // The order of the branches matters. null becomes "". Both "" and "null" become
        // "placeholder". Any other value, such as "ABC123", is kept. "placeholder" itself becomes
        // "".
        idPrenotazione = when {
            idPrenotazioneMobile == null -> ""
            idPrenotazioneMobile.isEmpty() || idPrenotazioneMobile == "null" -> "placeholder"
            idPrenotazioneMobile != "placeholder" -> idPrenotazioneMobile
            else -> ""
        }

        // The endpoint fields are already set at this point, because they are declared earlier.
        // The context must not be null here, since this !! sits outside any try.
        OperazioniPossibiliTask(this, context!!).execute()
    }

    // Declared after the init block so polling starts only once the booking id is set.
    val pollTimer = Timer("timer", false).apply {
        // The first run starts immediately and later runs follow every 5000 ms at a fixed rate, so
        // a late run is followed by catch-up runs.
        scheduleAtFixedRate(PollingTimerTask(0, this@WebMeetingViewModel), 0L, 5000L)
    }

    companion object {
        @JvmStatic
        fun beginLoading(viewModel: WebMeetingViewModel) {
            // Holding the lock makes the counter change and the state write one step with respect
            // to endLoading.
            synchronized(viewModel) {
                viewModel.loadingCount++
                val stateFlow = viewModel.uiStateFlow
                // Retry until the state is replaced without a concurrent change in between
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, value.copy(loading = true)))
            }
        }

        @JvmStatic
        fun endLoading(viewModel: WebMeetingViewModel) {
            synchronized(viewModel) {
                viewModel.loadingCount--
                val stateFlow = viewModel.uiStateFlow
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, value.copy(loading = viewModel.loadingCount != 0)))
            }
        }
    }
}
