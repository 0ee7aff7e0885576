/*
 * Builds the detail screen from a navigation argument. The init block reads a JSON DomandaDisagr
 * from the SavedStateHandle, restores slashes and parses it with Gson. It stores the result as the
 * selected domanda in the state and then starts a DisagrTask with this view model. State lives in
 * a Compose mutable state, read and replaced only through getState and setState.
 */
package it.inps.mobile.app.servizi.disagr.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.DisagrTask
import common.DomandaDisagr
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.core.PreferencesHelper
import o.BaseViewModel

@SuppressLint("StaticFieldLeak")
class DisagrDettaglioRespintaViewModel(
    val context: Context?,
    val versioneApp: String,
    val appName: String?,
    val nomeServizio: String,
    val nomeMetodo: String,
    val urlToService: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val javaClassTag = "javaClass"
    var errorMessage: String? = null
    private val uiState = mutableStateOf(DisagrDettaglioRespintaState(), structuralEqualityPolicy())

    val selectedDomanda : DomandaDisagr?

    init{
        // The context is dereferenced with !!, so creating this view model with a null context
        // throws a NullPointerException.
        PreferencesHelper.getPreferences(context!!, "Impostazioni")
        val gson = Gson()

        val domandaJson = savedStateHandle.get<String>("domanda").orEmpty()
        // "££" codifica "/" nel parametro di navigazione
        val domandaNormalizzata = domandaJson.replace("\u00A3\u00A3", "/")

        // Gson returns null for an empty string, so a missing "domanda" argument leaves
        // selectedDomanda null.
        selectedDomanda = gson.fromJson(domandaNormalizzata, object : TypeToken<DomandaDisagr>() {}.type)
        setState(getState().copy(domandaSelezionata = selectedDomanda))
        DisagrTask(this).execute()
    }

    fun getState() : DisagrDettaglioRespintaState{
        return uiState.value as DisagrDettaglioRespintaState
    }

    fun setState(newState: DisagrDettaglioRespintaState) {
        uiState.value = newState
    }
}
