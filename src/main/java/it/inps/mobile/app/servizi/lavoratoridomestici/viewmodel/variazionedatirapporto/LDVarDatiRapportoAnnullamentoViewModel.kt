/*
 * Builds the cancellation screen's starting state from two navigation arguments, each a JSON
 * string with every "££" turned back into "/" before Gson parses it. The init block handles rdl
 * first and dettaglio_domanda second, and each step copies the current state, so the results of
 * both steps add up. A missing argument sets the generic error text, and only a missing detail
 * also sets backOnError.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

/**
 * The Context is a plain constructor parameter, not a property, and is read only inside init to
 * fetch the error string.
 */
@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoAnnullamentoViewModel(
    context: Context,
    private val baseUrl: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val service: String,
    private val metodoUpdate: String,
    savedStateHandle: SavedStateHandle
): ViewModel(){

    private val tag = LDVarDatiRapportoAnnullamentoViewModel::class.java.simpleName
    private val uiState: MutableState<LDVarDatiRapportoAnnullamentoState> =
        mutableStateOf(LDVarDatiRapportoAnnullamentoState())
    private fun getState() = uiState.value
    private fun setState(state: LDVarDatiRapportoAnnullamentoState) {
        uiState.value = state
    }

    private var counter =0

    init {
        // An absent key gives an empty string; otherwise every "££" becomes "/", so "a££b" decodes
        // to "a/b".
        val currentRdl = (savedStateHandle.get<String>("rdl") ?: "").replace("££","/")
        // A lone "/" (from an argument of just "££") is treated like a missing one.
        if (currentRdl.isNotEmpty()&&currentRdl!="/") {
            val rdlClass = Gson().fromJson(currentRdl, object : TypeToken<RapportoLavoro>() {}.type) as RapportoLavoro
            setState(
                getState().copy(
                    rdl = rdlClass
                )
            )
        } else {
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico)
                )
            )
        }
        val currentDettaglioDomanda = (savedStateHandle.get<String>("dettaglio_domanda") ?: "").replace("££","/")
        //controllo se il dettaglio domanda è stato creato
        if (currentDettaglioDomanda.isNotEmpty()&&currentDettaglioDomanda!="/") {
            setState(
                getState().copy(
                    dettaglioDomanda = Gson().fromJson(currentDettaglioDomanda, object : TypeToken<DettaglioDomanda>() {}.type)
                )
            )
        } else {
            // Overwrites any earlier error with the same text and adds backOnError, which the rdl
            // branch never sets.
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico),
                    backOnError= true
                )
            )
        }
    }

}
