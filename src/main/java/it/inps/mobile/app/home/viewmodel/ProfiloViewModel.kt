/*
 * Reads the user's name and surname from the "Impostazioni" preferences at construction and runs
 * the logout flow on request. Logout reads two endpoint URLs from "endpoint.properties", then
 * sends two POST requests in order with a Ktor client: first to the session logout URL, then to
 * the gateway logout URL. Both requests carry the stored cookie and an API key. It then records
 * both HTTP statuses in the state flow and cancels the shared timer. The UI watches stateFlow and
 * can use isLogoutRequestStarted and the two status codes to decide what follows.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.util.Properties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.ApiKeyProvider
import o.ProfileCallback
import o.TimerHolder
import o.open

class ProfiloViewModel(
    private val context: Context
) : ViewModel() {

    private val tag = "ProfiloViewModel"

    private val preferences = context.open("Impostazioni")

    private val state = MutableStateFlow(ProfileScreenState())
    val stateFlow: StateFlow<ProfileScreenState> = state.asStateFlow()

    private val profileCallback = ProfileCallback(this)

    private val userName: String
    private val userSurname: String

    init {

        // The stored value holds name and surname separated by ';'; a missing surname reads as "".
        val dati = preferences.getString("KEY_DATI_UTENTE", "") ?: ""
        // For a stored value "A;B", userName is "A" and userSurname is "B"; for an empty value
        // split returns one empty element, so index 0 always exists.
        userName = dati.split(";")[0]
        userSurname = dati.split(";").getOrElse(1) { "" }
    }

    suspend fun logout(){

        state.update{
            it.copy(isLoading = true, isLogoutRequestStarted = true)
        }

        // A new client is built on every logout call and closed once both responses have arrived.
        val client = HttpClient {
        }

        var logoutUrl = ""

        try {
            // use closes the stream even if loading fails; any exception leaves the URL as an
            // empty string.
            logoutUrl = context.openFileInput("endpoint.properties").use{
                val properties = Properties()
                properties.load(it)
                properties.getProperty("endpoint_logout_gateway") ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var logoutSessionUrl = ""

        try {
            logoutSessionUrl = context.openFileInput("endpoint.properties").use{
                val properties = Properties()
                properties.load(it)
                properties.getProperty("endpoint_logout") ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // effettuo un invio POST senza i parametri poiché il logout viene eseguito utilizzando il COOKIE

        val htmlRequest = HttpRequestBuilder().apply {

            url(logoutSessionUrl)
            method = HttpMethod.Post

            headers {

                append(HttpHeaders.Cookie, preferences.getString("KEY_COOKIE","") ?: "")
                append("INPS_PDA_ANDROID", "4.1")
                append("api_key", ApiKeyProvider.apiKey())
            }
        }


        // execute suspends until the session logout response arrives, so the gateway request below
        // is sent only after it.
        val throttleHelper = HttpStatement(htmlRequest, client).execute()


        val jsonRequest = HttpRequestBuilder().apply {

            url(logoutUrl)
            method = HttpMethod.Post

            headers {

                append(HttpHeaders.Cookie, preferences.getString("KEY_COOKIE","") ?: "")
                append("INPS_PDA_ANDROID", "4.1")
                append("api_key", ApiKeyProvider.apiKey())
            }
        }


        val throttleHelper2 = HttpStatement(jsonRequest, client).execute()


        // Only isLoading is reset here; isLogoutRequestStarted keeps the true value set at the start.
        state.update{
            // Stores both HTTP status codes, session first and gateway second, for the screen to
            // check.
            it.copy(resultPassi = throttleHelper.status, resultGateway = throttleHelper2.status,
                isLoading = false)
        }
        client.close()


        // The shared timer, if one is set, is cancelled only after both logout requests have
        // completed.
        TimerHolder.timer?.cancel()
    }
}
