/*
 * Sets up state for the sede search. It stores the base URL and app version and keeps the current
 * RicercaSedeState in Compose state, so reads through state reflect each setState. It derives
 * srcPortal from the hosting activity and reads three endpoint paths from endpoint.properties in
 * the app's private files. The constructor ends by starting SportelloAsyncTask with this model.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeState
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Properties

class RicercaSedeViewModel(context: Context, baseUrl: String?, appVersion: String) : BaseViewModel() {
    val baseUrl: String?
    val appVersion: String
    var sedi: ArrayList<SedeVO> = ArrayList()
    var selectedSede: SedeVO? = null
    val className: String = RicercaSedeViewModel::class.java.simpleName
    var latitude = 0.0
    var longitude = 0.0

    val endpointSediRegione: String
    val defaultLatitude: String
    val defaultLongitude: String
    val stateFlow: MutableState<RicercaSedeState>
    private var searchText = ""
    val srcPortal: String
    val endpointGetSedi: String
    val endpointRicercaSede: String
    /**
     * Clears only the selected sede; copy keeps every other field of the state.
     */
    fun clearState() {
        setState(state.copy(selectedSede = null))
    }

    fun setState(value: RicercaSedeState) {
        stateFlow.value = value
    }

    val state: RicercaSedeState
        get() = stateFlow.value

    init {
        this.baseUrl = baseUrl
        this.appVersion = appVersion
        this.stateFlow = mutableStateOf(RicercaSedeState())
        val activity: InfoSportelliSedeActivity? = getActivityOrNull(context)
        // Empty when getActivityOrNull returns null.
        this.srcPortal = activity?.srcPortal ?: ""

        // Each endpoint opens and loads the file again; a missing file, a read error or an absent
        // key all give an empty string, so callers must handle empty endpoints.
        endpointSediRegione = try {
            val fis: FileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fis.use { properties.load(it) }
            properties.getProperty("endpoint_infosportellisede_lista_sedi_regione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        endpointGetSedi = try {
            val fis: FileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fis.use { properties.load(it) }
            properties.getProperty("endpoint_infosportellisede_getsediregione") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        endpointRicercaSede = try {
            val fis: FileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fis.use { properties.load(it) }
            properties.getProperty("endpoint_infosportellisede_ricerca_sede") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        defaultLatitude = "0.0"
        defaultLongitude = "0.0"
        // Started last, after every val has been assigned, since the task receives this model.
        SportelloAsyncTask(this, context).execute()
    }
}
