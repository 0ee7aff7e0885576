/*
 * Owns the search screen's state and exposes it through a Compose mutable state, so each
 * assignment to state replaces the value that observers read. Construction reads one preference
 * into onBackFinish, starts the two tasks and restores the search text and type from the saved
 * state. The companion functions let concurrent tasks share a single loading flag through a
 * counter.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.core.PreferencesHelper.getPreferences
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.amministrazionetrasparente.model.Provvedimento
import kotlinx.coroutines.Deferred

class AmmTrasparenteRicercaViewModel(
    val context: Context?,
    val codiceServizio: String?,
    val appVersion: String,
    val urlSgw: String,
    val servizio: String,
    val metodoGetProvvedimenti: String,
    val metodoSearchProvvedimenti: String,
    val metodoDesc: String,
    savedStateHandle: SavedStateHandle) :
    CommonViewModel(){

    val logTag: String = "AmmTrasparenteRicercaViewModel"

    private val stateFlow = mutableStateOf(AmmTrasparenteRicercaState())

    /**
     * Writes should pass a new copy() of the state, so that the mutable state holder receives a
     * new value.
     */
    var state:AmmTrasparenteRicercaState
        get() = stateFlow.value
        set(value) {
            this.stateFlow.value = value
        }

    val pageSize = 5

    /**
     * Counts the operations in progress. It is changed only through incrementLoading and
     * decrementLoading, under a lock on the model.
     */
    var loadingCount = 0

    var pendingRequests = 0

    var deferredResult: Deferred<*>? = null

    var requestCount: Int = 0

    var searchText: String = ""

    var tipologia: String =""

    var searching = false

    var provvedimenti: List<Provvedimento> = emptyList()

    /**
     * Starts as the same list instance as provvedimenti, which is empty at construction.
     */
    var provvedimentiOriginali: List<Provvedimento> = provvedimenti

    init {
        // The context must not be null here, because the !! operator throws a NullPointerException
        // on a null context.
        state = state.copy(onBackFinish = getPreferences(context!!, "Impostazioni").getBoolean("sgw_amministrazionetrasparente_non_visualizzare_descrizione", false))
        LoadServiceTask(this, context).execute()
        InitialLoadTask(this, context).execute()
        searchText = savedStateHandle.get<String>("testoRicerca") ?: ""
        tipologia = savedStateHandle.get<String>("tipologia") ?: ""
    }

    /**
     * Clears every search input and shows the full provvedimenti list again, with firstLoading off
     * and the default title.
     */
    fun resetSearch(){
        searching = false
        searchText =""
        tipologia = ""
        state = state.copy(lista = provvedimenti, firstLoading = false, titoloServizio = R.string.amministrazione_trasparente_elenco_provvedimenti)
    }

    companion object {
        @JvmStatic
        fun incrementLoading(model: AmmTrasparenteRicercaViewModel) = synchronized(model) {
            model.loadingCount++
            model.state = model.state.copy(loading = true)
        }

        @JvmStatic
        fun decrementLoading(model: AmmTrasparenteRicercaViewModel) = synchronized(model) {
            model.loadingCount--
            model.state = model.state.copy(loading = model.loadingCount != 0)
        }
    }

}
