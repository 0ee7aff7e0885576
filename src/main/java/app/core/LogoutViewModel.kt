/*
 * Loads the stored user record once at construction, then on logout sends two GET requests to
 * endpoints read from a properties file. The result is published through the state flow exposed as
 * stateHolder. logout first marks the state as loading and builds a client for this call alone. It
 * then reads both endpoint URLs, sends the two requests in order and writes both HTTP statuses
 * into the state. The client is closed whether the requests succeed or throw.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import it.inps.mobile.app.home.viewmodel.ProfileScreenState
import java.util.Properties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LogoutViewModel(private val context: Context) : ViewModel() {
    private val tag: String = LogoutViewModel::class.java.simpleName
    private val preferences =
        PreferencesHelper.getPreferences(context, "Impostazioni")
    /**
     * Only this class mutates the state; outside code reads it through the read-only stateHolder.
     */
    private val stateFlow = MutableStateFlow(ProfileScreenState())
    val stateHolder: StateFlow<ProfileScreenState> = stateFlow.asStateFlow()

    private val userId: String
    private val userCode: String

    init {
        // A missing key yields an empty string, so split gives a one-element list and userId
        // becomes empty.
        val idUtente = preferences.getString("KEY_DATI_UTENTE", "") ?: ""
        val arrayIdUtente = idUtente.split(";")

        // KEY_DATI_UTENTE holds two ';'-separated fields; a missing second one reads as "".
        userId = arrayIdUtente[0]
        userCode = arrayIdUtente.getOrElse(1) { "" }
    }

    suspend fun logout() {
        // Set before any network work, so observers see loading while the requests run.
        stateFlow.update{it.copy(isLoading = true, isLogoutRequestStarted = true)}

        val client = HttpClient {
            install(HttpTimeout) {
                // Timeouts are in milliseconds: 50 s to connect and 180 s for the whole request.
                connectTimeoutMillis = 50000
                requestTimeoutMillis = 180000
            }
        }

        // Each endpoint falls back to an empty string when the file cannot be read
        val endpointLogoutGateway: String = try {
            val fileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fileInputStream.use { properties.load(it) }
            properties.getProperty("endpoint_logout_gateway") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // The properties file is opened and parsed a second time to read this key.
        val endpointLogout: String = try {
            val fileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fileInputStream.use { properties.load(it) }
            properties.getProperty("endpoint_logout") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        try {
            // This request goes first and its status becomes resultPassi; both requests send xml=1
            // plus the cookie, version and api_key headers.
            val responseJWT = client.get(endpointLogout) {
                url { parameters.append("xml", "1") }
                headers {
                    append(HttpHeaders.Cookie, preferences.getString("KEY_COOKIE", "") ?: "")
                    append(
                        "INPS_PDA_ANDROID", "4.1.3"
                    )
                    append("api_key", ApiKeyProvider.apiKey())
                }
            }

            // Sent only after the first request returns; an exception from either one skips the
            // state update and the timer cancel.
            val responseLogoutGW = client.get(endpointLogoutGateway) {
                url { parameters.append("xml", "1") }
                headers {
                    append(HttpHeaders.Cookie, preferences.getString("KEY_COOKIE", "") ?: "")
                    append("INPS_PDA_ANDROID", "4.1.3")
                    append("api_key", ApiKeyProvider.apiKey())
                }
            }
            stateFlow.update{
                it.copy(
                    isLoading = false,
                    resultPassi = responseJWT.status,
                    resultGateway = responseLogoutGW.status
                )
            }
            // Runs only after both statuses are published; if timer is null, nothing is cancelled.
            ActivityHolder.timer?.cancel()
        } finally {
            // Runs on both success and failure, since a new client is built on every logout call.
            client.close()
        }
    }
}
