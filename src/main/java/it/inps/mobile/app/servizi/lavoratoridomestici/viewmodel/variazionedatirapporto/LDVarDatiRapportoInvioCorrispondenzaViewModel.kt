/*
 * Keeps the correspondence-address form state in a Compose mutable state and restores its input
 * objects from SavedStateHandle JSON at construction. Every change goes through setState, which
 * applies a copy-based reducer to the current value. startLoading and stopLoading share a
 * synchronized counter so the loading flag stays on while any request is pending. These two must
 * be called in pairs.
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
import o.LoadServiceTask
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

@SuppressLint("StaticFieldLeak")
class LDVarDatiRapportoInvioCorrispondenzaViewModel(
    val context: Context,
    val baseUrl: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoCap: String,
    val metodoComuni: String,
    val metodoProvince: String,
    val metodoUpdateRecapiti: String,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val tag = "LDVarDatiRapportoInvioCorrispondenzaViewModel"

    /**
     * Private, so callers read it through getState and change it only through setState.
     */
    private val uiState = mutableStateOf(LDVarDatiRapportoInvioCorrispondenzaState())

    /**
     * Counts the requests started and not yet stopped. It is guarded by synchronized(this) in
     * startLoading and stopLoading.
     */
    private var pendingRequests = 0

    val gson = Gson()

    private var dettaglioDomandaJson: String = ""

    /**
     * Arguments arrive with "/" encoded as "££". A missing value, or a value that decodes to a
     * lone "/", counts as absent.
     */
    init {
        // recupero parametri passati attraverso savedStateHandle
        val rdlStr = (savedStateHandle.get<String>("rdl") ?: "").replace("££", "/")
        // se sono presenti parametri passati
        if (rdlStr.isNotEmpty() && rdlStr != "/") {
            setState {
                // parsa json passato e converte in oggetto
                this@setState.copy(rdl = Gson().fromJson(rdlStr, object : TypeToken<RapportoLavoro>() {}.type))
            }
        } else {
            // A missing rdl sets only the generic error. A missing dettaglio_domanda below also
            // sets backOnError.
            setState {
                // copia stato dentro al blocco setState esempio: setState { copy(error = bla) }
                this@setState.copy(error = context.resources.getString(R.string.msg_errore_generico))
            }
        }

        dettaglioDomandaJson = (savedStateHandle.get<String>("dettaglio_domanda") ?: "").replace("££", "/")
        if (dettaglioDomandaJson.isNotEmpty() && dettaglioDomandaJson != "/") {
            setState {
                // copia stato dentro al blocco setState esempio: setState { copy(error = bla) }
                this@setState.copy(dettaglioDomanda = Gson().fromJson(dettaglioDomandaJson, object : TypeToken<DettaglioDomanda>() {}.type))
            }
            getState().dettaglioDomanda
        } else {
            setState {
                copy(error = context.resources.getString(R.string.msg_errore_generico), backOnError = true)
            }
        }
    }

    fun loadCap(comune: String) {
        // Passes this view model and the given comune to LoadServiceTask and starts it.
        LoadServiceTask(this, comune).execute()
    }

    fun getState(): LDVarDatiRapportoInvioCorrispondenzaState = uiState.value

    /**
     * The reducer runs with the current state as its receiver, and its result replaces the value.
     * For example, setState { copy(loading = true) } keeps every other field.
     */
    fun setState(reducer: LDVarDatiRapportoInvioCorrispondenzaState.() -> LDVarDatiRapportoInvioCorrispondenzaState) {
        uiState.value = getState().reducer()
    }

    companion object {
        /**
         * Extension inside the companion, so it can read the private counter. Locking on the
         * instance makes the increment and the state write one step with respect to stopLoading.
         */
        fun LDVarDatiRapportoInvioCorrispondenzaViewModel.startLoading() {
            synchronized(this) { // synchronized protegge il contatore da thread paralleli

                pendingRequests++

                setState {
                    copy(loading = true)
                }
            }
        }

        fun LDVarDatiRapportoInvioCorrispondenzaViewModel.stopLoading() {
            synchronized(this) {

                pendingRequests--

                setState {
                    // Example: two starts raise the counter to 2. The first stop leaves 1, so
                    // loading stays true. The second stop leaves 0, so loading turns false.
                    copy(loading = pendingRequests != 0)
                }
            }
        }
    }
}
