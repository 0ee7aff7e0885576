package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import java.net.URLEncoder
import o.LoadTask
import o.Q21
import o.StatePolicy
import o.Strings
import o.TaskParams
import o.ViewModelAction
import o.rl
import o.tM0
import o.tg0

/**
 * Lint is silenced because the class holds a Context field.
 */
@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel(
    private val context: Context?,
    private val codice: String?,
    private val urlSgw: String,
    private val appVersion: String,
    private val service: String,
    private val metodoMansioni: String,
    private val metodoContratti: String,
    private val metodoUpdateBozze: String
) : rl() {

    // Number of requests currently running
    private var loadCount = 0

    private var loading = false

    private val stateFlow: Q21<LavoratoriDomesticiSezioneCaratteristicheContinuaState> = tM0.H(LavoratoriDomesticiSezioneCaratteristicheContinuaState(), StatePolicy.DEFAULT)

    private val tag: String = "LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel"

    private val gson: tg0 = Strings.createSerializer()

    // LOGICA INIZIALIZZAZIONE VIEWMODEL
    init {
        // Runs during construction, before the properties declared below, such as action, are
        // initialized.
        LoadTask(this).execute(*arrayOf<TaskParams>())
    }

    private val action: ViewModelAction = ViewModelAction(this, 15)

    val currentState: LavoratoriDomesticiSezioneCaratteristicheContinuaState
        get() = stateFlow.value

    fun updateState(state: LavoratoriDomesticiSezioneCaratteristicheContinuaState) {
        stateFlow.value = state
    }

    fun resetSuccess() {
        this@LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel.updateState(
            this@LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel.currentState
                .copy(successUpdate = false)
        )
    }

    fun updateBozza(data: Lavoratore) {
        this@LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel.updateState(
            this@LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel.currentState
                .copy(bozza = data)
        )
    }

    /**
     * The JSON text is percent-encoded as UTF-8 for use in a URL or form body; a space becomes
     * '+'.
     */
    fun encodeLavoratore(value: Lavoratore): String {
        val json = tg0().g(value)
        return URLEncoder.encode(json, "utf-8")
    }

    companion object {
        @JvmStatic
        fun startLoading(viewModel: LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel) {
            // Locks on the view model so the count and the state update as one step.
            synchronized(viewModel) {
                viewModel.loadCount++
                viewModel.updateState(viewModel.currentState.copy(loading = true))
            }
        }

        @JvmStatic
        fun stopLoading(viewModel: LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel) {
            // Loading turns false only when the count returns to zero, so two starts and one stop
            // still show loading.
            synchronized(viewModel) {
                viewModel.loadCount--
                viewModel.updateState(viewModel.currentState.copy(loading = viewModel.loadCount != 0))
            }
        }
    }

}
