/*
 * Drives the list screen. On construction it reads the "descrizione" argument and a stored boolean
 * preference into the state, then starts two DisagrTask runs with this view model: the first
 * depends on whether a description was passed, and the second always runs. State is held in a
 * Compose mutable state and replaced whole through setState. The companion helpers keep a counter
 * of running work under a lock on the model.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import common.DisagrTask
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.core.PreferencesHelper
import o.BaseViewModel

@SuppressLint("StaticFieldLeak")
class DisagrListaDomandeViewModel(
    val context: Context?,
    val versioneApp: String,
    val appName: String?,
    val nomeServizio: String,
    val nomeMetodo: String,
    val urlToService: String,
    val nomeMetodoDescrizione: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val javaClassTag = "javaClass"
    var descrizione: String? = null
    var lastDescription: String? = null
    private val uiState = mutableStateOf(DisagrListaDomandeState(), structuralEqualityPolicy())

    init {
        PreferencesHelper.getPreferences(context!!, "Impostazioni")

        descrizione = savedStateHandle.get<String>("descrizione") ?: ""
        setState(getState().copy(onBackFinish = PreferencesHelper.getPreferences(context!!, "Impostazioni").getBoolean("disagr_non_visualizzare_descrizione_settings", false)))

        // Every "££" pair is removed before the check, so an argument such as "££££" counts as
        // blank and starts code 27 instead of being shown.
        if ((descrizione ?: "").replace("\u00A3\u00A3", "").isBlank()) DisagrTask(this, 27).execute()
        else setState(getState().copy(descrizione = descrizione!!))

        DisagrTask(this, 28).execute()
    }

    fun getState() : DisagrListaDomandeState{
        return uiState.value as DisagrListaDomandeState
    }

    fun setState(newState: DisagrListaDomandeState) {
        uiState.value = newState
    }
    companion object{
        fun incrementProgress(model: DisagrListaDomandeViewModel)
        {
            // The lock keeps the read-copy-write of progress from interleaving between callers of
            // these two helpers.
            synchronized(model) {
                model.setState(model.getState().copy(loading = true, progress = model.getState().progress + 1))
            }

        }

        fun decrementProgress(model: DisagrListaDomandeViewModel)
        {
            synchronized(model) {
                // Loading is computed from the count before it is decremented: 2 becomes 1 with
                // loading true, and 1 becomes 0 with loading false.
                model.setState(model.getState().copy(loading = model.getState().progress > 1, progress = model.getState().progress - 1))
            }
        }
    }
}
