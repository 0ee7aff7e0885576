/*
 * Holds the starting-salary form's state. At construction it reads the gestione mobile endpoint
 * from the private endpoint.properties file. It also takes the default amount and the bounds from
 * the retribuzioneIniziale entry of the fund data. The screen reads and updates the state through
 * currentState and setState, while the request side reads url, cookie, valMin and valMax.
 */
package app.core

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.RetribuzioneInizialeState
import java.util.Properties
import o.BaseViewModel

/**
 * The pension simulator's starting-salary form: the fund data of the description page, the salary
 * entry's default and bounds, and the simulation ServiceRequestTask posts from it (type 4).
 */
class RetribuzioneInizialeViewModel(context: Context, val gestioneMobileVO: GestioneMobileVO?, val codice: String?, val appVersion: String) : BaseViewModel() {
    val tag: String = RetribuzioneInizialeViewModel::class.java.simpleName
    val state: MutableState<RetribuzioneInizialeState> = mutableStateOf(RetribuzioneInizialeState(gestioneMobileVO = gestioneMobileVO))
    val url: String
    val cookie: String? = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "")
    var gestioneMobile: GestioneMobileVO? = null
    /** Simulations started and not yet answered; loading stays on until it is back to 0. */
    var pendingRequests = 0
    var valMin = 0
    var valMax = 0

    /**
     * A missing or unreadable properties file leaves url empty instead of failing the constructor.
     */
    init {
        var endpoint = ""
        try {
            val properties = Properties()
            context.openFileInput("endpoint.properties").use { properties.load(it) }
            endpoint = properties.getProperty("endpoint_lamiapensione_get_gestionemobile") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        url = endpoint
        // If several entries carry this name, the last one sets the default and the bounds.
        gestioneMobileVO?.datiRichiesti?.forEach { dato ->
            if (dato.nome == "retribuzioneIniziale") {
                setState(currentState().copy(datoImportoDefault = dato.valore))
                try {
                    valMin = Integer.parseInt(dato.valoreminimo!!)
                    valMax = Integer.parseInt(dato.valoremassimo!!)
                } catch (e: NumberFormatException) {
                    Log.d(tag, "numero non valido")
                    // One bad bound resets both: a minimum of "100" with a maximum of "abc" first
                    // sets valMin to 100, and then this catch resets it to 0.
                    valMin = 0
                    valMax = 9999999
                }
            }
        }
    }

    fun currentState(): RetribuzioneInizialeState = state.value

    fun setState(newState: RetribuzioneInizialeState) {
        state.value = newState
    }
}
