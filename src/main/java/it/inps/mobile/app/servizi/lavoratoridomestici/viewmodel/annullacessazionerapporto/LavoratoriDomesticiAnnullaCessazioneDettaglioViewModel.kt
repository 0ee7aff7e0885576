/*
 * Loads one employment relationship from the gateway and can then cancel its ending, publishing
 * each result through a read-only StateFlow of the detail state. load must run first, because it
 * stores the args that annullaCessazione reads the relationship code from. Both post "rdl;<code>"
 * through call on the IO dispatcher. A shared counter keeps loading true while any request is
 * still running.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.annullacessazionerapporto

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import common.AnnullaCessazioneDettaglioArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.GatewayJson
import o.RapportoDiLavoro
import o.ServicesContentDefinitions

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel(
    private val context: Context?,
    private val environment: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val service: String,
    private val metodo: String,
    private val  metodoUpdate: String) : BaseViewModel() {
    private val state = MutableStateFlow(LavoratoriDomesticiAnnullaCessazioneDettaglioState())
    val uiState = state.asStateFlow()

    private var args: String? = null




    /**
     * Counts requests still running and is changed only under the view model's monitor. Example:
     * two overlapping launches raise it to 2, the first to finish drops it to 1, and loading stays
     * true.
     */
    private var loadingCount = 0
    companion object{
        private fun incrementLoading(model: LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel) {
            synchronized(model) {
                model.loadingCount++
                model.state.update { it.copy(loading = true) }
            }
        }
        private fun decrementLoading(model: LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel){
            synchronized(model) {
                model.loadingCount--
                model.state.update {
                    // Loading turns false only when the last running request finishes.
                    it.copy(loading = model.loadingCount != 0)
                }
            }
        }
    }
    private val logTag = "LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel"

    // rimuove la segnalazione corrente dallo stato
    fun clearState(){
        state.update { it.copy(
            segnalazione = null
        ) }
    }

    val onReload = {

    }




    /** Loads the ended relationship (Parametri "rdl;<code>"). */
    fun load(args: AnnullaCessazioneDettaglioArgs) {
        // Stored before the request starts, so annullaCessazione can find the code even while
        // loading is still true.
        state.update { it.copy(args = args) }
        viewModelScope.launch {
            incrementLoading(this@LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel)
            val result = withContext(Dispatchers.IO) { call(metodo, "rdl;" + args.codiceRapportoLavoro) }
            // A null body leaves rapportoDiLavoro null, and the gateway's error, even when null,
            // replaces any earlier segnalazione.
            state.update { it.copy(segnalazione = result.error, rapportoDiLavoro = result.body?.let { json -> Gson().fromJson(json, RapportoDiLavoro::class.java) }) }
            decrementLoading(this@LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel)
        }
    }

    /** Cancels the ending of the relationship; esito turns true once the gateway keeps it. */
    fun annullaCessazione() {
        // If load has not run, args is null and the call returns without doing anything.
        val rdl = state.value.args?.codiceRapportoLavoro ?: return
        viewModelScope.launch {
            incrementLoading(this@LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel)
            val result = withContext(Dispatchers.IO) { call(metodoUpdate, "rdl;$rdl") }
            // esito becomes true whenever the gateway returns any body, whatever that body
            // contains.
            state.update { it.copy(segnalazione = result.error, esito = result.body != null) }
            decrementLoading(this@LavoratoriDomesticiAnnullaCessazioneDettaglioViewModel)
        }
    }

    /**
     * The cookie is read only when a context exists; otherwise null is passed in its place.
     */
    private fun call(method: String, parametri: String) =
        GatewayJson.post(context, urlSgw, context?.let { ServicesContentDefinitions.cookie(it) }, appVersion, service, method, parametri)
}
