/*
 * Keeps the state of a RapportoLavoroData view in an observable MutableValue and starts a
 * LoadTask, given the view model and its context, from init. Access goes through getState and
 * setState. The companion's counters wrap each request: the count changes under the model's lock,
 * and loading is derived from it, so a flag shared by parallel requests turns false only when all
 * of them have finished.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elencodomandeiscrizione

import android.annotation.SuppressLint
import android.content.Context

import common.BaseViewModel
import common.LoadTask
import common.MutableValue
import common.StateFactory
import common.StatePolicy

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiElencoDomandeIscrizioneViewModel(
    val context: Context?,
    val appName: String?,
    val urlSgw: String,
    val appVersion: String,
    val service: String,
    val metodo: String,
    val metodoDownload: String
): BaseViewModel() {

    // Number of requests in progress; loading stays true until it drops back to zero
    var loadingCount = 0

    private val state: MutableValue<LavoratoriDomesticiElencoDomandeIscrizioneState> =
        StateFactory.create(LavoratoriDomesticiElencoDomandeIscrizioneState(), StatePolicy.DEFAULT)

    val tag = "LavoratoriDomesticiElencoDomandeIscrizioneViewModel"

    companion object {
        fun incrementLoading(model: LavoratoriDomesticiElencoDomandeIscrizioneViewModel) {
            // The count update and the state write happen under one lock, so concurrent callers
            // cannot interleave between reading and writing the count.
            synchronized(model) {
                model.loadingCount++
                model.setState(model.getState().copy(loading = true))
            }
        }

        fun decrementLoading(model: LavoratoriDomesticiElencoDomandeIscrizioneViewModel) {
            synchronized(model) {
                // Example: with a count of 1, this makes it 0 and sets loading to false; with a
                // count of 3 it becomes 2 and loading stays true.
                model.loadingCount = model.loadingCount - 1
                model.setState(
                    model.getState().copy(loading = model.loadingCount != 0)
                )
            }
        }
    }

    init {
        // This comes after the state property because Kotlin initialises members in declaration
        // order, so state exists before the task is created.
        LoadTask(this, context).execute()
    }

    fun getState(): LavoratoriDomesticiElencoDomandeIscrizioneState {
        return state.value
    }

    fun setState(state: LavoratoriDomesticiElencoDomandeIscrizioneState) {
        this.state.value = state
    }
}
