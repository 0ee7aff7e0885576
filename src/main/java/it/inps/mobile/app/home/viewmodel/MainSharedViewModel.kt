/*
 * Loads the news endpoint URL from the app's private "endpoint.properties" file and sends one news
 * request through the shared Volley queue, all during construction. NewsResponseListener receives
 * the request outcome and is given this view model, so results reach the UI by updating the
 * internal state flow that the screen collects through stateFlow.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import java.util.Properties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import o.ApiRequest
import o.NewsResponseListener
import o.VolleySingleton

class MainSharedViewModel(
    context: Context,
) : ViewModel() {

    private val tag = "MainSharedViewModel"
    /**
     * Internal rather than private so code in the same module, such as NewsResponseListener, can
     * replace the state; the UI only sees the read-only stateFlow.
     */
    internal val state = MutableStateFlow(
        MainSharedState()
    )
    val stateFlow: StateFlow<MainSharedState> = state.asStateFlow()

    init {
        var urlNews = ""

        try {
            val input = context.openFileInput("endpoint.properties")
            val properties = Properties()
            input.use { properties.load(it) }
            // A missing file, a read error or a missing key all leave urlNews as an empty string,
            // and the request is still sent with it.
            urlNews = properties.getProperty("endpoint_service_gateway_json") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        downloadNews(urlNews, context)
    }

    private fun downloadNews(url: String, context: Context) {

        Log.d(tag, "downloadNews()")

        val headers = HashMap<String, String>()
        headers["INPS_PDA_ANDROID"] = "4.1"

        val params = HashMap<String, String>()
        params["Servizio"] = "MSUfficioStampa"
        params["Metodo"] = "GetComunicatiNews"

        // A separate NewsResponseListener instance is passed in both listener positions, each
        // bound to this view model and the requested URL.
        val jsonRequest = ApiRequest(
            url,
            NewsResponseListener(this, url),
            NewsResponseListener(this, url),
            params,
            headers,
            context
        )

        val requestQueue = VolleySingleton.getInstance(context).requestQueue
        // The Volley cache is cleared before queuing, so a cached earlier response cannot be
        // served in place of the fresh one.
        requestQueue.cache.clear()
        requestQueue.add(jsonRequest)
    }
}
