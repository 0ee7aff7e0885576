package app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PenSimulNoLavPeriodoState

/**
 * The period step of the pension simulation for someone not working (built by ViewModelFactory 1):
 * the simulation ([BackgroundRequestTask] 2) posts the yearly pay and the start date to [endpoint]
 * and keeps the answer in [gestione]; the screen reads [currentState].
 */
class PenSimulNoLavPeriodoViewModel(
    context: Context,
    initialData: GestioneMobileVO?,
    val endpoint: String,
    val appVersion: String
) : ViewModel() {
    val logTag: String = PenSimulNoLavPeriodoViewModel::class.java.simpleName
    private val state = mutableStateOf(PenSimulNoLavPeriodoState(gestioneMobileVO = initialData))

    /** The signed-in user's session cookie, as the app's screens keep it. */
    val cookie: String? = PreferencesHelper.getPreferences(context, "Impostazioni").getString("KEY_COOKIE", "")

    /** Simulations under way; the screen shows progress while it is not 0. */
    var pendingCount: Int = 0
    var gestione: GestioneMobileVO? = initialData

    fun currentState(): PenSimulNoLavPeriodoState = state.value

    fun setState(newState: PenSimulNoLavPeriodoState) {
        state.value = newState
    }

    /** After an expired session: no simulation counts as running any more. */
    fun refresh() {
        pendingCount = 0
        setState(currentState().copy(loading = false))
    }
}
