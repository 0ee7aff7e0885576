/*
 * Sends the login form through the activity's injected TokenStore client, turns the reply into an
 * ApiResponse and then acts on the returned login code. The request goes out as a GET. The reply
 * is checked in a fixed order: HTTP failure, then an error body, then an expired session. Only
 * after those checks is it decoded into Login as JSON or XML. A success with code "0" stores a
 * cookie header and the user types in the "Impostazioni" preferences, then starts
 * UserMenuCookieTask. Other codes and errors update the activity's uiState or show a dialog on the
 * main dispatcher, and any exception escaping all this ends in reportError.
 */
package app.core

import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.home.model.Login
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

suspend fun handleLoginResponse(
    activity: LoginActivity,
    endpoint: String,
    request: Parameters
) {
    try {
        val prefsHelper = activity.injectedDependency as TokenStore
        val method = HttpMethod.Get
        // This check sits outside the request try, so an empty endpoint reaches the outer catch
        // and ends in reportError instead of becoming an ApiResponse.
        if (endpoint.isEmpty()) throw Exception("Endpoint non specificato")
        var contentType = ""
        val requestBody = ""
        val cacheKey = ""
        val saveToCache = false

        val apiResponse: ApiResponse = try {
            // The third argument is Ktor's encodeInQuery, which is true here because the method is
            // GET, so the form parameters travel in the URL query.
            val response = prefsHelper.httpClient.submitForm(
                endpoint,
                request,
                method == HttpMethod.Get
            ) {
                prefsHelper.configureRequest(this, method, requestBody)
            }
            // Without an explicit content type, fall back to the response header or JSON
            if (contentType.isEmpty()) {
                // Header parameters are dropped, so "application/json; charset=utf-8" becomes
                // "application/json".
                contentType =
                    response.contentType()?.withoutParameters()?.toString() ?: "application/json"
            }
            val status = response.status
            val body = response.bodyAsText()
            // This name is used only when saving to the cache; without a "Metodo" parameter, an
            // endpoint ending in "/api/Login" yields "Login".
            val metodo = request["Metodo"] ?: endpoint.substringAfterLast("/", endpoint)
            Log.d(prefsHelper.tag, "HandleResponse senza risposta in cache")

            // An HTTP failure returns only the code and message, while the later error cases also
            // keep the raw body.
            if (!status.isSuccess()) {
                val error = ResponseUtils.parseError(prefsHelper.context, body, contentType)
                ApiResponse.Error(error.code, error.message)
            } else if (ResponseUtils.isErrorResponse(body, contentType)) {
                val error = ResponseUtils.parseError(prefsHelper.context, body, contentType)
                ApiResponse.Error(error.code, error.message, body)
            } else if (ResponseUtils.isSessionExpired(body)) {
                val message = prefsHelper.context.getString(R.string.msg_sessione_utente_terminata)
                ApiResponse.Error("SESSIONE_UTENTE_TERMIANTA", message, body)
            } else {
                try {
                    val json = Json { ignoreUnknownKeys = true }
                    // A content type naming neither json nor xml is still decoded as JSON by the
                    // last branch.
                    val data: Login = if (contentType.contains("json", true)) {
                        json.decodeFromString(Login.serializer(), body)
                    } else if (contentType.contains("xml", true)) {
                        println("Before XML parsing: $body")
                        val parsed = ResponseUtils.xml.decodeFromString(Login.serializer(), body)
                        if ((prefsHelper.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            println("Parsed result: $parsed")
                        }
                        parsed
                    } else {
                        json.decodeFromString(Login.serializer(), body)
                    }

                    if (saveToCache && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if ((prefsHelper.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            Log.d(prefsHelper.tag + "-Cache", "Risposta salvata in cache -> $body")
                        }
                        val context = prefsHelper.context
                        Log.d(prefsHelper.tag, "(SalvaCache) cacheKey: $cacheKey")
                        saveResponseCache(context, metodo, cacheKey, body, status, contentType)
                    }

                    ApiResponse.Success(data, body)
                } catch (e: Exception) {
                    Log.e("handleResponse()", "Errore di parsing: ${e.message}")
                    val message = prefsHelper.context.getString(R.string.msg_errore_generico)
                    ApiResponse.Error("-1", message, body, e)
                }
            }
        } catch (e: Exception) {
            // Any failure of the request itself, such as a network error, yields a bare "-1" error
            // with no body.
            e.printStackTrace()
            val message = prefsHelper.context.getString(R.string.msg_errore_generico)
            ApiResponse.Error("-1", message)
        }
        Log.d(activity.TAG, "risposta login -> $apiResponse")

        when (apiResponse) {
            is ApiResponse.Success<*> -> {
                activity.login = apiResponse.data as Login

                // Code "0" is the success path, and the comparison ignores case.
                if (activity.login!!.codice.equals("0", true)) {
                    // Salva i cookie
                    val prefs = PreferencesHelper.getPreferences(activity, "Impostazioni").edit()
                    val cookieList = (activity.secondInjectedDependency as CookiesStorage).get(Url(endpoint)).toList()

                    // Each cookie appends "; name=value", so cookies a=1 and b=2 give "; a=1;
                    // b=2".
                    val cookieHeader = buildString {
                        for (cookie in cookieList) {
                            val name = cookie.name
                            val value = cookie.value
                            println("Cookie login: -> $name")
                            append("; ").append(cookie.name).append("=").append(value)
                        }
                    }

                    prefs.putString("KEY_COOKIE", cookieHeader)
                    prefs.apply()

                    // Salva i tipi utente
                    val managerBis =
                        PreferencesHelper.getPreferences(
                            activity,
                            "Impostazioni"
                        ).edit()
                    managerBis.putString("KEY_TIPI_UTENTE", activity.login!!.tipiUtente)

                    // commit writes synchronously and returns whether it succeeded, so the user
                    // menu task starts only after the user types are stored.
                    if (managerBis.commit()) {
                        UserMenuCookieTask(activity, 0).execute()
                    } else {
                         Log.e(activity.TAG, "tipi utenti non salvati!").let { }
                    }

                } else if (activity.login!!.codice.equals("7", true)) {
                    // Code "7" shows the login error dialog, switching onto the main dispatcher to
                    // do so.
                    withContext(Dispatchers.Main) {
                        activity.showLoginErrorDialog()
                    }

                } else {
                    // Any other code shows the description followed by the code in parentheses,
                    // for example "text (3)".
                    activity.uiState.value =
                        "${activity.login!!.descrizione} (${activity.login!!.codice})"
                }
            }

            is ApiResponse.Error -> {
                // Every error from the classification above lands here: the error dialog is shown
                // first, then the description and code go into uiState.
                withContext(Dispatchers.Main) {
                    activity.showError()
                }

                activity.uiState.value = "${apiResponse.descrizione} (${apiResponse.codice})"
            }
        }
    } catch (e: Exception) {
        // Catches the empty-endpoint exception, failed casts of the injected dependencies and
        // anything else thrown while acting on the response.
        e.printStackTrace()
        Log.d(activity.TAG, "errore login")
        withContext(Dispatchers.Main) {
            activity.reportError()
        }
    }
}
