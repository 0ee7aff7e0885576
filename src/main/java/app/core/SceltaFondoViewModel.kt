/*
 * Builds the fund-choice screen's starting state from the fund data it is given. At construction
 * it reads the gateway URL from endpoint.properties in the app's files directory and the session
 * cookie from the settings store. It then looks for the required field named retribuzioneIniziale,
 * which supplies the default amount, the fund intervals and the numeric bounds. The screen reads
 * and replaces the state only through currentState and setState; each change is a new copy set on
 * the Compose state.
 */
package app.core

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SceltaFondoState
import java.util.Properties
import o.BaseViewModel

/**
 * The pension simulator's fund choice (worker in AGO and GS): the fund data, the salary entry's
 * default and bounds, the funds' periods, and the simulation ServiceRequestTask posts (type 5).
 */
class SceltaFondoViewModel(context: Context, val gestioneMobileVO: GestioneMobileVO?, val codice: String?, val appVersion: String) : BaseViewModel() {
    val tag: String = SceltaFondoViewModel::class.java.simpleName
    val state: MutableState<SceltaFondoState> = mutableStateOf(SceltaFondoState(gestioneMobileVO = gestioneMobileVO))
    val url: String
    val cookie: String? = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "")
    var gestioneMobile: GestioneMobileVO? = null
    /** Simulations started and not yet answered; loading stays on until it is back to 0. */
    var pendingRequests = 0
    var valMin = 0
    var valMax = 0

    init {
        var endpoint = ""
        try {
            val properties = Properties()
            context.openFileInput("endpoint.properties").use { properties.load(it) }
            // A missing file or key leaves url empty; the error is only printed, so construction
            // still goes on.
            endpoint = properties.getProperty("endpoint_lamiapensione_get_gestionemobile") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        url = endpoint
        // Every entry is checked, so if several carry that name, the last one sets the state and
        // bounds.
        gestioneMobileVO?.datiRichiesti?.forEach { dato ->
            if (dato.nome == "retribuzioneIniziale") {
                setState(currentState().copy(datoImportoDefault = dato.valore, listaIntervalliFondi = dato.listaIntervalli))
                try {
                    valMin = Integer.parseInt(dato.valoreminimo!!)
                    valMax = Integer.parseInt(dato.valoremassimo!!)
                } catch (e: NumberFormatException) {
                    Log.d(tag, "numero non valido")
                    valMin = 0
                    // Both bounds are reset together, so a valid minimum is lost too: with
                    // valoreminimo "5" and valoremassimo "x", the bounds become 0 and 9999999.
                    valMax = 9999999
                }
            }
        }
    }

    fun currentState(): SceltaFondoState = state.value

    fun setState(newState: SceltaFondoState) {
        state.value = newState
    }
}
