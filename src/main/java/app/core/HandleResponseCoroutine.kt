/*
 * Requests a TV login token with a cookie-bearing GET, turns the HTTP outcome into an ApiResponse,
 * and then updates the view model. A 2xx body is first checked for an error payload, then for an
 * expired session, and only after that is it decoded as GetTokenTv. Any exception from the request
 * or from reading the response becomes error code "-1" with the generic message. A success is
 * passed to TokenReceivedLambda on the main dispatcher. An error stops loading and puts its
 * description into the UI state.
 */
package app.core

import android.os.Build
import android.util.Log
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.smarttv.model.GetTokenTv
import it.inps.mobile.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

suspend fun SmartTvLoginViewModel.handleResponse() {
    Log.d("SmartTvViewModel", "COOKIE BEFORE GETTOKEN")
    // For example, a login id A and an installation id B produce
    // "<urlToService>?loginId=A&appId=B".
    val endpoint: CharSequence = "$urlToService?loginId=$tvLoginId&appId=$installationUuid"
    val headers = HeadersBuilder().build()
    val httpMethod = HttpMethod.Get
    if (endpoint.length == 0) throw Exception("Endpoint non specificato")
    val client = apiClient
    // Richiesta GET senza corpo; la risposta non viene salvata in cache
    val requestBody = ""
    val useCache = false
    val cacheKey = ""
    var contentType = "application/json"
    val url = endpoint as String

    // The whole request and its classification form one expression, so every path, including a
    // thrown exception, yields exactly one ApiResponse.
    val result: ApiResponse = try {
        val response = client.httpClient.request(url) {
            this.method = httpMethod
            // The view model's cookies go out as a single Cookie header on every call.
            this.headers.append("Cookie", cookies)
            // A GET carries no body (the Android engine refuses one).
            if (httpMethod != HttpMethod.Get) setBody(requestBody)
        }
        if (contentType.length == 0) {
            contentType = response.contentType()?.withoutParameters()?.toString() ?: "application/json"
        }
        val status = response.status
        val responseBody = response.bodyAsText(Charsets.UTF_8)
        val methodName = headers["Metodo"] ?: url.substringAfterLast("/")
        Log.d(client.tag, "HandleResponse senza risposta in cache")
        val context = client.context
        if (status.isSuccess()) {
            // The error and session checks run before decoding, so a 2xx body that carries a
            // failure is never parsed as a token.
            if (ResponseUtils.isErrorResponse(responseBody, contentType)) {
                val error = ResponseUtils.parseError(context, responseBody, contentType)
                ApiResponse.Error(error.code, error.message, responseBody)
            } else if (ResponseUtils.isSessionExpired(responseBody)) {
                val message = context.getString(R.string.msg_sessione_utente_terminata)
                ApiResponse.Error("SESSIONE_UTENTE_TERMIANTA", message, responseBody)
            } else {
                try {
                    // Because unknown keys are ignored, extra fields in the token response do not
                    // make decoding fail.
                    val json = Json { ignoreUnknownKeys = true }
                    // The decoder is chosen by content type: "text/xml" uses ResponseUtils.xml,
                    // and any type without "json" or "xml" falls back to JSON.
                    val parsed = if (contentType.contains("json", ignoreCase = true)) {
                        json.decodeFromString(GetTokenTv.serializer(), responseBody)
                    } else if (contentType.contains("xml", ignoreCase = true)) {
                        println("Before XML parsing: $responseBody")
                        val xmlResult = ResponseUtils.xml.decodeFromString(GetTokenTv.serializer(), responseBody)
                        xmlResult
                    } else {
                        json.decodeFromString(GetTokenTv.serializer(), responseBody)
                    }
                    if (useCache && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Log.d(client.tag, "(SalvaCache) cacheKey: $cacheKey")
                    }
                    ApiResponse.Success(parsed, responseBody)
                } catch (e: Exception) {
                    Log.e("handleResponse()", "Errore di parsing: " + e.message)
                    val message = context.getString(R.string.msg_errore_generico)
                    // A decoding failure keeps the raw body and the exception alongside the
                    // generic message.
                    ApiResponse.Error("-1", message, responseBody, e)
                }
            }
        } else {
            val error = ResponseUtils.parseError(context, responseBody, contentType)
            // Unlike the 2xx error cases above, a non-success status returns the parsed error
            // without the raw body.
            ApiResponse.Error(error.code, error.message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val message = client.context.getString(R.string.msg_errore_generico)
        ApiResponse.Error("-1", message)
    }

    // Only the success branch switches to the main dispatcher; the error branch calls
    // updateUiState from the current context.
    when (result) {
        is ApiResponse.Success<*> -> withContext(Dispatchers.Main) { TokenReceivedLambda(this@handleResponse, result).invoke(this) }
        is ApiResponse.Error -> updateUiState(
            getUiState().copy(loading = false, error = result.descrizione)
        )
    }
}
