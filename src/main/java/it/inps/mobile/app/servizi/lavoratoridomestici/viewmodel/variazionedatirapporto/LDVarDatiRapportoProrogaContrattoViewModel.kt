/*
 * Parses two JSON navigation arguments, "rdl" into a RapportoLavoro and "dettaglio_domanda" into a
 * DettaglioDomanda, once at construction and keeps them in one immutable state object inside a
 * Compose mutable state. All later changes go through setState, which replaces the whole snapshot
 * with a copy of the previous one.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda

@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoProrogaContrattoViewModel(
    val context: Context,
    val baseUrl: String,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    private val metodo: String,
    private val metodoUpdate: String,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(){
    private val state = mutableStateOf(LDVarDatiRapportoProrogaContrattoState())
    var counter = 0

    private val tag = LDVarDatiRapportoProrogaContrattoViewModel::class.java.simpleName

    init {
        // A missing argument becomes an empty string, so it takes the error branch instead of
        // reaching Gson.
        var jsonRdl = savedStateHandle.get<String>("rdl") ?: ""
        // Each "££" is turned back into "/" before parsing; the text "££" alone therefore becomes
        // "/", which the check below treats as absent.
        jsonRdl = jsonRdl.replace("££", "/")
        // Empty or lone-slash text sets only the generic error, and backOnError stays false,
        // unlike the detail check below.
        if (!(jsonRdl.isNotEmpty() && jsonRdl != "/")) {
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico)
                )
            )
        } else {
            val rdlType = object : TypeToken<RapportoLavoro>() {
            }.type
            setState(
                getState().copy(
                    rdl = Gson().fromJson(jsonRdl, rdlType)
                )
            )
        }

        // This copies the state left by the rdl step, so an rdl error survives even when the
        // detail parses.
        var jsonDettaglio = savedStateHandle.get<String>("dettaglio_domanda") ?: ""
        jsonDettaglio = jsonDettaglio.replace("££", "/")
        // Missing detail text sets the generic error and also raises backOnError.
        if (!(jsonDettaglio.isNotEmpty() && jsonDettaglio != "/")) {
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico),
                    backOnError = true
                )
            )
        } else {
            val dettaglioDomandaType = object : TypeToken<DettaglioDomanda>() {
            }.type
            setState(getState().copy(dettaglioDomanda = Gson().fromJson<DettaglioDomanda>(jsonDettaglio, dettaglioDomandaType)))
        }
    }

    fun getState() = state.value

    fun setState(state: LDVarDatiRapportoProrogaContrattoState) {
        this.state.value = state
    }
}
