/*
 * Builds the state for a web meeting screen from two sources: service endpoints read from the
 * app's private endpoint.properties file, and meeting identifiers taken from the saved state
 * handle. All work happens in the constructor, and every field is assigned before ready is set to
 * true. A failed read never throws out of the constructor; it leaves the matching field empty.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import java.util.Properties
import o.EagerStartMode
import o.MutableStateHolder
import o.PreferencesProvider
import o.StateFlowFactory
import o.StateHandle

class WebMeetingViewModel(
    context1: Context,
    @Suppress("UNUSED")
    val userId: String?,
    @Suppress("UNUSED")
    val appVersion: String,
    savedStateHandle: StateHandle,
) : CommonViewModel() {
    val logTag = "WebMeetingViewModel"
    val uiState: MutableStateHolder<WebMeetingState> = StateFlowFactory.create(WebMeetingState(), EagerStartMode.DEFAULT)
    val siteCode: String
    val gatewayEndpoint: String
    val webMeetingEndpoint: String
    val updateStatusMethod: String

    var idGestioneSportello: String
    var idPrenotazioneSlot: String

    // teams link for the teams session
    var linkTeams: String
    val ready: Boolean

    init {
        val infoSportelliSedeActivity: InfoSportelliSedeActivity? =
            PreferencesProvider.findInfoSportelliSedeActivity(context1)

        // Empty when the activity lookup returns null or the activity has no site code.
        siteCode = infoSportelliSedeActivity?.siteCode.orEmpty()

        var gatewayUrl: String
        // Each of the three endpoint reads opens and parses the file separately, so a missing key
        // or an I/O failure blanks only that one endpoint. use closes the stream even when load
        // throws.
        try {
            val inputStream = context1.openFileInput("endpoint.properties")
            val prop = Properties()
            inputStream.use { prop.load(it) }
            gatewayUrl = prop.getProperty("endpoint_service_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            gatewayUrl = ""
        }
        gatewayEndpoint = gatewayUrl

        var meet: String
        try {
            val inputStream = context1.openFileInput("endpoint.properties")
            val prop = Properties()
            inputStream.use { prop.load(it) }
            meet = prop.getProperty("servizio_sportellisede_webmeeting") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            meet = ""
        }
        webMeetingEndpoint = meet

        var update: String
        try {
            val inputStream = context1.openFileInput("endpoint.properties")
            val prop = Properties()
            inputStream.use { prop.load(it) }
            update = prop.getProperty("metodo_sportellisede_aggiorna_stato") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            update = ""
        }
        updateStatusMethod = update

        // All three saved-state values go through the same mapping. An absent key gives "". An
        // empty string or the text "null" becomes "placeholder". The literal "placeholder" becomes
        // "". Anything else is kept, so "abc" stays "abc" while "null" turns into "placeholder".
        linkTeams = savedStateHandle.get<String>("linkTeams")?.let {
            when {
                it.isEmpty() || it == "null" -> "placeholder"
                it == "placeholder" -> ""
                else -> it
            }
        } ?: ""
        idGestioneSportello = savedStateHandle.get<String>("idGestioneSportello")?.let {
            when {
                it.isEmpty() || it == "null" -> "placeholder"
                it == "placeholder" -> ""
                else -> it
            }
        } ?: ""
        idPrenotazioneSlot = savedStateHandle.get<String>("idPrenotazioneSlot")?.let {
            when {
                it.isEmpty() || it == "null" -> "placeholder"
                it == "placeholder" -> ""
                else -> it
            }
        } ?: ""

        // Set last, after every val above has been assigned in this block.
        ready = true
    }
}
