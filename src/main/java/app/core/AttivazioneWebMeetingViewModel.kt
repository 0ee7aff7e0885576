/*
 * Holds the screen state for activating a web meeting in a Compose state object, and reads four
 * service URLs from a local properties file at construction. Callers read the state through
 * currentState and replace it through updateState. resetLastField builds a new state from the
 * current one.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.servizi.sportellotelematico.model.AttivazioneWebMeeting
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.AttivazioneWebMeetingState
import java.io.FileInputStream
import java.util.Properties
import o.BaseViewModel

class AttivazioneWebMeetingViewModel(
    context: Context,
    val sessionId: String,
    val appVersion: String,
    savedStateHandle: SavedStateHandle
): BaseViewModel() {
    val tag: String = AttivazioneWebMeetingViewModel::class.java.simpleName
    var webMeeting: AttivazioneWebMeeting? = null
    /**
     * Typed as Any, so currentState casts on every read. With structural equality, assigning a
     * state equal to the current one does not notify observers.
     */
    val state = mutableStateOf<Any>(AttivazioneWebMeetingState(), structuralEqualityPolicy())

    /**
     * Each of these four initializers reopens and reparses endpoint.properties. A missing key
     * gives an empty URL rather than an error.
     */
    val serviceGatewayUrl = readEndpointProperty(context, "endpoint_service_gateway")
    val webMeetingUrl = readEndpointProperty(context, "servizio_sportellisede_webmeeting")
    val teamsUrl = readEndpointProperty(context, "metodo_sportellisede_get_teams_url_with_idappuntamento")
    val stateUpdateUrl = readEndpointProperty(context, "metodo_sportellisede_aggiorna_stato")
    val appointmentId: String? = (savedStateHandle.get("idAppuntamento") as String?)
        ?.let {    // Se è una stringa vuota, null o una stringa placeholder
            if (it.isEmpty() || it == "null") "placeholder"
            else if ("placeholder" == it) ""
            else it
        }

    // Legge una chiave da endpoint.properties; stringa vuota se assente o in caso di errore
    private fun readEndpointProperty(context: Context, key: String): String =
        try {
            // openFileInput reads from the app's private files directory, so the file must already
            // be written there; otherwise the catch branch returns an empty string.
            val stream: FileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            // use closes the stream even when load throws.
            stream.use { properties.load(it) }
            properties.getProperty(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    fun resetLastField() {
        val current = currentState()
        // Keeps the first two components and clears the third by passing null.
        updateState(current.copy(current.component1(), current.component2(), null))
    }

    fun currentState(): AttivazioneWebMeetingState {
        // Throws ClassCastException if state was assigned a value of another type.
        return state.value as AttivazioneWebMeetingState
    }

    fun updateState(newState: AttivazioneWebMeetingState) {
        state.value = newState
    }
}
