/*
 * Reads the pension management endpoint URL from endpoint.properties and immediately starts a
 * GestioneMobileTask for the homepage menu item. Screen state lives in a Compose MutableState,
 * which the getter and setter wrap.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import android.content.Context
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import java.util.Properties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import o.GestioneMobileTask

class DescrizioneServizioViewModel(
    context: Context,
    @Suppress("UNUSED")
    val userId: String?,
    @Suppress("UNUSED")
    val appVersion: String
) : CommonViewModel() {
    val logTag = "DescrizioneServizioViewModel"
    @JvmField
    val uiState: MutableState<DescrizioneServizioState> =
        mutableStateOf(DescrizioneServizioState())
    var gestioneMobile: GestioneMobileVO? = null
    val gestioneMobileUrl: String
    /**
     * Declared above the init block, so it is already initialised when init passes it to the task.
     */
    val menuItem: String = "homepage"
    val mode = "simulazione"

    fun getUiState(): DescrizioneServizioState = uiState.value

    fun setUiState(newState: DescrizioneServizioState) {
        uiState.value = newState
    }

    init {
        var tmp: String
        try {
            val inputStream = context.openFileInput("endpoint.properties")
            val prop = Properties()
            inputStream.use { prop.load(it) }
            tmp = prop.getProperty("endpoint_lamiapensione_get_gestionemobile") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            tmp = ""
        }
        // Assigned before the task is created, so the URL is in place when this view model is
        // handed over. A failed read leaves it empty.
        gestioneMobileUrl = tmp

        GestioneMobileTask(this, menuItem, context, null).execute()
    }
}
