/*
 * Keeps the news detail screen's state in a Compose mutableStateOf, read with getState and
 * replaced whole with setState. Beside it sits a news value that starts as News built from 0 and
 * empty strings, and its change observer does nothing.
 */
package it.inps.mobile.app.home.activity.news.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.home.model.News
import kotlin.properties.Delegates

@SuppressLint("StaticFieldLeak")
class DettaglioNewsViewModel(val context: Context) : ViewModel() {

    private val state =
        mutableStateOf(DettaglioNewsState())  // eagerly allocated, immediately readable
    fun getState(): DettaglioNewsState = state.value
    fun setState(value: DettaglioNewsState) {
        state.value = value
    }

    var news: News by Delegates.observable(News(0, "", "", "", "", "")) { _, _, _ -> }

}
