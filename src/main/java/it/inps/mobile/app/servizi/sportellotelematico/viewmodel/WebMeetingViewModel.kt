/*
 * Sets up the web-meeting screen from configuration and navigation arguments only. It reads the
 * gateway, service and status-update method names from endpoint.properties and normalises the
 * Teams URL and the appointment id. Unlike the list and document view models, it starts no task in
 * init.
 */
package it.inps.mobile.app.servizi.sportellotelematico.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.FileInputStream
import java.util.Properties

/**
 * The context is used only to open endpoint.properties during init.
 */
class WebMeetingViewModel(context: Context?, userKey: String?, appVersion: String, savedStateHandle: SavedStateHandle) : CommonViewModel() {
    val userKey: String?
    val appVersion: String
    /**
     * Compose state with structural equality; no accessor is defined here, so readers use
     * stateFlow.value.
     */
    val stateFlow: MutableState<WebMeetingState>
    val endpointGateway: String
    val servizioWebMeeting: String
    val aggiornaStatoMethod: String
    val urlTeams: String?
    val appointmentId: String?

    init {
        this.userKey = userKey
        this.appVersion = appVersion
        this.stateFlow = mutableStateOf(WebMeetingState(), structuralEqualityPolicy())
        // A missing file, a missing key or a null context, whose !! throws inside the try, leaves
        // an empty string; no value here has a default.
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
        val urlTeamsArgument = savedStateHandle.get<String>("urlTeams")
        // Example: a missing urlTeams stays null, an empty one becomes "placeholder", and a real
        // URL passes through unchanged.
        this.urlTeams = when {
            urlTeamsArgument == null -> null
            urlTeamsArgument.length == 0 || urlTeamsArgument == "null" -> "placeholder"
            urlTeamsArgument == "placeholder" -> ""
            else -> urlTeamsArgument
        }
        val idAppuntamento = savedStateHandle.get<String>("idAppuntamento")
        // The same mapping as for urlTeams, applied separately, so the two arguments are
        // normalised independently; a missing id stays null.
        this.appointmentId = when {
            idAppuntamento == null -> null
            idAppuntamento.length == 0 || idAppuntamento == "null" -> "placeholder"
            idAppuntamento == "placeholder" -> ""
            else -> idAppuntamento
        }
    }
}
