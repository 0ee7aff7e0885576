package o

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.home.viewmodel.MainSharedViewModel
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging.ErrorLogger
import app.core.LogEntry

/**
 * Answer of the news call (MSUfficioStampa/GetComunicatiNews, a JSON list of news) into the
 * view model's state: the list newest first, and the first five as they came as the latest news
 * when more than two arrived. A failed call or an answer that is no news list ends loading with
 * the error.
 */
class NewsResponseListener(
    private val viewModel: MainSharedViewModel,
    private val url: String,
) : Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String) {
        val news = try {
            Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(News.serializer()), response)
        } catch (e: Exception) {
            fail(e.message ?: e.toString())
            return
        }
        viewModel.state.update {
            it.copy(
                listaNews = news.sorted(),
                listaLastNews = if (news.size > 2) news.subList(0, minOf(news.size, 5)) else emptyList(),
                loading = false,
                emptyState = news.isEmpty(),
            )
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        fail(error.message ?: error.toString())
    }

    private fun fail(message: String) {
        Log.d("MainSharedViewModel", "downloadNews() ERROR: $message")
        ErrorLogger.log(LogEntry.build("MainSharedViewModel/downloadNews", url, null, message))
        viewModel.state.update { it.copy(loading = false, error = message) }
    }
}
