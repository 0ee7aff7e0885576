/*
 * Keeps the state of a single DettaglioDomanda view in an observable MutableValue and starts a
 * DomandaIscrizioneLoadTask as soon as it is built. The task is handed the view model itself. The
 * companion's incrementLoading and decrementLoading keep a shared request count under the model's
 * lock, so overlapping requests leave loading true until the last one ends.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.elencodomandeiscrizione

import android.annotation.SuppressLint
import android.content.Context

import common.BaseViewModel
import common.DomandaIscrizioneLoadTask
import common.MutableValue
import common.StateFactory
import common.StatePolicy

@SuppressLint("StaticFieldLeak")
class LavoratoriDomesticiDomandaIscrizioneViewModel(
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

    private val state: MutableValue<LavoratoriDomesticiDomandaIscrizioneState> =
        StateFactory.create(LavoratoriDomesticiDomandaIscrizioneState(), StatePolicy.DEFAULT)

    var searchQuery = ""

    val tag = "LavoratoriDomesticiDomandaIscrizioneViewModel"

    companion object {
        fun incrementLoading(model: LavoratoriDomesticiDomandaIscrizioneViewModel) {
            // Locking on the model makes the count change and the state write a single step, so
            // two threads cannot both act on the same count.
            synchronized(model) {
                model.loadingCount++
                model.setState(model.getState().copy(loading = true))
            }
        }

        /**
         * Example: with two requests in flight the count is 2; the first decrement leaves 1 and
         * loading stays true, and the second leaves 0, which sets loading to false.
         */
        fun decrementLoading(model: LavoratoriDomesticiDomandaIscrizioneViewModel) {
            synchronized(model) {
                model.loadingCount = model.loadingCount - 1
                model.setState(
                    model.getState().copy(loading = model.loadingCount != 0)
                )
            }
        }
    }

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so state is
        // already created when the task receives this.
        DomandaIscrizioneLoadTask(this, 1).execute()
    }

    fun getState(): LavoratoriDomesticiDomandaIscrizioneState {
        return state.value
    }

    fun setState(state: LavoratoriDomesticiDomandaIscrizioneState) {
        this.state.value = state
    }

}
