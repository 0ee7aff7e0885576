/*
 * Holds the state of a request-detail screen in Compose mutable state and starts loading it on
 * creation. The constructor reads five endpoints from the app-private file endpoint.properties and
 * takes the request number from the saved state. It then executes LoadDettaglioDomandaTask,
 * passing this view model. Every screen update goes through the state property, which replaces the
 * whole immutable state object. The companion's increment and decrement helpers adjust a shared
 * progress counter under a lock on the view model, so the loading flag follows overlapping work.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfld.viewmodel

import android.content.Context
import it.inps.mobile.app.servizi.consultazionedomandeanfgs.model.DettaglioDomandaRichiedenteVO
import java.util.Properties
import kotlinx.coroutines.Job
import o.LoadDettaglioDomandaTask
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle

class DettaglioDomandeRichiedenteANFLDViewModel(
    val context: Context,
    val versioneApp: String,
    val serviceId: String?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val logTag = "DettaglioDomandeRichiedenteANFLDViewModel"
    var integerSelection: Int? = null
    var selectedType: String = ""
    val casoParticolareValue = "CASO_PARTICOLARE"
    val domicilioLabel = "Domicilio"
    val residenzaLabel = "Residenza"

    // Lettura endpoint
    val dettaglioDomandaEndpoint: String
    val ricevutaEndpoint: String
    val riepilogoEndpoint: String
    val accoglimentoEndpoint: String
    val reiezioneEndpoint: String

    var task: Job? = null
    var requestId = ""

    var currentFilter = ""
    var pendingRequest = ""
    var pendingAction: String? = null

    var dettaglioDomanda = DettaglioDomandaRichiedenteVO()

    /**
     * With a structural equality policy, assigning a state equal to the current one does not
     * notify observers.
     */
    val _uiState = mutableStateOf(DettaglioDomandeRichiedenteANFLDState(), structuralEqualityPolicy())

    /**
     * Each set replaces the whole state object, so callers change single fields through copy.
     */
    var state: DettaglioDomandeRichiedenteANFLDState
        get() = _uiState.value as DettaglioDomandeRichiedenteANFLDState
        set(value) {
            _uiState.value = value
        }

    init {
        // Each endpoint reopens and reloads the file. A missing file or read error prints the
        // trace and yields an empty string, and so does a missing key.
        dettaglioDomandaEndpoint = try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_dettaglio_domanda") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        ricevutaEndpoint = try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_ricevuta") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        riepilogoEndpoint = try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_riepilogo") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        accoglimentoEndpoint = try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_accoglimento") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        reiezioneEndpoint = try {
            val stream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_consultazionedomandeanfld_get_reiezione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // Comes from the saved-state key numProtocollo and is an empty string when absent. It is
        // assigned before the task is built and executed.
        requestId = savedStateHandle.get<String>("numProtocollo") ?: ""
        LoadDettaglioDomandaTask(this).execute()
    }

    companion object {
        @JvmStatic
        fun DettaglioDomandeRichiedenteANFLDViewModel.incrementProgress() {
            // Locking on the view model makes this read-copy-write atomic against the decrement
            // helper, so two concurrent increments cannot both read the same progress and lose
            // one.
            synchronized(this) {
                state = state.copy(loading = true, progress = state.progress.plus(1))
            }
        }

        @JvmStatic
        fun DettaglioDomandeRichiedenteANFLDViewModel.decrementProgress() {
            synchronized(this) {
                // Loading stays true while other work remains: from progress 2 this gives progress
                // 1 with loading true, and a further call gives progress 0 with loading false.
                state = state.copy(loading = state.progress > 1, progress = state.progress.minus(1))
            }
        }
    }
}
