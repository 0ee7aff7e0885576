package app.core

import android.os.Build
import android.util.Log
import io.ktor.client.statement.bodyAsText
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
    request: RequestInfo
) {
    try {
        val prefsHelper = activity.lazyPrefsHelper.value
        val method = HttpMethod.GET
        // An empty endpoint throws here, skips the request, and ends in the outer catch, which
        // calls reportError.
        if (endpoint.isEmpty()) throw Exception("Endpoint non specificato")
        var contentType = ""
        val requestBody = ""
        val cacheKey = ""
        val saveToCache = false

        val apiResponse: ApiResponse<Login> = try {
            val response = executeRequest(
                prefsHelper.httpClient,
                endpoint,
                request,
                method == HttpMethod.POST
            ) {
                prefsHelper.configureRequest(this, method, requestBody)
            }
            // Without an explicit content type, fall back to the response header or JSON
            if (contentType.isEmpty()) {
                contentType =
                    response.contentType()?.withoutParameters()?.toString() ?: "application/json"
            }
            val status = response.status
            val body = response.bodyAsText()
            // The Metodo parameter wins. Otherwise the text after the last slash is used:
            // ".../svc/Login" gives "Login", and a string without a slash is used whole.
            val metodo = request.getParameter("Metodo") ?: endpoint.substringAfterLast("/", endpoint)
            Log.d(prefsHelper.tag, "HandleResponse senza risposta in cache")

            // Order matters: the HTTP status is checked first, then an error payload inside a 2xx
            // body, then session expiry. Only the last two errors keep the body.
            if (!status.isSuccess()) {
                val error = ResponseUtils.parseError(prefsHelper.context, body, contentType)
                ApiResponse.Error(error.code, error.description)
            } else if (ResponseUtils.isErrorResponse(body, contentType)) {
                val error = ResponseUtils.parseError(prefsHelper.context, body, contentType)
                ApiResponse.Error(error.code, error.description, body)
            } else if (ResponseUtils.isSessionExpired(body)) {
                val message = prefsHelper.context.getString(R.string.msg_sessione_utente_terminata)
                ApiResponse.Error("SESSIONE_UTENTE_TERMIANTA", message, body)
            } else {
                try {
                    val json = Json { ignoreUnknownKeys = true }
                    // A content type that names neither JSON nor XML is decoded as JSON.
                    val data: Login = if (contentType.contains("json", true)) {
                        json.decodeFromString(Login.serializer(), body)
                    } else if (contentType.contains("xml", true)) {
                        println("Before XML parsing: $body")
                        val parsed = ResponseUtils.xml.decodeFromString(Login.serializer(), body)
                        if (prefsHelper.config.settings.isDebug) {
                            println("Parsed result: $parsed")
                        }
                        parsed
                    } else {
                        json.decodeFromString(Login.serializer(), body)
                    }

                    if (saveToCache && Build.VERSION.SDK_INT >= 23) {
                        if (prefsHelper.config.settings.isDebug) {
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
            e.printStackTrace()
            val message = prefsHelper.context.getString(R.string.msg_errore_generico)
            ApiResponse.Error("-1", message)
        }
        Log.d(activity.TAG, "risposta login -> $apiResponse")

        when (apiResponse) {
            is ApiResponse.Success -> {
                activity.login = apiResponse.data

                // Codes compare case-insensitively. 0 saves cookies and user types, 7 opens the
                // login error dialog, and any other code shows "description (code)".
                if (activity.login.codice.equals("0", true)) {
                    // Salva i cookie
                    val prefs = PreferencesHelper.getDefault(activity).edit()
                    val cookieList = activity.lazyBiometricHelper.value.cookies.toList()

                    val cookieHeader = buildString {
                        for (cookie in cookieList) {
                            val name = cookie.name
                            val value = cookie.value
                            println("Cookie login: -> $name")
                            // Each cookie adds "; name=value", so cookies a=1 and b=2 give "; a=1;
                            // b=2".
                            append("; ").append(cookie.name).append("=").append(value)
                        }
                    }

                    prefs.putString("KEY_COOKIE", cookieHeader)
                    prefs.apply()

                    // Salva i tipi utente
                    val managerBis =
                        PreferencesHelper.getNamed(
                            activity,
                            "Impostazioni"
                        ).edit()
                    managerBis.putString("KEY_TIPI_UTENTE", activity.login.tipiUtente)

                    // commit() writes synchronously and returns whether it succeeded, so the menu
                    // task starts only after the user types are stored.
                    if (managerBis.commit()) {
                        UserMenuCookieTask(activity).execute()
                    } else {
                         Log.e(activity.TAG, "tipi utenti non salvati!").let { }
                    }

                } else if (activity.login.codice.equals("7", true)) {
                    // The dialog is shown on the main thread.
                    withContext(Dispatchers.Main) {
                        activity.showLoginErrorDialog()
                    }

                } else {
                    activity.uiState.value =
                        "${activity.login.descrizione} (${activity.login.codice})"
                }
            }

            is ApiResponse.Error -> {
                withContext(Dispatchers.Main) {
                    activity.showError()
                }

                activity.uiState.value = "${apiResponse.descrizione} (${apiResponse.codice})"
            }
        }
    } catch (e: Exception) {
        // Failures outside the request end up here, including the empty endpoint and errors in the
        // login branches.
        e.printStackTrace()
        Log.d(activity.TAG, "errore login")
        withContext(Dispatchers.Main) {
            activity.reportError()
        }
    }
}
