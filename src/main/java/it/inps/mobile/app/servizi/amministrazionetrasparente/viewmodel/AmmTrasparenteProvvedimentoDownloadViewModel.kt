/*
 * Reads the provvedimento id and type from the SavedStateHandle and calls execute on a
 * LoadServiceTask when the object is built. Screen state lives in a Compose holder that setState
 * replaces. requestStarted and requestCompleted count requests in flight, so loading stays true
 * until every started request has completed. Each start therefore needs exactly one matching
 * completion.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel

class AmmTrasparenteProvvedimentoDownloadViewModel(
    context: Context?,
    val sessionId: String?,
    val appVersion: String,
    val urlSgw: String,
    val servizio: String,
    val metodoGetProvvedimento: String,
    val metodoDownloadAllegato: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    /**
     * This is null when the key is missing from the SavedStateHandle.
     */
    val provvedimentoId: Int? = savedStateHandle["IdProvv"]
    val tipologiaProvvedimento: String? = savedStateHandle["TipologiaProvvedimento"]
    val stateHolder = mutableStateOf(AmmTrasparenteProvvedimentoDownloadState())

    // Numero di richieste in corso: loading resta attivo finché non torna a zero
    var pendingRequests: Int = 0
    val logTag = "AmmTrasparenteProvvedimentoDownloadViewModel"

    /**
     * This block runs after stateHolder exists, because stateHolder is declared above it.
     */
    init {
        val loadServiceTask = LoadServiceTask(this, context)
        loadServiceTask.execute()
    }

    val state get() = stateHolder.value

    fun setState(state: AmmTrasparenteProvvedimentoDownloadState) {
        stateHolder.value = state
    }

    companion object {
        @JvmStatic
        fun requestStarted(model: AmmTrasparenteProvvedimentoDownloadViewModel) {
            // Locks on the model so the counter and the loading flag change together.
            synchronized(model) {
                model.pendingRequests++
                model.setState(model.state.copy(loading = true))
            }
        }

        @JvmStatic
        fun requestCompleted(model: AmmTrasparenteProvvedimentoDownloadViewModel) {
            synchronized(model) {
                // For example, two starts make the counter 2. The first completion leaves 1, so
                // loading stays true, and the second brings it to 0 and clears loading.
                model.pendingRequests--
                model.setState(model.state.copy(loading = model.pendingRequests != 0))
            }
        }
    }
}
