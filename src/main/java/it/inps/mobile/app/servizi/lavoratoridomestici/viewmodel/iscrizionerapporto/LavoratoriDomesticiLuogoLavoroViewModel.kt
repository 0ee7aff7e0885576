/*
 * Holds the workplace step's screen state in a Compose MutableState and replaces it whole with
 * copies of an immutable data class. onResult merges incoming results into the current draft.
 * startLoading and stopLoading share a counter of running requests, so the loading flag stays true
 * until the last request ends. All writes go through updateState, and currentState reads the
 * latest value.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import it.inps.mobile.app.servizi.lavoratoridomestici.model.LuogoLavoro
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import o.ResultKind
import o.ViewModelAction

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiLuogoLavoroViewModel(
    val context: Context?,
    val codice: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoCap: String,
    val metodoComuni: String,
    val metodoProvince: String,
    private val metodoUpdateBozze: String
) : ViewModel() {

    // Number of requests currently running
    private var loadCount = 0

    private var loading = false

    /**
     * With structural equality, assigning a state equal to the current one does not notify Compose
     * observers, so a redundant copy causes no recomposition.
     */
    private val stateFlow: MutableState<LavoratoriDomesticiLuogoLavoroState> = mutableStateOf(LavoratoriDomesticiLuogoLavoroState(), structuralEqualityPolicy())

    private val tag: String = "LavoratoriDomesticiLuogoLavoroViewModel"

    private val gson: Gson = Gson()

    private val action: ViewModelAction = ViewModelAction(this, 14)

    val currentState: LavoratoriDomesticiLuogoLavoroState
        get() = stateFlow.value

    /**
     * BEAN_LAVORATORE replaces the whole draft, while LUOGO_LAVORO keeps the current draft and
     * swaps only its luogoLavoro. A data object of the wrong type makes the cast throw
     * ClassCastException.
     */
    fun onResult(data: Any, kind: ResultKind) = when (kind) {
        ResultKind.BEAN_LAVORATORE -> this@LavoratoriDomesticiLuogoLavoroViewModel.updateState(this@LavoratoriDomesticiLuogoLavoroViewModel.currentState.copy(bozza = data as Lavoratore))
        ResultKind.LUOGO_LAVORO -> this@LavoratoriDomesticiLuogoLavoroViewModel.updateState(this@LavoratoriDomesticiLuogoLavoroViewModel.currentState.copy(bozza = this@LavoratoriDomesticiLuogoLavoroViewModel.currentState.bozza.copy(luogoLavoro = data as LuogoLavoro))
        )
    }

    fun updateState(state: LavoratoriDomesticiLuogoLavoroState) {
        stateFlow.value = state
    }

    companion object {
        @JvmStatic
        fun startLoading(viewModel: LavoratoriDomesticiLuogoLavoroViewModel) {
            // Locking on the view model makes the count change and the flag update one step, so
            // concurrent callers cannot lose an increment.
            synchronized(viewModel) {
                viewModel.loadCount++
                viewModel.updateState(viewModel.currentState.copy(loading = true))
            }
        }

        @JvmStatic
        fun stopLoading(viewModel: LavoratoriDomesticiLuogoLavoroViewModel) {
            synchronized(viewModel) {
                // Each call must match an earlier startLoading. After two starts and one stop the
                // count is 1 and loading stays true; the second stop brings it to 0 and clears the
                // flag.
                viewModel.loadCount--
                viewModel.updateState(viewModel.currentState.copy(loading = viewModel.loadCount != 0))
            }
        }
    }

}
