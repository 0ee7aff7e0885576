/*
 * Restores a RapportoLavoro and a DettaglioDomanda from JSON navigation arguments and exposes one
 * Compose MutableState of the screen state through getState and setState. It also counts
 * concurrent requests, so the loading flag stays true until every request that was started has
 * finished. Each beginLoading call needs a matching endLoading call.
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
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import o.LoadServiceTask
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoIndirizzoLuogoLavoroViewModel(
    val context: Context,
    val appName: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoCap: String,
    val metodoComuni: String,
    val metodoProvince: String,
    val metodoUpdateRapportiLavoroSede: String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Every update replaces the whole state object through copy and setState, so Compose sees each
     * change as a new value.
     */
    private val uiState: MutableState<LDVarDatiRapportoIndirizzoLuogoLavoroState> =
        mutableStateOf(
            LDVarDatiRapportoIndirizzoLuogoLavoroState()
        )

    private val logTag = LDVarDatiRapportoIndirizzoLuogoLavoroViewModel::class.java.simpleName
    private var dettaglioDomandaJson = ""
    private val gson = Gson()
    /**
     * Counts requests that have begun but not ended; it is only changed inside the synchronized
     * blocks.
     */
    private var pendingRequests = 0

    init {
        // '/' characters arrive encoded as "££" in the saved state arguments
        val rdlString = savedStateHandle.get<String>("rdl")?.replace("££", "/") ?: ""

        // An empty argument, or one that is a lone "/" after decoding, counts as missing: rdl
        // stays null and a generic error message is set.
        if (rdlString.isNotEmpty() && rdlString != "/") {
            setState(
                getState().copy(
                    rdl = Gson().fromJson(
                        rdlString,
                        object : TypeToken<RapportoLavoro>() {}.type
                    )
                )
            )
        } else {
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico)
                )
            )
        }

        dettaglioDomandaJson =
            savedStateHandle.get<String>("dettaglio_domanda")?.replace("££", "/") ?: ""

        // This check runs after the relationship step, so its copy keeps the rdl set there. A
        // missing request detail also sets backOnError.
        if (dettaglioDomandaJson.isNotEmpty() && dettaglioDomandaJson != "/") {
            setState(
                getState().copy(
                    dettaglioDomanda = Gson().fromJson(
                        dettaglioDomandaJson,
                        object : TypeToken<DettaglioDomanda>() {}.type

                    )
                )
            )
        } else {
            setState(
                getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico),
                    backOnError = true
                )
            )
        }
    }

    fun beginLoading() {
        synchronized(this@LDVarDatiRapportoIndirizzoLuogoLavoroViewModel) {
            // With two calls the count is 2. After one endLoading it is 1 and loading stays true;
            // after the second it is 0 and loading becomes false.
            pendingRequests++
            setState(
                getState().copy(
                    loading = true
                )
            )
        }
    }

    fun endLoading() {
        synchronized(this@LDVarDatiRapportoIndirizzoLuogoLavoroViewModel) {
            // A call with no matching beginLoading drives the count below zero, and loading then
            // stays true.
            pendingRequests--
            setState(
                getState().copy(
                    loading = pendingRequests != 0
                )
            )
        }
    }

    fun loadCap ( comune: String ) {
        // The task gets this ViewModel and the municipality, and execute() starts it.
        LoadServiceTask(
            this,
            comune
        ).execute()
    }

    fun getState(): LDVarDatiRapportoIndirizzoLuogoLavoroState {
        return uiState.value
    }

    fun setState(state: LDVarDatiRapportoIndirizzoLuogoLavoroState) {
        uiState.value = state
    }
}
