/*
 * Builds the starting screen state from two navigation arguments, "rdl" and "dettaglio_domanda",
 * each holding JSON with "/" encoded as "££". It keeps that state in a Compose state that callers
 * read and replace through getUiState and setUiState. The two arguments are decoded in order, and
 * each copy starts from the state left by the step before. So a valid second argument keeps any
 * error set by the first. Only a failed dettaglio_domanda also sets backOnError.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoTrasformazioneTempoIndeterminatoViewModel(
    context: Context,
    val moduleName: String,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    metodo: String,
    val metodoUpdate: String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val logTag = "LDVarDatiRapportoTrasformazioneTempoIndeterminatoViewModel"
    private val uiState =
        mutableStateOf(LDVarDatiRapportoTrasformazioneTempoIndeterminatoState())
    var stateVersion = 0
    /**
     * Holds the "dettaglio_domanda" argument text after the ££ replacement; it can be read from
     * outside but is written only here, and stays empty when the argument is absent.
     */
    var dettaglioDomandaJson = ""
        private set

    init {
        // the arguments carry "/" encoded as "££"
        val rdl = (savedStateHandle.get<String>("rdl") ?: "").replace("££", "/")
        // An empty or lone "/" argument takes the error branch, which leaves rdl null in the
        // state.
        if ((rdl.length > 0) && (rdl != "/")) {
            setUiState(
                getUiState().copy(
                    rdl = Gson().fromJson(
                        rdl,
                        object : TypeToken<RapportoLavoro>() {}.type
                    )
                )
            )
        } else {
            setUiState(getUiState().copy(error = context.resources.getString(R.string.msg_errore_generico)))
        }
        dettaglioDomandaJson =
            (savedStateHandle.get<String>("dettaglio_domanda") ?: "")
                .replace("££", "/")
        if ((dettaglioDomandaJson.length > 0) && (dettaglioDomandaJson != "/")) {
            setUiState(
                getUiState().copy(
                    dettaglioDomanda = Gson().fromJson(
                        dettaglioDomandaJson,
                        object : TypeToken<DettaglioDomanda?>() {}.type
                    )
                )
            )
        } else {
            // Replaces any error from the rdl step with the same generic message, and also sets
            // backOnError.
            setUiState(
                getUiState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico),
                    backOnError = true
                )
            )
        }
    }

    fun getUiState(): LDVarDatiRapportoTrasformazioneTempoIndeterminatoState {
        return uiState.value
    }

    fun setUiState(state: LDVarDatiRapportoTrasformazioneTempoIndeterminatoState) {
        uiState.value = state
    }
}
