/*
 * Fetches a news list over HTTP, turns the reply into a success or error result, and writes that
 * outcome into the view model's state flow. download() builds the query parameters, sends the
 * request through the auth repository's client, then checks the status, error bodies and session
 * expiry before decoding JSON or XML. A success stores a sorted copy of the list as items and up
 * to five entries in server order as carouselItems. An error sets hasError and clears isLoading,
 * and exceptions are caught and turned into that same error state.
 */
package app.core

import timber.log.Timber

import android.os.Build
import android.util.Log
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.network.ApiResponse
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Runs one news download against endpoint and reports the outcome only through the view model's
 * state flow and the logs, since download() returns nothing.
 */
class NewsDownloadCoroutine(
    private val viewModel: NewsViewModel,
    private val endpoint: String
) {

    /**
     * Suspends until the request and decoding finish; every Exception thrown inside ends in a
     * state update with isLoading set to false, so callers get no exception back.
     */
    suspend fun download() {

        try {

            val authRepo = viewModel.authRepository

            val queryParams = HttpParamBuilder(11)
                .put("Servizio", "MSUfficioStampa")
                .put("Metodo", "GetComunicatiNews")
                .build()

            val method = HttpMethod.GET

            val url = endpoint
            // An empty endpoint throws before any request is made; the outer catch then sets
            // hasError but leaves errorMessage unchanged.
            if (url.isEmpty()) {
                throw Exception("Endpoint non specificato")
            }

            // Valori fissi per questa chiamata: nessuna cache, tipo di risposta ricavato dalla risposta
            var tipoResponse = ""
            val useCache = false
            val cacheKey = ""
            val requestBody = ""

            // The inner try turns request and body-read failures into a generic "-1" error, so
            // they reach the state through the same path as server errors.
            val result: ApiResponse<List<News>> = try {
                val response = executeRequest(
                    authRepo.httpClient,
                    url,
                    queryParams,
                    method == HttpMethod.POST
                ) {
                    authRepo.configureRequest(this, method, requestBody)
                }

                // tipoResponse starts empty, so the type always comes from the response:
                // "application/json; charset=utf-8" becomes "application/json", and a missing
                // Content-Type falls back to JSON.
                if (tipoResponse.isEmpty()) {
                    tipoResponse = response.contentType()?.withoutParameters()?.toString() ?: "application/json"
                }
                val statusCode = response.status
                val response_txt = response.bodyAsText(Charsets.UTF_8)

                // Nome del metodo, usato per il salvataggio in cache
                val metodo = queryParams.get("Metodo") ?: url.substringAfterLast("/", url)

                Log.d(authRepo.tag, "HandleResponse senza risposta in cache")
                val context = authRepo.context

                // Checks run in this order: a non-2xx status, then an error payload inside a 2xx
                // body, then session expiry, and only then decoding. A body matching several of
                // these reports only the first match.
                if (!statusCode.isSuccess()) {
                    val errore = DeserializerUtils.parseError(context, response_txt, tipoResponse)
                    ApiResponse.Error(errore.codice, errore.descrizione)
                } else if (DeserializerUtils.isErrorResponse(response_txt, tipoResponse)) {
                    val errore = DeserializerUtils.parseError(context, response_txt, tipoResponse)
                    ApiResponse.Error(errore.codice, errore.descrizione, response_txt)
                } else if (DeserializerUtils.isSessionExpired(response_txt)) {
                    ApiResponse.Error(
                        "SESSIONE_UTENTE_TERMIANTA",
                        context.getString(R.string.msg_sessione_utente_terminata),
                        response_txt
                    )
                } else {
                    try {
                        val parsedData: List<News>

                        // Unknown keys are ignored, so extra fields in the payload do not make
                        // decoding fail.
                        val format = Json { ignoreUnknownKeys = true }
                        // Identifica il tipo di risposta e deserializza
                        if (tipoResponse.contains("json", ignoreCase = true)) {
                            parsedData = format.decodeFromString(ListSerializer(News.serializer()), response_txt)
                        } else if (tipoResponse.contains("xml", ignoreCase = true)) {
                            println("Before XML parsing: $response_txt")

                            // Esegui il parsing del testo XML
                            parsedData = DeserializerUtils.xml.decodeFromString(ListSerializer(News.serializer()), response_txt)

                            if (authRepo.config.appInfo.isDebug) println("Parsed result: $parsedData")

                        } else {
                            // Fallback per JSON
                            parsedData = format.decodeFromString(ListSerializer(News.serializer()), response_txt)
                        }

                        if (useCache && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val tempForCache = response_txt
                            val tipoRispostaCache = tipoResponse

                            if (authRepo.config.appInfo.isDebug) {
                                Log.d("${authRepo.tag}-Cache", "Risposta salvata in cache -> $tempForCache")
                            }

                            Log.d(authRepo.tag, "(SalvaCache) cacheKey: $cacheKey")
                            authRepo.saveCache(context, metodo, cacheKey, tempForCache, statusCode, tipoRispostaCache)
                        }

                        ApiResponse.Success(parsedData, response_txt)
                    } catch (e: Exception) {
                        Log.e("handleResponse()", "Errore di parsing: " + e.message)
                        ApiResponse.Error(
                            "-1",
                            context.getString(R.string.msg_errore_generico),
                            response_txt,
                            e
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResponse.Error("-1", authRepo.context.getString(R.string.msg_errore_generico))
            }

            when (result) {
                is ApiResponse.Success -> {
                    // rawList keeps the server order; only baseList is reordered by
                    // ItemComparator.
                    val rawList: MutableList<News> = result.data.toMutableList()

                    val baseList = rawList
                        .sortedWith(ItemComparator())

                    // The carousel is filled only when there are more than two items: 3 items give
                    // all 3, 8 give the first 5, and 2 give an empty carousel.
                    val secondList: List<News> = if (rawList.size > 2) {
                        rawList.subList(0, minOf(rawList.size, 5))
                    } else {
                        emptyList()
                    }

                    viewModel._state.update { current ->
                        current.copy(
                            items = baseList,
                            carouselItems = secondList,
                            isLoading = false
                        )
                    }
                }
                is ApiResponse.Error -> {
                    // The error description becomes the message shown, and loading stops so the
                    // screen can leave its loading state.
                    viewModel._state.update { current ->
                        current.copy(
                            hasError = true,
                            errorMessage = result.descrizione,
                            isLoading = false
                        )
                    }
                    Log.d(viewModel.tag, "downloadNews() ERROR: " + result.descrizione)

                    // Logs the endpoint together with the error description for this download.
                    Timber.i(
                        LogEntry.build(
                            "${viewModel.tag}/downloadNews",
                            endpoint,
                            null,
                            result.descrizione
                        )
                    )
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()

            Timber.i(
                LogEntry.build(
                    "${viewModel.tag}/downloadNews",
                    endpoint,
                    null,
                    e.message ?: "Errore sconosciuto in try/catch"
                )
            )

            // errorMessage is not set here, so it keeps whatever value the state already had.
            viewModel._state.update { current ->
                current.copy(
                    isLoading = false,
                    hasError = true
                )
            }
        }

    }

}
