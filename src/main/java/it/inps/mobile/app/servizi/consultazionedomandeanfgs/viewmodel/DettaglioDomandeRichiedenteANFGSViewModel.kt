/*
 * Backs the detail view of one request. At construction it reads five endpoint values from the
 * app-private endpoint.properties file, takes the protocol number from SavedStateHandle and starts
 * DettaglioLoader with itself. Screen state lives in a Compose mutableStateOf reached through the
 * state property, so each assignment is observed by the UI. The companion's incrementProgress and
 * decrementProgress keep a count of pending work in that state and hold loading true until the
 * count returns to zero.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.model.DettaglioDomandaRichiedenteVO
import java.io.InputStream
import java.util.Properties
import javax.inject.Inject
import javax.inject.Named
import o.DettaglioLoader
import kotlinx.coroutines.Job

class DettaglioDomandeRichiedenteANFGSViewModel @Inject constructor(
    @ApplicationContext val context: Context?,
    @Named("appVersion") private val versioneApp: String,
    @Named("appPlatform") private val appPlatform: String?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {

        /**
         * The read-copy-write of state runs under the model's monitor, the same lock
         * decrementProgress takes, so two threads updating together cannot lose a count; every
         * increment sets loading.
         */
        fun incrementProgress(model: DettaglioDomandeRichiedenteANFGSViewModel) {
            synchronized(model) {
                val currentState = model.state
                model.state = currentState.copy(
                    progress = currentState.progress + 1,
                    loading = true
                )
            }
        }

        /**
         * Loading is judged on the count before subtracting: from 2 it drops to 1 with loading
         * still true, and from 1 to 0 with loading false.
         */
        fun decrementProgress(model: DettaglioDomandeRichiedenteANFGSViewModel) {
            synchronized(model) {
                val currentState = model.state
                val currentProgress = currentState.progress - 1

                // loading stays on while other requests are still pending
                model.state = currentState.copy(
                    progress = currentProgress,
                    loading = currentState.progress > 1
                )
            }
        }
    }

    var job: Job? = null
    var progressCounter: Int? = null

    var protocolNumber: String = ""
    var statusFilter: String = ""
    var pendingAction: String = ""

    var dettaglio = DettaglioDomandaRichiedenteVO()
    var errorMessage: String? = null

    /**
     * Each endpoint re-reads endpoint.properties at construction; a null context, a missing file
     * or a read error is caught and printed, and a missing key falls back too, so the value ends
     * up empty instead of failing construction.
     */
    val endpointDettaglio: String = run {
        var endpoint = ""
        try {
            val prop = Properties()
            val inputStream: InputStream = context!!.openFileInput("endpoint.properties")
            // use closes the stream even when load throws.
            inputStream.use { prop.load(it) }
            endpoint = prop.getProperty("endpoint_consultazionedomandeanfgs_dettaglio_domanda") ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpoint
    }

    val endpointRicevuta: String = run {
        var endpoint = ""
        try {
            val prop = Properties()
            val inputStream: InputStream = context!!.openFileInput("endpoint.properties")
            inputStream.use { prop.load(it) }
            endpoint = prop.getProperty("endpoint_consultazionedomandeanfgs_ricevuta") ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpoint
    }

    val endpointRiepilogo: String = run {
        var endpoint = ""
        try {
            val prop = Properties()
            val inputStream: InputStream = context!!.openFileInput("endpoint.properties")
            inputStream.use { prop.load(it) }
            endpoint = prop.getProperty("endpoint_consultazionedomandeanfgs_riepilogo") ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpoint
    }

    val endpointAccoglimento: String = run {
        var endpoint = ""
        try {
            val prop = Properties()
            val inputStream: InputStream = context!!.openFileInput("endpoint.properties")
            inputStream.use { prop.load(it) }
            endpoint = prop.getProperty("endpoint_consultazionedomandeanfgs_accoglimento") ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpoint
    }


    val endpointReiezione: String = run {
        var endpoint = ""
        try {
            val prop = Properties()
            val inputStream: InputStream = context!!.openFileInput("endpoint.properties")
            inputStream.use { prop.load(it) }
            endpoint = prop.getProperty("endpoint_consultazionedomandeanfgs_reiezione") ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpoint
    }

    private val casoParticolareKey = "CASO_PARTICOLARE"
    private val residenzaLabel = "Residenza"
    private val domicilioLabel = "Domicilio"


    var searchText = ""

    private val logTag = DettaglioDomandeRichiedenteANFGSViewModel::class.java.simpleName

    /**
     * Compose snapshot state, so assigning state notifies readers; it is private and outside code
     * goes through state.
     */
    private val uiState = mutableStateOf(DettaglioDomandeRichiedenteANFGSState())

    var state: DettaglioDomandeRichiedenteANFGSState
        get() = uiState.value
        set(value) {
            uiState.value = value
        }

    /**
     * Runs after every property initializer above, so the endpoints and state already exist when
     * the loader receives this; a missing numProtocollo becomes empty.
     */
    init {
        protocolNumber = savedStateHandle.get<String>("numProtocollo") ?: ""
        DettaglioLoader(this).execute()
    }
}
