/*
 * Prepares the web-meeting activation screen. It reads the gateway, service and two method names
 * from endpoint.properties and normalises the appointment id from navigation arguments. Screen
 * state lives in a Compose MutableState that getState and setState wrap, and refreshState goes
 * through both to clear the error.
 */
package it.inps.mobile.app.servizi.sportellotelematico.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.sportellotelematico.model.AttivazioneWebMeeting
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.FileInputStream
import java.util.Properties

/**
 * The context is used only during init to read properties and is not stored.
 */
class AttivazioneWebMeetingViewModel(context: Context?, userKey: String?, appVersion: String, savedStateHandle: SavedStateHandle) : CommonViewModel() {
    val userKey: String?
    val appVersion: String
    val tag: String
    /**
     * Starts null and is not assigned in init.
     */
    var attivazioneWebMeeting: AttivazioneWebMeeting? = null
    /**
     * Despite the name this is Compose state, not a flow; structural equality skips notification
     * when the new state equals the old one.
     */
    val stateFlow: MutableState<AttivazioneWebMeetingState>
    val endpointGateway: String
    val servizioWebMeeting: String
    val getTeamsUrlMethod: String
    val aggiornaStatoMethod: String
    val appointmentId: String?

    init {
        this.userKey = userKey
        this.appVersion = appVersion
        this.tag = "AttivazioneWebMeetingViewModel"
        this.stateFlow = mutableStateOf(AttivazioneWebMeetingState(), structuralEqualityPolicy())
        // A missing file, a missing key or a null context, whose !! throws inside the try, yields
        // an empty string; none of these four values has a default.
        this.endpointGateway = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.servizioWebMeeting = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("servizio_sportellisede_webmeeting") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.getTeamsUrlMethod = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("metodo_sportellisede_get_teams_url_with_idappuntamento") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.aggiornaStatoMethod = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("metodo_sportellisede_aggiorna_stato") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // An empty or "null" argument becomes "placeholder"; a "placeholder" argument becomes empty.
        val idAppuntamento = savedStateHandle.get<String>("idAppuntamento")
        // A missing argument stays null, so appointmentId is nullable here, unlike in
        // ScambioDocumentiViewModel, where it becomes an empty string.
        this.appointmentId = when {
            idAppuntamento == null -> null
            idAppuntamento.length == 0 || idAppuntamento == "null" -> "placeholder"
            idAppuntamento == "placeholder" -> ""
            else -> idAppuntamento
        }
    }

    fun refreshState() {
        // Copies the current state with only error set to null and writes it back through
        // setState.
        this.setState(this.getState().copy(error = null))
    }

    fun getState(): AttivazioneWebMeetingState {
        return this.stateFlow.value
    }

    fun setState(state: AttivazioneWebMeetingState) {
        this.stateFlow.value = state
    }
}
