/*
 * Handles the PIN and session side of login. It reads and stores JWS, UUID and PIN entries in the
 * "Impostazioni" preferences, and posts unlock and set-PIN requests. Each request URL is read from
 * endpoint.properties in app-private storage, with a fixed default when the key is missing, blank
 * or unreadable. loginMobile posts a form, sorts the reply into an ApiResponse and maps that to an
 * AuthResult, while setPin posts form fields and parses the XML reply with a handler, trying a
 * second one on a SAX failure. Both log the request only after subtracting the secretParams keys
 * from the logged map.
 */
package app.core

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.utils.newAuth.AuthResult
import it.inps.mobile.app.utils.newAuth.Response
import it.inps.mobile.network.ApiResponse
import java.io.IOException
import java.util.Calendar
import java.util.HashMap
import java.util.Properties
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.xml.sax.SAXException

object SessionChecker {

    // Parametri che non devono finire nei log
    private val secretParams = setOf("token", "pinSblocco", "JWS")

              ////////////////////////////////////
             ///////       utils       //////////
            ////////////////////////////////////

    // Esegue ClearUserPinCoroutine sul dispatcher IO
    suspend fun initSession(activity: Activity) {
        // The ClearUserPinCoroutine instance is passed as the block, so it runs on the IO
        // dispatcher and initSession suspends until it completes.
        withContext(Dispatchers.IO, ClearUserPinCoroutine(activity))
    }

    /**
     * Recupera il JWS dalle Preferences solo se creato da meno di 90 giorni.
     */
    fun getValidJws(context: Context): String {
        // This reads jws_token and its creation time, which are different keys from the jws entry
        // that loadOrFetchJws reads and writes.
        val key = PreferencesHelper.getPreferences(context, "Impostazioni")
        val creationTime = key.getLong("jws_token_creation_time",0L)
        // With no stored creation time the default 0L makes the difference the whole epoch time,
        // thousands of days, so "" is returned. A token saved 30 days ago gives 30 and is
        // returned.
        val days = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis() - creationTime)

