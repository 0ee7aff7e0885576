/*
 * Builds the view model behind one screen and starts its loading work during construction. It
 * reads an endpoint value from a private properties file, creates an empty state and a repository,
 * then starts one coroutine job and two tasks, each given this view model. The state is a Compose
 * MutableState. It is replaced whole through updateState with copy(), so observers see each
 * change. The companion helpers keep a running count of active loads behind one loading flag, and
 * show or clear an alert dialog.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import common.AreaDisoccupatiInitJob
import common.AreaDisoccupatiLoadTask
import common.AreaDisoccupatiRefreshTask
import common.DataRepository
import common.DeviceInfo
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.sirio.ui.dialog.SirioDialogType
import java.io.FileInputStream
import java.util.Properties
import kotlinx.coroutines.launch

class AreaDisoccupatiViewModel(
    val context: Context,
    val userKey: String?,
    val versioneApp: String
) : CommonViewModel() {

    val tag = "AreaDisoccupatiViewModel"
    val statoPagaKey = "StatoPaga"
    val tempKey = "Temp1"
    /**
     * Runs before the init block, because property initializers and init blocks run in declaration
     * order.
     */
    val deviceInfo = DeviceInfo.getDeviceToken(this.context)
    val cacheEndpoint: String
    val state: MutableState<AreaDisoccupatiState>
    // number of loading operations still running
    var loadingCount = 0
    val repository: DataRepository

    init {
        var ep = ""
        // A missing or unreadable file is printed and leaves the endpoint empty instead of failing
        // construction.
        try {
            val fis: FileInputStream = this.context.openFileInput("endpoint.properties")
            val prop = Properties()
            // use closes the stream even if load throws.
            fis.use { prop.load(it) }
            // A missing key also gives an empty endpoint.
            ep = prop.getProperty("cache_live_StatoPagamenti") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.cacheEndpoint = ep
        this.state = mutableStateOf(AreaDisoccupatiState())
        this.repository = DataRepository(this.context)
        // State and repository are assigned above first, so the job and tasks that receive this
        // find them initialized.
        viewModelScope.launch(block = AreaDisoccupatiInitJob(this, null))
        AreaDisoccupatiLoadTask(this).execute(*arrayOf())
        AreaDisoccupatiRefreshTask(this).execute(*arrayOf())
    }

    fun currentState(): AreaDisoccupatiState = this.state.value

    fun updateState(newState: AreaDisoccupatiState) {
        this.state.value = newState
    }

    companion object {
        fun showLoading(model: AreaDisoccupatiViewModel) {
            // Locking the model makes the count change and the state update one step. Two loads
            // raise the count to 2; the flag stays true until both call hideLoading.
            synchronized(model) {
                model.loadingCount++
                model.updateState(model.currentState().copy(loadingPopolaCampiTask = true))
            }
        }

        fun hideLoading(model: AreaDisoccupatiViewModel) {
            synchronized(model) {
                model.loadingCount--
                model.updateState(model.currentState().copy(loadingPopolaCampiTask = model.loadingCount != 0))
            }
        }

        fun showErrorDialog(model: AreaDisoccupatiViewModel, message: String) {
            val title = model.context.getString(R.string.attenzione)
            val closeLabel = model.context.getString(R.string.chiudi)
            // The button and the dismiss action both set sirioDialog to null, so the dialog clears
            // however it is closed. A later call replaces any dialog still shown.
            val dialog = SirioDialogModel(
                title = title,
                text = message,
                semantic = SirioDialogType.ALERT,
                positiveButtonText = closeLabel,
                onPositive = { model.updateState(model.currentState().copy(sirioDialog = null)) },
                onDismiss = { model.updateState(model.currentState().copy(sirioDialog = null)) }
            )
            model.updateState(model.currentState().copy(sirioDialog = dialog))
        }
    }
}
