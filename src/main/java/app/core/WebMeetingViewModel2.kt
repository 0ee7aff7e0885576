/*
 * Holds the UI state for activating a web meeting and prepares its endpoint settings at
 * construction. The init block opens endpoint.properties four separate times, once per setting,
 * and any failure yields an empty string. It then puts the ticket into the state and starts
 * PrenotazioniPinTask with this view model. All state changes go through the state property, which
 * writes to _uiState.
 */
package app.core

import android.content.Context
import it.inps.mobile.app.servizi.infosportellisede.model.AttivazioneWebMeeting
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.AttivazioneWebMeetingState
import java.util.Properties

class WebMeetingViewModel2(
    context: Context,
    val ticket: TicketVO?,
    val officeCode: String?,
    val appVersion: String
) : BaseViewModel() {

    var requestId: String? = null

    var responseText: String? = null

    var status: AttivazioneWebMeeting? = null

    val LOG_TAG: String = WebMeetingViewModel2::class.java.simpleName

    val _uiState: ObservableState<AttivazioneWebMeetingState> =
        createMutableState(AttivazioneWebMeetingState(), AlignmentCompanion.policy)

    /**
     * Empty when no activity is found or its srcPortal is null.
     */
    val sedeLabel: String = ActivityFinder.findActivity(context)?.srcPortal ?: ""

    val endpoint: String

    val metodo: String

    val endpointAm: String

    val metodoAm: String

    /**
     * Updates replace the whole value through copy, so each write to _uiState is a full new state.
     */
    var state: AttivazioneWebMeetingState
        get() = _uiState.value
        set(value) {
            _uiState.value = value
        }

    init {
        ActivityFinder.findActivity(context)
        // Endpoint configuration is read from the app's private endpoint.properties file.
        endpoint = try {
            val fileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fileInputStream.use { properties.load(it) }
            properties.getProperty("servizio_sportellisede_webmeeting") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.metodo = try {
            val fileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fileInputStream.use { properties.load(it) }
            properties.getProperty("metodo_sportellisede_attiva_webmeeting") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        this.endpointAm = try {
            val fileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fileInputStream.use { properties.load(it) }
            properties.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Unlike the three reads above, a missing key here leaves the empty default rather than
        // taking the elvis branch.
        var string = ""
        try {
            val fileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fileInputStream.use { properties.load(it) }
            val value = properties.getProperty("endpoint_infosportellisede_getprenotazioni_conpin")
            if (value != null) {
                string = value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The suffix is always appended: a value "x" gives "xAM", and a missing key or failed read
        // gives just "AM".
        this.metodoAm = string + "AM"
        state = state.copy(ticket = ticket)
        // Runs last, after every val is assigned and the ticket is in the state.
        PrenotazioniPinTask(this, context).execute()
    }

    fun clearError() {
        // Clears only the error and keeps the other state fields.
        state = state.copy(error = null)
    }
}
