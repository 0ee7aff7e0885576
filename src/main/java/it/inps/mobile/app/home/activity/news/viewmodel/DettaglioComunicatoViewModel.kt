/*
 * Holds the communication detail screen's state in a Compose mutableStateOf, so readers of
 * getState see each value passed to setState. Loading is counted: startLoading increments the
 * counter and sets loading true, while stopLoading decrements it and keeps loading true until the
 * counter reaches zero. Both lock the model instance, so calls from different threads cannot
 * interleave.
 */
package it.inps.mobile.app.home.activity.news.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.home.model.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

@SuppressLint("StaticFieldLeak")
class DettaglioComunicatoViewModel(val context: Context) : ViewModel() {

    companion object {
        const val TAG = "DettaglioNewsActivity"

        @JvmStatic
        fun startLoading(model: DettaglioComunicatoViewModel) {
            synchronized(model) {
                ++model.loadingCount
                model.setState(
                    model.getState().copy(loading = true)
                )
            }
        }

    }

    var loadingCount = 0

    private val state =
        mutableStateOf(DettaglioComunicatoState())  // eagerly allocated, immediately readable
    fun getState(): DettaglioComunicatoState = state.value
    fun setState(value: DettaglioComunicatoState) {
        state.value = value
    }


    var news: News by Delegates.observable(News(0, "", "", "", "", "")) { _, _, _ -> }

    @Synchronized
    fun stopLoading() {
        // Calls must pair with startLoading. For example, two starts and one stop leave the count
        // at 1, and loading stays true.
        --loadingCount
        setState(getState().copy(loading = (loadingCount != 0)))
    }

    suspend fun loadNews() {
        withContext(Dispatchers.IO) {
        }
    }
}
