/*
 * Keeps the selected application, month and progressive of the monthly-outcome screen as
 * observable properties. Every assignment copies the new value into the view model's state.
 * Assigning the progressive also clears the old outcomes and starts a gateway load whose result
 * lands in the same state. Only the latest load may write, because a new one cancels the previous
 * job.
 */
package shared

import androidx.lifecycle.viewModelScope
import app.core.InpsHttpClient
import com.google.gson.Gson
import common.SgwCall
import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO
import it.inps.mobile.app.servizi.redditocittadinanza.model.RCEsitoVO
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaEsitiMeseState
import it.inps.mobile.app.servizi.redditocittadinanza.viewmodel.RedditoCittadinanzaEsitiMeseViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The application (0), month (1) and progressive (2) whose outcomes are shown; each one goes into
 * the screen state, and a new progressive loads that month's outcomes through the gateway.
 */
class PropertyDelegate private constructor(initial: Any?, private val viewModel: RedditoCittadinanzaEsitiMeseViewModel, private val which: Int) :
    ObservableProperty<Any?>(initial) {
    constructor(domanda: RCDomandaVO, viewModel: RedditoCittadinanzaEsitiMeseViewModel) : this(domanda, viewModel, 0)
    constructor(viewModel: RedditoCittadinanzaEsitiMeseViewModel, which: Int) : this(null, viewModel, which)

    private var state: RedditoCittadinanzaEsitiMeseState
        get() = viewModel.uiState.value as RedditoCittadinanzaEsitiMeseState
        set(value) { viewModel.uiState.value = value }

    /**
     * afterChange runs on every assignment, even one with the same value, so reassigning the
     * progressive reloads.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (which) {
            0 -> state = state.copy(domanda = newValue as RCDomandaVO)
            1 -> state = state.copy(mese = newValue as String?)
            else -> {
                state = state.copy(progressivo = newValue as String?, loading = true, esiti = null, error = null)
                load(newValue as String? ?: "")
            }
        }
    }

    private var job: Job? = null

    private fun load(progressivo: String) {
        val vm = viewModel
        // Cancelling the previous job stops an older month's answer from overwriting this one.
        job?.cancel()
        job = vm.viewModelScope.launch {
            // With protocollo "123" and progressive "4", this gives "protocollo;123", then the
            // view model's separator, then "progressivoMese;4".
            val parametri = "protocollo;" + (state.domanda?.protocollo ?: "") + vm.separator + "progressivoMese;" + progressivo
            val xml = runCatching {
                withContext(Dispatchers.IO) {
                    InpsHttpClient.postForm(vm.urlSgw, hashMapOf("Servizio" to vm.serviceName, "Metodo" to vm.metodo, "Parametri" to parametri),
                        SgwCall.cookie(vm.context), vm.appVersion, "")
                }
            }.getOrNull()
            // runCatching also catches the cancellation and leaves xml null, so this check is what
            // stops a cancelled job from writing its error.
            ensureActive()
            // A null answer gets a fixed message; otherwise SgwCall.error decides, and a null from
            // it means success.
            val error = if (xml == null) "Si è verificato un errore. Riprovare." else SgwCall.error(xml)
            // Each "esito" record goes through a Gson tree into RCEsitoVO, so the record keys must
            // match the class's field names.
            state = if (error != null) state.copy(loading = false, error = error) else state.copy(loading = false,
                esiti = SgwCall.records(xml!!, "esito").map { Gson().fromJson(Gson().toJsonTree(it), RCEsitoVO::class.java) })
        }
    }
}