        // toDays truncates, so 89 days and 23 hours counts as 89 and passes, while exactly 90 days
        // returns "".
        return if (days< 90) {
            key.getString("jws_token",null) ?: ""
        }else{
            ""
        }
    }


    /**
     * Controlla se l'utente ha un PIN memorizzato.
     */
    fun hasUserPin(context: Context): Boolean {
        val key = PreferencesHelper.getPreferences(context, "Impostazioni")
        val pin = key.getString("user_pin",null)
        // A missing, empty or whitespace-only stored PIN all count as no PIN.
        if(pin.isNullOrBlank()){
            return false
        }else{
            return true
        }
    }


              //////////////////////////////////
             ///// Chiamate REST  /////////////
            //////////////////////////////////


    suspend fun loadOrFetchJws(activity: Activity): String {
        val key = PreferencesHelper.getPreferences(activity, "Impostazioni")
        // A missing key becomes "", so only the blank check below decides whether to fetch.
        var jws = key.getString("jws",null)?: ""

        // Se non trovato, lo recupera con retry e lo salva
        if (jws.isNullOrBlank()) {
            // The predicate accepts only non-blank results. The supplier yields "" when
            // activityCoroutine() or its jws is null. Whatever value comes back is stored below
            // without another check.
            jws = NavigationManager.retryWithBackoff(
                3,
                100L,
                1000L,
                2.0,
                { result: String -> result.isNotBlank() },
                { activity.activityCoroutine()?.jws ?: "" }
            )
            // Salva il JWS
            val editor = key.edit()
            // The value goes under the same jws key read above, so once a non-blank value is
            // stored, later calls skip the fetch.
            editor.putString("jws", jws)
            editor.commit()
            editor.apply()
        }

        return jws
    }


    /**
     * Recupera o genera un UUID. Se non esiste nelle Preferences, viene creato e salvato.
     *
     * @return L'UUID esistente o appena creato.
     */
    fun getOrCreateUuid(context: Context): String {
        val key = PreferencesHelper.getPreferences(context, "Impostazioni")

        var uuid =key.getString("uuid",null)?:""
        if (uuid.isBlank()) {

            // A random UUID is created only when none is stored, so the same identifier is
            // returned on every later call.
            uuid = UUID.randomUUID().toString()
            val editor = key.edit()
            editor.putString(
                "uuid",
                uuid
            )
            editor.commit()
            editor.apply()
        }
        return uuid
    }


    /**
     * Chiamata MobileCheckLoginUnlock: invia i dati di sblocco e traduce la risposta in un [AuthResult].
     */
    suspend fun loginMobile(context :Context,authRepository: TokenStore, cf:String, uuid:String, token:String, pinSblocco:String,jws:String, credentials: AuthCredentials) :AuthResult{
        // The APP_VERSION placeholder in the string resource is replaced with the literal version
        // before the ping.
        InpsHttpClient.pingLogin(context.getString(R.string.piwik_chiamata_mobile_check_login_unlock)
            .replace("APP_VERSION", "4.1.3"))
        // A missing file or a read error is caught and gives "". A missing key gives null, which
        // also becomes "". Either way the default URL below is used.
        val property = try {
            context.openFileInput("endpoint.properties").use {
                Properties().apply {
                    load(it)
                }.getProperty("endpoint_passi_loginmobiletoken")
            }?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val endpoint = if (property.isBlank()) "https://api.example/PassiWeb/MobileCheckLoginUnlock" else property

        // Aggiungi i parametri specifici per MobileCheckLoginUnlock
        val params= HashMap<String, String?>()
        // This map feeds ParamsTask and the log lines. The request body is built separately below
        // from the same values.
        params["CF"]= cf
        params["UUID"] = uuid
        params["token"] = token
        params["pinSblocco"] = pinSblocco
        params["JWS"] = jws
        params["tipoAutenticazione"] = credentials.authenticationType
        ParamsTask().run(context, ParamsConsumer(params, 0))
        HashMap<String, String?>()["INPS_PDA_ANDROID"] = "4.1.3"

        try {
            // Despite its name, this holds the form fields. submitForm sends them in the body
            // because the encode-in-query argument is false for a POST.
            val httpMethod = parameters { append("CF", cf); append("UUID", uuid); append("token", token); append("pinSblocco", pinSblocco); append("JWS", jws); append("tipoAutenticazione", credentials.authenticationType) }
            // Because this starts non-empty, the check below keeps it, and every successful body
            // goes down the xml branch of the when.
            var contentType = "application/xml"
            val method = HttpMethod.Post
            val finalUrl = endpoint
            if (finalUrl.isEmpty()) {
                throw Exception("Endpoint non specificato")
            }
            val repository = authRepository
            val requestBody = ""
            val cacheKey = ""
            // With useCache false, the cache-saving branch below is skipped.
            val useCache = false

            val apiResponse = try {
                val response = repository.httpClient.submitForm(
                    finalUrl,
                    httpMethod,
                    method == HttpMethod.Get,
                    { this.method = method }
                )

                // Content-Type dalla risposta solo se non già noto
                if (contentType.isEmpty()) {
                    contentType = response.contentType()?.withoutParameters()?.toString() ?: "application/json"
                }

                val status = response.status
                val body = response.bodyAsText(Charsets.UTF_8)
                // No "Metodo" field is appended, so the name is the URL's last segment. For the
                // default URL that gives "MobileCheckLoginUnlock". It is used only when saving to
                // the cache.
                val metodo = httpMethod.get("Metodo") ?: finalUrl.substringAfterLast("/", finalUrl)
                Log.d(repository.tag, "HandleResponse senza risposta in cache")

                // A 2xx body is checked first for an error payload, then for an expired session,
                // and only then parsed. Other statuses are turned into an error without the raw
                // body.
                if (status.isSuccess()) {
                    if (ResponseUtils.isErrorResponse(body, contentType)) {
                        val error = ResponseUtils.parseError(repository.context, body, contentType)
                        ApiResponse.Error(error.code, error.message, body)
                    } else {
                        if (ResponseUtils.isSessionExpired(body)) {
                            val message = repository.context.getString(R.string.msg_sessione_utente_terminata)
                            // This code string must match the one tested when mapping to
                            // AuthResult, or an expired session would map to null.
                            ApiResponse.Error("SESSIONE_UTENTE_TERMIANTA", message, body)
                        } else try {
                            // ignoreUnknownKeys lets replies with extra fields still decode into
                            // Response.
                            val json = Json { ignoreUnknownKeys = true }
                            val parsedData = when {
                                contentType.contains("json", ignoreCase = true) -> json.decodeFromString(Response.serializer(), body)

                                contentType.contains("xml", ignoreCase = true) -> {
                                    println("Before XML parsing: " + body)
                                    ResponseUtils.xml.decodeFromString(
                                        Response.serializer(),
                                        body
                                    ).also { parsed ->
                                        if ((repository.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                            // The parsed object is printed only on debuggable
                                            // builds.
                                            println("Parsed result: $parsed")
                                        }
                                    }
                                }

                                else -> json.decodeFromString(Response.serializer(), body)
                            }

                            if (useCache && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if ((repository.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                    Log.d(repository.tag + "-Cache", "Risposta salvata in cache -> " + body)
                                }
                                Log.d(repository.tag, "(SalvaCache) cacheKey: " + cacheKey)
                                saveResponseCache(repository.context, metodo, cacheKey, body, status, contentType)
                            }

                            ApiResponse.Success(parsedData, body)
                        } catch (e: Exception) {
                            Log.e("handleResponse()", "Errore di parsing: " + e.message)
                            val message = repository.context.getString(R.string.msg_errore_generico)
                            ApiResponse.Error("-1", message, body, e)
                        }
                    }
                } else {
                    val error = ResponseUtils.parseError(repository.context, body, contentType)
                    ApiResponse.Error(error.code, error.message)
                }
            } catch (e: Exception) {
                // Any failure in the request or while reading the body becomes a "-1" error
                // without raw data. Below, that maps to null.
                e.printStackTrace()
                val message = repository.context.getString(R.string.msg_errore_generico)
                ApiResponse.Error("-1", message)
            }

            // Success maps by codice. An error carrying the session code maps to a segnalazione
            // result. Every other error maps to null.
            val handleResponse: AuthResult? = when (apiResponse) {
                is ApiResponse.Success<*> -> {
                    val parsedData = apiResponse.data as Response
                    // Rimozione CF dai log
                    params.remove("CF")
                    // After CF is removed and secretParams is subtracted, only UUID and
                    // tipoAutenticazione remain of the keys set here.
                    Timber.i(
                        LogEntry.build(
                            screen = "rA1/loginMobile",
                            endpointOrUrl = endpoint + "params:" + (params - secretParams),
                            response = apiResponse.rawData ?: ""
                        )
                    )
                    // codice "0" sets isSuccess and "10" sets isPinScaduto. Any other code leaves
                    // both false and passes descrizione on as the error.
                    AuthResult(
                        isSuccess = parsedData.codice == "0",
                        isPinScaduto = parsedData.codice == "10",
                        error = parsedData.descrizione,
                    )
                }

                is ApiResponse.Error -> {
                    if (apiResponse.codice == "SESSIONE_UTENTE_TERMIANTA") {
                        params.remove("CF")
                        Timber.i(
                            LogEntry.build(
                                screen = "rA1/loginMobile",
                                endpointOrUrl = endpoint + "params:" + (params - secretParams),
                                response = apiResponse.rawData ?: ""
                            )
                        )
                        AuthResult(
                            isSuccess = false,
                            isSegnalazione = true,
                            error = apiResponse.descrizione
                        )
                    } else {
                        null
                    }
                }
            }

            // A null result makes !! throw a NullPointerException. The catch below turns it into a
            // result with isSuccess and isSegnalazione both false.
            return handleResponse!!
        } catch (e: Exception) {
            // Rimozione CF dai log
            params.remove("CF")
            // This log entry carries the exception text in place of a response body.
            Timber.i(
                LogEntry.build(
                    screen = "rA1/loginMobile",
                    endpointOrUrl = endpoint + "params:" + (params - secretParams),
                    exception = e.toString()
                )
            )
            return AuthResult(
                isSuccess = false,
                isSegnalazione = false
            )
        }
    }


    suspend fun setPin(context: Context,
        pinSblocco: String,
        jws: String,
        token: String,
        uuid: String): String{
        // Same version substitution as in loginMobile, using the set-PIN resource string.
        InpsHttpClient.pingLogin(context.getString(R.string.piwik_chiamata_setPin).replace("APP_VERSION", "4.1.3"))
        // Parti dall'URL configurato, altrimenti quello predefinito
        val property = try {
            context.openFileInput("endpoint.properties").use {
                Properties().apply { load(it) }.getProperty("endpoint_passi_setpin")
            }?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val endpoint = if (property.isBlank()) "https://api.example/PassiFederazioneWEB/rest/setPin" else property

        val info: ApplicationInfo = context.applicationInfo

        // Nome dell'app: dalla risorsa se presente, altrimenti dall'etichetta non localizzata
        val nameId = info.labelRes
        // labelRes is 0 when the label is not a resource, so the plain label is used. A label
        // "App" gives str "App 4.1.3", which is passed to postForm.
        val description = if (nameId == 0) {
            info.nonLocalizedLabel.toString()
        } else {
            context.getString(nameId)
        }

        val str = description + " 4.1.3"
        // Only three fields go into the form. The token is handed to postForm separately, and
        // after secretParams is subtracted only UUID is logged.
        val params = HashMap<String, String?>()

        params["pinSblocco"] = pinSblocco
        params["JWS"] = jws
        params["UUID"] = uuid

        ParamsTask().run(context, ParamsConsumer(params, 1))

        var xmlResponseBody = ""
        // The success path returns directly from setPin, so failure only ever holds a caught
        // exception.
        val failure: Exception = try {
            xmlResponseBody = InpsHttpClient.postForm(endpoint, params, token, str, "")

            val responseHandler = ResponseXmlHandler(2)
            // XML parsing runs on the IO dispatcher. A SAXException raised here reaches the catch
            // chain below.
            withContext(Dispatchers.IO) {
                InpsHttpClient.parseXml(xmlResponseBody, responseHandler)
            }
            Timber.i(
                LogEntry.build(
                    screen = "rA1/setPin",
                    endpointOrUrl = endpoint + "params:" + (params - secretParams),
                    response = xmlResponseBody
                )
            )
            // The handler's parsed result is what callers get on success.
            return responseHandler.result
        } catch (e: IOException) {
            e
        } catch (e: SAXException) {
            // La risposta non è leggibile dall'handler principale: la si analizza con quello di riserva
            val fallbackHandler = SegnalazioneHandler()
            withContext(Dispatchers.IO) {
                try {
                    InpsHttpClient.parseXml(xmlResponseBody, fallbackHandler)
                } catch (e1: Exception) {
                    // neither handler reads it: the failure below is still logged and "" returned
                }
            }
            e
        } catch (e: SessionExpiredException) {
            e
        } catch (e: Exception) {
            e
        }

        val screen = "rA1/setPin"
        val endpointOrUrl = endpoint + "params:" + (params - secretParams)
        val exception = failure.toString()
        // This log line is built by hand in a screen, endpoint, response and exception layout, not
        // through LogEntry.build.
        Timber.i(
            "screen;" + screen + "|endpoint;" + endpointOrUrl + "|response;" + xmlResponseBody + "|exception;" + exception
        )

        // "" is what callers receive for every failure path.
        return ""
    }

}
