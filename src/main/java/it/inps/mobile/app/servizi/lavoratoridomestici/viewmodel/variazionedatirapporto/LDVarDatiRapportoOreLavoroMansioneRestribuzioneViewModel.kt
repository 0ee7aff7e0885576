/*
 * Builds the screen model for changing a work relationship's duty, weekly hours and pay. On
 * construction it reads the "rdl" and "dettaglio_domanda" arguments from the SavedStateHandle,
 * turns "££" back into "/", and decodes them into the state. An argument that cannot be used sets
 * a generic error instead. It then starts LoadMansioniTask with itself. The whole state is one
 * Compose mutable value that is read and replaced through getState and setState, while
 * beginLoading and endLoading share a counter that drives the loading flag.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

import o.BaseViewModel
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import common.LoadMansioniTask
import common.createGson

/**
 * DIP - VARIAZIONE DATI RAPPORTO - MANSIONE/ORARIO/RETRIB.
 *
 * VIEW MODEL
 */
@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel (
    val context: Context,
    val baseUrl: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoUpdateRapportoLavoroAltriDati: String,
    val metodoMansioni:String,
    savedStateHandle: SavedStateHandle

) : BaseViewModel() {

    // Log Tag della classe
    private val tag = this.javaClass.simpleName

    // Init del convertitore json
    val gson: Gson = createGson()
    private val stateFlow = mutableStateOf(LDVarDatiRapportoOreLavoroMansioneRestribuzioneState())
    /**
     * Counts beginLoading calls not yet matched by endLoading; after two begins and one end it is
     * 1, so loading stays true.
     */
    private var loadingCount = 0

    /**
     * Holds the argument text after the "££" replacement; here it is written only in init.
     */
    private var dettaglioDomandaJson = ""

    /**
     * INIT
     */
    init {
        // Info sul rapporto di lavoro da cui partire
        (savedStateHandle.get<String>("rdl") ?: "").let {
            var jsonData = it.replace("££","/")
            // An empty argument, or one that was exactly "££", counts as missing and yields the
            // generic error.
            if (jsonData.isNotEmpty() && jsonData != "/") {
                setState(getState().copy(rdl = Gson().fromJson(jsonData, object: TypeToken<RapportoLavoro>() {}.type)))
            } else {
                setState(getState().copy(error = context.resources.getString(R.string.msg_errore_generico)))
            }
        }

        // Se il json è vuoto, mostra errore generico e torna indietro
        (savedStateHandle.get<String>("dettaglio_domanda") ?: "").let {
            dettaglioDomandaJson = it.replace("££","/")
            if (dettaglioDomandaJson.isNotEmpty() && dettaglioDomandaJson != "/") {
                val jsonData = Gson().fromJson<DettaglioDomanda>(dettaglioDomandaJson, object: TypeToken<DettaglioDomanda>() {}.type)
                setState (getState().copy(
                    dettaglioDomanda = jsonData,
                ))
            } else {
                // Unlike a missing rdl, a missing request detail also sets backOnError.
                setState (getState().copy(
                    error = context.resources.getString(R.string.msg_errore_generico),
                    backOnError = true
                ))
            }
        }

        // eseguo subito il metodo che mi restituisce le lista delle mansioni.
        // LOAD ONLINE
        LoadMansioniTask(this).execute()
    }


    fun getState(): LDVarDatiRapportoOreLavoroMansioneRestribuzioneState {
        return stateFlow.value
    }
    fun setState (state: LDVarDatiRapportoOreLavoroMansioneRestribuzioneState) {
        stateFlow.value = state
    }

    // Func di utiilità per la rotella di attesa
    fun beginLoading () {
        // Locking on the view model makes the counter change and the state copy one step, so
        // concurrent calls don't lose updates.
        synchronized(this@LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel) {
            loadingCount++
            setState(getState().copy(loading = true))
        }
    }
    fun endLoading () {
        synchronized(this@LDVarDatiRapportoOreLavoroMansioneRestribuzioneViewModel) {
            // Loading goes false only when the count is back to zero, e.g. begin, begin, end gives
            // 1 and stays true.
            loadingCount--
            setState(getState().copy(loading = loadingCount != 0))
        }
    }
}
