/*
 * Queries a service for the offices near a coordinate pair and publishes them as map UI state. The
 * view model supplies the repository and endpoint. invoke posts the latitude and longitude as
 * parameters and reduces the HTTP result to an ApiResponse by checking, in order, the status, an
 * error in the body and an expired session, and only then decoding the body into Inps. On success
 * the nested list of sedi replaces the one in the current state; on any error the previous list
 * stays. Either way isLoading is cleared through viewModel.uiState.
 */
package app.core

import android.os.Build
import android.util.Log
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import app.core.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.network.ApiResponse
import it.inps.mobile.network.CacheEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import unnamed.Inps

/**
 * Coordinates are fixed at construction, so each lookup for a new position needs a new instance,
 * called as a function through invoke.
 */
class HandleResponseCoroutine2(
    private val viewModel: MappeViewModel,
    private val latitude: Double,
    private val longitude: Double
) {

    /**
     * Every failure, including a missing endpoint, ends in the outer catch, which only prints the
     * stack trace, so uiState is then not written and isLoading keeps its previous value.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val repository = viewModel.repository
            val endpoint = viewModel.endpoint
            // Coordinates are sent with Double.toString, so 41.9 becomes "41.9" and very small
            // values use exponent form such as "1.0E-4".
            val params = parameters {
                append("latitudine", latitude.toString())
                append("longitudine", longitude.toString())
            }
            var contentType = "application/xml"
            val httpMethod = HttpMethod.Post
            val url: String = endpoint
            // Thrown before any request, this reaches the outer catch and leaves the UI state
            // untouched.
            if (endpoint.isEmpty()) {
                throw Exception("Endpoint non specificato")
            }
            val cacheKey = ""
            val cacheMode = 0
            val body = ""
            // con cacheMode 0 la risposta non viene letta dalla cache
            val cachedEntry: CacheEntry? = null

            // Both branches produce an ApiResponse<Inps> with the same meaning, so the state
            // mapping below does not care where the body came from.
            val response: ApiResponse<Inps> = if (cachedEntry != null) {
                val tag = repository.tag
                if (repository.configProvider.getConfig().isDebug) {
                    Log.d("$tag-Cache", "Risposta in cache trovata -> " + cachedEntry.responseBody)
                }
                val context = repository.context
                run cached@{
                    try {
                        Log.d(tag, "HandleResponse con risposta in cache")
                        val responseBody = cachedEntry.responseBody
                        val cachedContentType = cachedEntry.contentType
                        params["Metodo"]!!
                        // Cached entries go through the same checks in the same order as a live
                        // response, using the stored status code and content type.
                        if (!HttpStatusCode(cachedEntry.statusCode, "").isSuccess()) {
                            val error = ResponseUtils.parseError(context, responseBody, cachedContentType)
                            return@cached ApiResponse.Error(error.code, error.message)
                        }
                        if (ResponseUtils.hasError(responseBody, cachedContentType)) {
                            val error = ResponseUtils.parseError(context, responseBody, cachedContentType)
                            return@cached ApiResponse.Error(error.code, error.message, responseBody)
                        }
                        if (ResponseUtils.isSessionExpired(responseBody)) {
                            return@cached ApiResponse.Error(
                                "SESSIONE_UTENTE_TERMIANTA",
                                context.getString(R.string.msg_sessione_utente_terminata),
                                responseBody
                            )
                        }
                        try {
                            val json = Json { ignoreUnknownKeys = true }
                            val data: Inps = if (cachedContentType.contains("json", ignoreCase = true)) {
                                json.decodeFromString(Inps.serializer(), responseBody)
                            } else if (cachedContentType.contains("xml", ignoreCase = true)) {
                                println("Before XML parsing: $responseBody")
                                val parsed = ResponseUtils.xml.decodeFromString(Inps.serializer(), responseBody)
                                if (repository.configProvider.getConfig().isDebug) {
                                    println("Parsed result: $parsed")
                                }
                                parsed
                            } else {
                                json.decodeFromString(Inps.serializer(), responseBody)
                            }
                            ApiResponse.Success(data, responseBody)
                        } catch (e: Exception) {
                            Log.e("handleResponse()", "Errore di parsing: " + e.message)
                            ApiResponse.Error(
                                "-1",
                                context.getString(R.string.msg_errore_generico),
                                responseBody,
                                e
                            )
                        }
                    } catch (e: Exception) {
                        ApiResponse.Error("-1", context.getString(R.string.msg_errore_generico))
                    }
                }
            } else {
                try {
                    // The last argument is false here because httpMethod is Post; the builder
                    // lambda then sets the method and an empty body on the request.
                    val httpResponse = executeRequest(
                        repository.client,
                        url,
                        params,
                        httpMethod == HttpMethod.Get
                    ) {
                        method = httpMethod
                        setBody(body)
                    }
                    if (contentType.isEmpty()) {
                        // Media type parameters are dropped, so "application/json; charset=utf-8"
                        // becomes "application/json", and a response with no Content-Type header
                        // is treated as JSON.
                        contentType = httpResponse.contentType()?.withoutParameters()?.toString()
                            ?: "application/json"
                    }
                    val status = httpResponse.status
                    // The body is always decoded as UTF-8, whatever charset the server declares.
                    val responseBody = httpResponse.bodyAsText(Charsets.UTF_8)
                    // The parameters hold only the coordinates, so this takes the last path
                    // segment: ".../servizi/SediVicine" gives "SediVicine", and a URL without a
                    // slash is used whole.
                    val metodo = params["Metodo"] ?: url.substringAfterLast("/", url)
                    Log.d(repository.tag, "HandleResponse senza risposta in cache")
                    val context = repository.context
                    // A failed HTTP status yields an error without the raw body, while the two
                    // later error cases keep the body for the caller.
                    if (!status.isSuccess()) {
                        val error = ResponseUtils.parseError(context, responseBody, contentType)
                        ApiResponse.Error(error.code, error.message)
                    } else if (ResponseUtils.hasError(responseBody, contentType)) {
                        val error = ResponseUtils.parseError(context, responseBody, contentType)
                        ApiResponse.Error(error.code, error.message, responseBody)
                    } else if (ResponseUtils.isSessionExpired(responseBody)) {
                        ApiResponse.Error(
                            "SESSIONE_UTENTE_TERMIANTA",
                            context.getString(R.string.msg_sessione_utente_terminata),
                            responseBody
                        )
                    } else {
                        try {
                            val json = Json { ignoreUnknownKeys = true }
                            // The decoder is chosen by substring, so "application/xml" and
                            // "text/xml" use the XML format and anything without "json" or "xml"
                            // falls back to lenient JSON, which ignores unknown keys.
                            val data: Inps = if (contentType.contains("json", ignoreCase = true)) {
                                json.decodeFromString(Inps.serializer(), responseBody)
                            } else if (contentType.contains("xml", ignoreCase = true)) {
                                println("Before XML parsing: $responseBody")
                                val parsed = ResponseUtils.xml.decodeFromString(Inps.serializer(), responseBody)
                                if (repository.configProvider.getConfig().isDebug) {
                                    println("Parsed result: $parsed")
                                }
                                parsed
                            } else {
                                json.decodeFromString(Inps.serializer(), responseBody)
                            }
                            // Only successfully decoded responses are stored, keyed by metodo and
                            // cacheKey, and only on API level 23 and above.
                            if (cacheMode != 0 && Build.VERSION.SDK_INT >= 23) {
                                val tag = repository.tag
                                if (repository.configProvider.getConfig().isDebug) {
                                    Log.d("$tag-Cache", "Risposta salvata in cache -> $responseBody")
                                }
                                Log.d(tag, "(SalvaCache) cacheKey: $cacheKey")
                                AuthRepository.salvaCache(context, metodo, cacheKey, responseBody, status, contentType)
                            }
                            ApiResponse.Success(data, responseBody)
                        } catch (e: Exception) {
                            // Decoding failures become code "-1" with the generic message, but
                            // they still carry the raw body and the exception for diagnosis.
                            Log.e("handleResponse()", "Errore di parsing: " + e.message)
                            ApiResponse.Error(
                                "-1",
                                context.getString(R.string.msg_errore_generico),
                                responseBody,
                                e
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Network or read failures also map to "-1" with the generic message, but with
                    // no body, since none may have been read.
                    e.printStackTrace()
                    ApiResponse.Error("-1", repository.context.getString(R.string.msg_errore_generico))
                }
            }

            val newState = when (response) {
                is ApiResponse.Success -> {
                    val state = viewModel.currentState()
                    // Each nested level is nullable, so a response missing any of them yields an
                    // empty list and clears previously shown offices rather than keeping them.
                    val sede = response.data.risposta?.sportelliSede?.sedi?.sedi?.sede ?: emptyList()
                    state.copy(sedi = sede, isLoading = false)
                }
                is ApiResponse.Error -> viewModel.currentState().copy(isLoading = false)
            }
            // Writing the value replaces the whole state at once, so observers see the new sedi
            // and the cleared loading flag together.
            viewModel.uiState.value = newState
        } catch (e: Exception) {
            // Only failures outside the per-branch catches end up here, such as the empty endpoint
            // or an exception while building the new state.
            e.printStackTrace()
        }
    }
}
