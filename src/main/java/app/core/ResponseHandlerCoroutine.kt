/*
 * Sends a feedback-insertion request to a gateway endpoint chosen by environment and turns the
 * HTTP reply into an ApiResponse. The reply becomes an Error when the status fails, when the body
 * carries an error or session expiry, or when decoding fails. Otherwise the body is decoded as
 * InpsInserimentoFeedback from XML or JSON and wrapped in a Success. Each outcome is then written
 * to repository.state, which is first flagged as waiting for a response. Coroutine cancellation is
 * rethrown rather than turned into a result.
 */
package app.core

import android.os.Build
import android.util.Log
import io.ktor.client.statement.bodyAsText
import app.core.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.network.ApiResponse
import it.inps.servizi.instantfeedback.model.InpsInserimentoFeedback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

class ResponseHandlerCoroutine(
    private val repository: ResponseRepository,
    private val requestId: String,
    private val serviceId: String,
    private val method: String,
    private val payload: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.state.update { it.copy(isWaitingForResponse = true) }
        // The URL is picked from the configured environment name, and any unrecognised name gets
        // the same URL as "prod".
        val endpoint = when (repository.settings.configProvider.config.env) {
            "wmo" -> "https://services-wmo.example/servizi/servicegateway/Default.aspx"
            "demo" -> "http://mock-gateway.example/MobileGateway/ServiceGatewayDispatcher"
            "prod" -> "https://services.example/servizi/servicegateway/Default.aspx"
            "svil" -> "http://servicegateway-dev.example/Default.aspx"
            else -> "https://services.example/servizi/servicegateway/Default.aspx"
        }
        // Request parameters; "Metodo" names the called service
        val params = buildParams {
            // The repository writes requestId, serviceId, method and payload into the parameter
            // builder.
            repository.appendRequestParams(this, requestId, serviceId, method, payload)
        }
        val httpMethod = HttpMethod.Post
        if (endpoint.isEmpty()) throw Exception("Endpoint non specificato")
        val client = repository.apiClient
        val requestBody = ""
        var mimeType = "application/xml"
        val cacheKey = ""
        // Responses of this request are not saved in the cache
        val useCache = false

        val result = try {
            // The fourth argument compares httpMethod with Get, so it is false here because
            // httpMethod is fixed to Post.
            val response = executeRequest(client.httpClient, endpoint, params, httpMethod == HttpMethod.Get) {
                client.prepareRequest(this, httpMethod, requestBody)
            }
            // mimeType is preset to "application/xml", so this branch is skipped. If the preset
            // were empty, the response Content-Type without parameters would be used, falling back
            // to JSON.
            if (mimeType.isEmpty()) {
                mimeType = response.contentType()?.withoutParameters()?.toString() ?: "application/json"
            }
            val status = response.status
            val responseBody = response.bodyAsText(Charsets.UTF_8)
            // The "Metodo" parameter is used when present; otherwise it is the last path segment,
            // e.g. "Default.aspx" for the prod URL.
            val cacheMethod = params["Metodo"] ?: endpoint.substringAfterLast("/")
            Log.d(client.tag, "HandleResponse senza risposta in cache")
            val context = client.context
            // On a successful status, error bodies are checked before session expiry, and decoding
            // happens only if neither matches.
            if (status.isSuccess()) {
                if (ResponseUtils.isErrorResponse(responseBody, mimeType)) {
                    val error = ResponseUtils.parseError(context, responseBody, mimeType)
                    ApiResponse.Error(error.code, error.description, responseBody)
                } else if (ResponseUtils.isSessionExpired(responseBody)) {
                    val message = context.getString(R.string.msg_sessione_utente_terminata)
                    // This code string must match the comparison below that sets isGatewayError
                    // exactly, including its spelling.
                    ApiResponse.Error("SESSIONE_UTENTE_TERMIANTA", message, responseBody)
                } else {
                    try {
                        val json = Json { ignoreUnknownKeys = true }
                        // The decoder is chosen by the MIME text: "json" selects JSON, "xml"
                        // selects ResponseUtils.xml, and anything else falls back to JSON.
                        val parsed = if (mimeType.contains("json", ignoreCase = true)) {
                            json.decodeFromString(InpsInserimentoFeedback.serializer(), responseBody)
                        } else if (mimeType.contains("xml", ignoreCase = true)) {
                            val out = System.out
                            out.println("Before XML parsing: $responseBody")
                            val xmlResult = ResponseUtils.xml.decodeFromString(
                                InpsInserimentoFeedback.serializer(),
                                responseBody
                            )
                            if (client.configProvider.config.isDebug) {
                                out.println("Parsed result: $xmlResult")
                            }
                            xmlResult
                        } else {
                            json.decodeFromString(InpsInserimentoFeedback.serializer(), responseBody)
                        }
                        // useCache is false, so this block never runs. When enabled, it also
                        // requires API level 23 or higher.
                        if (useCache && Build.VERSION.SDK_INT >= 23) {
                            val tag = client.tag
                            if (client.configProvider.config.isDebug) {
                                Log.d("$tag-Cache", "Risposta salvata in cache -> $responseBody")
                            }
                            Log.d(tag, "(SalvaCache) cacheKey: $cacheKey")
                            ApiClient.saveCache(context, cacheMethod, cacheKey, responseBody, status, mimeType)
                        }
                        ApiResponse.Success(parsed, responseBody)
                    } catch (e: Exception) {
                        Log.e("handleResponse()", "Errore di parsing: ${e.message}")
                        ApiResponse.Error(
                            "-1",
                            context.getString(R.string.msg_errore_generico),
                            responseBody,
                            e
                        )
                    }
                }
            } else {
                // On a failed status, the error is parsed from the body, but the raw body is not
                // attached.
                val error = ResponseUtils.parseError(context, responseBody, mimeType)
                ApiResponse.Error(error.code, error.description)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Error(
                codice = "-1",
                descrizione = client.context.getString(R.string.msg_errore_generico)
            )
        }

        when (result) {
            is ApiResponse.Success<*> -> {
                // The only Success built above wraps a decoded InpsInserimentoFeedback, which this
                // cast relies on.
                val responseBody = result.data as InpsInserimentoFeedback
                // inserimentoFeedback becomes null if risposta or consultazioneConguagli is
                // missing.
                repository.state.update {
                    it.copy(
                        isLoading = false,
                        isError = false,
                        isWaitingForResponse = false,
                        inserimentoFeedback =
                        responseBody.risposta?.consultazioneConguagli?.inserimentoFeedback
                    )
                }
            }
            is ApiResponse.Error -> {
                repository.state.update {

                    // The "-1" codes produced in this method leave isGenericError false, because
                    // only "ERRORE_GENERICO" sets it.
                    val isGenericError = result.codice ==
                            "ERRORE_GENERICO"
                    val isGatewayError = result.codice ==
                            "SESSIONE_UTENTE_TERMIANTA"

                    it.copy(
                        isLoading = false,
                        errorMessage = result.descrizione,
                        isGenericError = isGenericError,
                        isGatewayError = isGatewayError,
                        isError = true,
                        isWaitingForResponse = false
                    )
                }
            }
        }
    }
}
