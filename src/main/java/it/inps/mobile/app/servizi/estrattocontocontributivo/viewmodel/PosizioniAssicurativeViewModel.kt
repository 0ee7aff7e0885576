/*
 * Backs the positions screen: it keeps the app version, service code, URLs and tempoMassimoFile as
 * plain properties and starts PosizioniAssicurativeTask from init. The companion's
 * incrementLoading and decrementLoading keep a counter and the loading flag in step, so loading
 * stays true until each increment has been matched by a decrement.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import o.ContextInfoProvider
import o.PosizioniAssicurativeTask

class PosizioniAssicurativeViewModel(
    context: Context,
    val appVersion: String,
    val serviceCode: String?,
    val urlToService: String,
    val urlDownloadDoc: String,
    val tempoMassimoFile: String,
): CommonViewModel() {
    val logTag = PosizioniAssicurativeViewModel::class.java.simpleName
    private val state = mutableStateOf(PosizioniAssicurativeState())
    val contextInfo = ContextInfoProvider.contextInfo(context)
    val eccCode = "Ecc"
    val tempLabel = "Temp2"
    // Number of requests in progress; loading stays true while it is not zero
    var loadingCount = 0

    init {
        PosizioniAssicurativeTask(this,context).execute()
    }

    fun getState(): PosizioniAssicurativeState {
        return state.value
    }

    fun setState(state: PosizioniAssicurativeState) {
        this.state.value = state
    }

    companion object {
        fun incrementLoading(model: PosizioniAssicurativeViewModel){
            // Locks on the model so the counter change and the state replacement happen as one
            // step relative to decrementLoading.
            synchronized(model){
                model.loadingCount = model.loadingCount.plus(1)
                model.setState(model.getState().copy(
                    loading = true
                ))
            }
        }

        fun decrementLoading(model: PosizioniAssicurativeViewModel){
            synchronized(model){
                model.loadingCount = model.loadingCount.minus(1)
                // Example: two increments give 2; one decrement leaves 1 and loading true; the
                // second gives 0 and loading false.
                model.setState(model.getState().copy(
                    loading = model.loadingCount!=0
                ))
            }
        }
    }
}
