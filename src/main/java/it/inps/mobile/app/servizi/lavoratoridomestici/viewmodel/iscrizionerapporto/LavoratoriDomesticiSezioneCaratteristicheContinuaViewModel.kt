/*
 * Keeps the continuing characteristics step's state in a Compose MutableState, replaced through
 * copies of an immutable data class. Construction starts LoadMansioniTask with the view model
 * itself. startLoading and stopLoading count overlapping requests, so the loading flag clears only
 * when the last one ends. updateBozza replaces the draft, resetSuccess clears the success flag,
 * and encodeLavoratore turns a draft into URL-encoded JSON.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.iscrizionerapporto

import android.annotation.SuppressLint
import android.content.Context
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Lavoratore
import java.net.URLEncoder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import common.LoadMansioniTask
import o.ViewModelAction

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel(
    val context: Context?,
    val codice: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodoMansioni: String,
    val metodoContratti: String,
    val metodoUpdateBozze: String
) : ViewModel() {

    // Number of requests currently running
    private var loadCount = 0

    private var loading = false

    /**
     * This is declared above the init block, so it already holds the default state when the task
     * started in init runs.
     */
    private val stateFlow: MutableState<LavoratoriDomesticiSezioneCaratteristicheContinuaState> = mutableStateOf(LavoratoriDomesticiSezioneCaratteristicheContinuaState(), structuralEqualityPolicy())

    private val tag: String = "LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel"

    private val gson: Gson = Gson()

    // LOGICA INIZIALIZZAZIONE VIEWMODEL
    init {
        // Kotlin runs initializers and init blocks in declaration order, so this runs once per
        // instance, before action below is assigned.
        LoadMansioniTask(this).execute(*arrayOf<Void>())
    }

    private val action: ViewModelAction = ViewModelAction(this, 15)

    val currentState: LavoratoriDomesticiSezioneCaratteristicheContinuaState
        get() = stateFlow.value

    fun updateState(state: LavoratoriDomesticiSezioneCaratteristicheContinuaState) {
        stateFlow.value = state
    }

    /**
     * Sets successUpdate back to false. Under structural equality, calling it when the flag is
     * already false changes nothing that observers see.
     */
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
     * Serializes with Gson, then form-encodes as UTF-8, so {"a":1} would become %7B%22a%22%3A1%7D
     * and spaces become +.
     */
    fun encodeLavoratore(value: Lavoratore): String {
        val json = Gson().toJson(value)
        return URLEncoder.encode(json, "utf-8")
    }

    companion object {
        @JvmStatic
        fun startLoading(viewModel: LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel) {
            // The lock on the instance keeps the increment and the state copy together when
            // several tasks start at once.
            synchronized(viewModel) {
                viewModel.loadCount++
                viewModel.updateState(viewModel.currentState.copy(loading = true))
            }
        }

        @JvmStatic
        fun stopLoading(viewModel: LavoratoriDomesticiSezioneCaratteristicheContinuaViewModel) {
            // loading becomes false only when the count is back to 0: counts 2, 1, 0 give true,
            // true, false, so every stop needs a matching start.
            synchronized(viewModel) {
                viewModel.loadCount--
                viewModel.updateState(viewModel.currentState.copy(loading = viewModel.loadCount != 0))
            }
        }
    }

}
