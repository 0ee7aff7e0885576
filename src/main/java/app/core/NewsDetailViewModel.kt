/*
 * Holds the news detail screen state in a mutable state holder. isLoading stays true while any
 * beginLoading call lacks a matching endLoading. loadNews runs its loading block on the default
 * dispatcher.
 */
package app.core

import android.content.Context

import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioComunicatoState
import it.inps.mobile.app.home.model.News

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsDetailViewModel(private val context: Context) : ViewModelRef() {
    private val stateFlow = StringFormatter.createMutableState(DettaglioComunicatoState() , AlignmentHolder.statePolicy);

    companion object {
        const val TAG = "DettaglioNewsActivity"
    }

    val state: DettaglioComunicatoState get() = stateFlow.value
    /**
     * Both synchronized methods change this count and copy the state under the same lock. For
     * example, two begins and then one end leave 1, so isLoading stays true.
     */
    private var pendingCount = 0;

    @Synchronized
    fun endLoading() {
        pendingCount--
        setState(state.copy(isLoading = pendingCount != 0))
    }

    fun setState (newState : DettaglioComunicatoState) {
        stateFlow.value = newState
    }

    @Synchronized
    fun beginLoading() {
        pendingCount++
        setState(state.copy(isLoading = true))
    }

    val news by NewsHolder<News>(2, News(-1, "", "", "", "", ""), this)

    suspend fun loadNews() {
        withContext(Dispatchers.Default) {
            loadNewsBlock(this@NewsDetailViewModel)
        }
    }
}
