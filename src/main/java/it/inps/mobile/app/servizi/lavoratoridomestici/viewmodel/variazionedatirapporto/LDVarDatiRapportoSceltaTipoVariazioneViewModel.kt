/*
 * Restores a RapportoLavoro from the "rdl" navigation argument when the ViewModel is built, and
 * keeps it in a Compose state that screens read and replace as a whole through getUiState and
 * setUiState. If the argument is usable, it decodes the JSON and stores the result both in the
 * rapportoLavoro field and in the state. It then starts a RapportoLavoroTask bound to this
 * ViewModel. Otherwise it only sets a generic error message.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.RapportoLavoroTask
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoSceltaTipoVariazioneViewModel(
    val context: Context,
    val appName:String,
    val urlSgw:String,
    val appVersion:String,
    val service:String,
    val metodo:String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val logTag = "LDVarDatiRapportoSceltaTipoVariazioneViewModel"

    var rapportoLavoro: RapportoLavoro ?= null
    private val uiState = mutableStateOf(LDVarDatiRapportoSceltaTipoVariazioneState())
    var stateVersion = 0

    init {
        // the argument carries "/" encoded as "££"
        val rdl = (savedStateHandle.get<String>("rdl") ?: "").replace("££", "/")
        // A missing argument becomes an empty string, and a lone "/" is rejected too, so both
        // cases take the error branch and leave rapportoLavoro null.
        if ((rdl.length > 0) && (rdl != "/")) {
            rapportoLavoro = Gson().fromJson( rdl, object : TypeToken<RapportoLavoro>() {}.type)
            setUiState(getUiState().copy(rdl = rapportoLavoro))
            RapportoLavoroTask(this).execute()
        } else {
            setUiState(getUiState().copy(error = this.context.resources.getString(R.string.msg_errore_generico)))
        }
    }

    fun getUiState(): LDVarDatiRapportoSceltaTipoVariazioneState {
        return uiState.value
    }

    fun setUiState(state: LDVarDatiRapportoSceltaTipoVariazioneState) {
        uiState.value = state
    }
}
