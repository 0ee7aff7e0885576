/*
 * Backs the web-meeting list screen. It reads the gateway, service and list-method names from
 * endpoint.properties, then starts ElencoWebMeetingTask, passing itself and the context. Callers
 * read the resulting screen state through getState.
 */
package it.inps.mobile.app.servizi.sportellotelematico.viewmodel

import android.content.Context
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import o.ElencoWebMeetingTask
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.FileInputStream
import java.util.Properties

class ElencoWebMeetingViewModel(context: Context?, userKey: String?, appVersion: String) : CommonViewModel() {
    val userKey: String?
    val appVersion: String
    /**
     * Compose state with structural equality, so assigning an equal value notifies no reader.
     */
    val stateFlow: MutableState<ElencoWebMeetingState>
    val endpointGateway: String
    val servizioWebMeeting: String
    val elencoWebMeetingMethod: String

    init {
        this.userKey = userKey
        this.appVersion = appVersion
        this.stateFlow = mutableStateOf(ElencoWebMeetingState(), structuralEqualityPolicy())
        // Each read reopens the file; a missing file, a missing key or a null context leaves an
        // empty string with no default.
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
        this.elencoWebMeetingMethod = try {
            val stream: FileInputStream = context!!.openFileInput("endpoint.properties")
            val properties = Properties()
            stream.use { properties.load(it) }
            properties.getProperty("metodo_sportellisede_elenco_webMeeting") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Runs last, after all three names are assigned, because the task receives this.
        ElencoWebMeetingTask(this, context).execute()
    }

    /**
     * Returns the current Compose state value; this class has no setter, and stateFlow itself is
     * public and mutable.
     */
    fun getState(): ElencoWebMeetingState {
        return this.stateFlow.value
    }
}
