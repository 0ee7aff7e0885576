/*
 * Fetches the offices near a latitude and longitude and publishes them as a new MapsInfoState on
 * the view model. SediResponseFetcher builds parameters from a LocationFetcher, runs a GET through
 * BackgroundTokens.execute and reads the body as text. It then sorts the result into an
 * ApiResponse Success or Error. Only Success replaces the office list, and both outcomes clear
 * isLoading. Any exception outside the response handling, such as a blank endpoint, is printed and
 * swallowed, so stateFlow keeps its previous value.
 */
package app.core

import android.content.Context
import android.os.Build
import android.util.Log
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState
import it.inps.mobile.network.ApiResponse
import unnamed.Inps

class SediResponseFetcher(
    private val viewModel: InfoSportelliMapViewModel,
    private val endpoint: String,
    private val latitude: Double,
    private val longitude: Double,
) {

    suspend operator fun invoke() {
        try {
            val apiClient: AuthRepository = viewModel.apiClient

            // cuffPatch is both sent with the request and read later for its "Metodo" entry, which
            // becomes the method name.
            val cuffPatch = buildRequestParams(
                LocationFetcher(latitude, longitude, viewModel)
            )
            // With GET, the POST flag passed to execute evaluates to false.
            val lVarHttpMethod = HttpMethod.GET

            val builder = RequestBuilder2().apply {
                url = endpoint
            }

            // This throw lands in the outermost catch, so no state is written and isLoading is
            // left as it was.
            if (builder.url.isEmpty()) throw Exception("Endpoint non specificato")

            val lVarCacheIdentifier = ""
            val lVarResponseCacheFlag = 0
            // Because this is not empty, the detection below takes the else branch and currentType
            // is "application/xml", which later selects the XML decoder.
            val lVarContentType = "application/xml"

            val lVarCacheKey: String = ""
            val lVarContext: Context = apiClient.context

            val result: ApiResponse<Inps> = try {
                val response = BackgroundTokens.execute(
                    apiClient.httpClient,
                    builder.url,
                    cuffPatch,
                    lVarHttpMethod == HttpMethod.POST,
                    ResponseCallback(
                        lVarHttpMethod, apiClient, lVarCacheIdentifier
                    )
                )

                // An empty content type would fall back to the response's base type, or to
                // "application/json" if none is found.
                val currentType = if (lVarContentType.isEmpty()) {
                    ContentTypeHelper.contentType(response)?.baseType()?.toString() ?: "application/json"
                } else {
                    lVarContentType
                }
                val statusCode = response.status()

                // The body is read once, and the same string is checked, decoded, cached and
                // attached to results.
                val lVarJsonStringResult = BodyReader.readText(response, DefaultCharset.charset)

                // Method name from the request parameters, else the last segment of the URL
                val lVarNomeMetodo = (cuffPatch.get("Metodo") ?: builder.url.substringAfterLast(
                    "/",
                    builder.url
                ))

                Log.d(apiClient.tag, "HandleResponse senza risposta in cache")
                // A non-success status becomes an error built from the body, and unlike the later
                // errors it does not carry the raw body.
                if (!CoroutineLauncher.isSuccess(statusCode)) {
                    val lObjGestoreErrori =
                        ResponseChecker.parseError(lVarContext, lVarJsonStringResult, currentType)
                    ApiResponse.Error(
                        lObjGestoreErrori.codice,
                        lObjGestoreErrori.descrizione
                    )
                } else {
                    // A success status is still checked for an error payload, and then for an
                    // expired session, before anything is decoded.
                    if (ResponseChecker.hasError(lVarJsonStringResult, currentType)) {
                        val lObjGestoreErrori =
                            ResponseChecker.parseError(lVarContext, lVarJsonStringResult, currentType)

                        ApiResponse.Error(
                            lObjGestoreErrori.codice,
                            lObjGestoreErrori.descrizione,
                            lVarJsonStringResult
                        )

                    } else if (ResponseChecker.isSessionExpired(lVarJsonStringResult)) {
                        val errorMessage =
                            lVarContext.getString(R.string.msg_sessione_utente_terminata)
                        ApiResponse.Error(
                            "SESSIONE_UTENTE_TERMIANTA",
                            errorMessage,
                            lVarJsonStringResult
                        )
                    } else {
                        try {
                            val lObjHandler = SerializationFactory.create(FormatConstants.jsonConfig)
                            // json is tested before xml, so a type containing both is decoded as
                            // JSON, and any other type also falls back to JSON.
                            val lVarParsedObject = when {
                                currentType.contains("json", true) -> {
                                    lObjHandler.decode(lVarJsonStringResult, Inps.serializer())
                                }
                                currentType.contains("xml", true) -> {
                                    println("Before XML parsing: $lVarJsonStringResult")
                                    val parsed: Inps =
                                        ResponseChecker.xml.decode(lVarJsonStringResult, Inps.serializer())
                                    // A failing cast or config lookup here throws into the catch
                                    // below and yields the generic "-1" error.
                                    if ((apiClient.config as ConfigProvider).getConfig().isDebug()) {
                                        println("Parsed result: $parsed")
                                    }
                                    parsed
                                }
                                else -> {
                                    lObjHandler.decode(lVarJsonStringResult, Inps.serializer())
                                }
                            }


                            // Saving needs a nonzero flag and API level M or higher. The body is
                            // stored under the method name and cache key, together with its status
                            // and content type.
                            if (lVarResponseCacheFlag != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if ((apiClient.config as ConfigProvider).getConfig().isDebug()) {
                                    Log.d(
                                        apiClient.tag + "-Cache",
                                        "Risposta salvata in cache -> " + lVarJsonStringResult
                                    )
                                }
                                Log.d(
                                    apiClient.tag,
                                    "(SalvaCache) cacheKey: $lVarCacheKey"
                                )
                                AuthRepository.saveToCache(
                                    lVarContext,
                                    lVarNomeMetodo,
                                    lVarCacheKey,
                                    lVarJsonStringResult,
                                    statusCode,
                                    currentType
                                )
                            }


                            // Success carries both the decoded Inps and the raw body text.
                            ApiResponse.Success(lVarParsedObject, lVarJsonStringResult)
                        } catch (ex: Exception) {
                            // Decoding or caching failures become code "-1" with the generic
                            // message, the body and the exception.
                            Log.e("handleResponse()", "Errore di parsing: ${ex.message}")
                            val errorMessage = lVarContext.getString(R.string.msg_errore_generico)
                            ApiResponse.Error("-1", errorMessage, lVarJsonStringResult, ex)
                        }
                    }
                }
            } catch (ex: Exception) {
                // Failures while executing or reading the request give code "-1" without a body,
                // because none was read.
                ex.printStackTrace()
                val errorMessage = lVarContext.getString(R.string.msg_errore_generico)
                ApiResponse.Error("-1", errorMessage)
            }

            val state: MapsInfoState = when (result) {
                is ApiResponse.Success -> {
                    // If any level of the nested chain is null, sedi becomes an empty list instead
                    // of keeping the old one.
                    viewModel.getState().copy(
                        isLoading = false,
                        sedi = result.data.risposta?.sportelliSede?.sedi?.sedi?.sede ?: emptyList(),
                    )
                }

                is ApiResponse.Error -> {
                    // An error keeps the previous sedi and only stops loading.
                    viewModel.getState().copy(
                        isLoading = false,
                    )
                }
            }
            // Assigning the value pushes the new state to collectors of stateFlow.
            viewModel.stateFlow.value = state
        } catch (ex: Exception) {
            // Exceptions here are only printed, so callers of invoke never see them.
            ex.printStackTrace()
        }
    }
}
