/*
 * Holds the state for searching sedi by region and starts SediRegioneTask on construction. The
 * constructor takes activitySede from the hosting activity, reads three endpoint URLs from
 * endpoint.properties and only then starts the task. The other mutable fields start empty or at
 * zero, and nothing in this class changes them. resetUiState clears the textdirezioneProvinciale
 * text while keeping the rest of the state.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.content.Context
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import java.util.Properties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import o.PreferencesProvider
import o.SediRegioneTask

class RicercaSedeViewModel(
    context: Context,
    userCode: String,
    appVersion: String) : CommonViewModel() {

    val userCode: String
    val appVersion: String
    val logTag: String
    /**
     * Typed as Any; the uiState getter casts back to RicercaSedeState on each read.
     */
    val uiStateHolder: MutableState<Any> = mutableStateOf(RicercaSedeState(), structuralEqualityPolicy())
    var uiState: RicercaSedeState
        get() = uiStateHolder.value as RicercaSedeState
        set(value) {
            uiStateHolder.value = value
        }
    val activitySede: String
    var sedi: ArrayList<SedeVO> = ArrayList()
    val listaSediRegioneEndpoint: String
    val getSediRegioneEndpoint: String
    val ricercaSedeEndpoint : String
    val defaultLatitude = "0.0"
    val defaultLongitude = "0.0"
    var selectedSede: SedeVO? = null
    var selectedLatitude: Double = 0.0
    var selectedLongitude: Double = 0.0
    var query: String = ""
    init {
        this.userCode = userCode
        this.appVersion = appVersion
        this.logTag = "RicercaSedeViewModel"
        // Read the value exposed by the hosting InfoSportelliSedeActivity, if any
        val act: InfoSportelliSedeActivity? = PreferencesProvider.findAppCompatActivity(context)
        activitySede = act?.activitySede ?: ""
        //get listaSediRegioneEndpoint
        listaSediRegioneEndpoint = try {
            val fos = context.openFileInput("endpoint.properties")
            val p = Properties()
            fos.use { p.load(it) }
            p.getProperty("endpoint_infosportellisede_lista_sedi_regione") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        //get getSediRegioneEndpoint
        getSediRegioneEndpoint =  try {
            val fos = context.openFileInput("endpoint.properties")
            val p = Properties()
            fos.use { p.load(it) }
            p.getProperty("endpoint_infosportellisede_getsediregione") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        //get ricercaSedeEndpoint
        ricercaSedeEndpoint = try {
            val fos = context.openFileInput("endpoint.properties")
            val p = Properties()
            fos.use { p.load(it) }
            p.getProperty("endpoint_infosportellisede_ricerca_sede") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
        // Started last, once all three endpoints and activitySede are assigned.
        SediRegioneTask(this, context).execute()
    }

    fun resetUiState() {
        // copy keeps every other field, so only textdirezioneProvinciale goes back to null and
        // observers get one new state.
        uiState = uiState.copy(
            textdirezioneProvinciale = null
        )}
}
