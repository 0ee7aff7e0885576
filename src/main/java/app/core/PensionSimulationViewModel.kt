/*
 * View model for the pension simulation screen. Its state is backed by a Compose mutableStateOf,
 * so assignments through state are observed by composables that read it. Construction reads the
 * gestione mobile endpoint from endpoint.properties and seeds the state with the passed data.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState
import java.util.Properties
import o.BaseViewModel

/**
 * PensionSimulationViewModel — view model for the pension simulation screen.
 * Holds the screen state and the gestione mobile endpoint.
 */
class PensionSimulationViewModel(
    context: Context,
    initialData: GestioneMobileVO?,
    val userId: String?,
    val appVersion: String
) : BaseViewModel() {

    private val screenTag = PensionSimulationViewModel::class.java.simpleName
    private val _state = mutableStateOf(PensSimulNonLavState())
    var state: PensSimulNonLavState
        get() = _state.value
        set(value) {
            _state.value = value
        }
    /**
     * Set once in init, and empty when the properties file or key is missing.
     */
    private val endpointUrl: String

    var pendingUrl: String? = null
    var pendingKey: String? = null
    var gestioneMobileData: GestioneMobileVO? = null
    var version: Int = 0

    init {
        var url = ""
        try {
            val props = Properties()
            context.openFileInput("endpoint.properties").use { props.load(it) }
            url = props.getProperty("endpoint_lamiapensione_get_gestionemobile") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        endpointUrl = url
        // copy keeps the other default fields and replaces only gestioneMobileVO, which stays null
        // when initialData is null.
        state = state.copy(gestioneMobileVO = initialData)
    }
}
