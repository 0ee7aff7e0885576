/*
 * Performs HTTP requests and returns the string body, with an optional response cache keyed by a
 * method name. fetch first tries the cache, then sends the request with the caller's headers,
 * rejects bodies that show the login page, and stores cacheable bodies for later calls.
 */
package app.core

import android.content.Context
import android.os.Build
import it.inps.mobile.app.utils.NetworkUtils.CacheEntry
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HtmlFetcher {

  suspend fun fetchWithCache(context: Context, url: String, headers: Map<String, String> = emptyMap(), servizioDaCookie: String): String =
      fetch(context, RequestMethod.DEFAULT, url, headers, servizioDaCookie, useCache = true, cacheTTL = 86_400_000L)

  @JvmStatic
  fun cacheFileName(context: Context, originalUrl: String): String {
    val cf = PreferencesHelper.getPreferences(context, "Impostazioni").getString("textCFperservizi", "")
    // String.hashCode can be negative, so the name may begin with a minus sign, and a different
    // stored textCFperservizi value gives a different file for the same URL.
    return "${originalUrl}_$cf".hashCode().toString() + ".encrypted"
  }

  suspend fun fetch(context: Context, method: RequestMethod, url: String, headers: Map<String, String>, servizioDaCookie: String, requestBody: String = "", useCache: Boolean, cacheTTL: Long = 86_400_000L): String {

    val client = HttpClientFactory.create(CalendarioLambda(25, context, servizioDaCookie))
    if (useCache && Build.VERSION.SDK_INT >= 23) {
      // Serve a still valid cached response for this method, if there is one
      val methodName = headers["Metodo"] ?: url.substringAfterLast("/", url)
      val cached: CacheEntry? = withContext(Dispatchers.IO) { CacheReader.read(context, methodName, cacheTTL) }
      if (cached != null) return cached.responseBody
    }

    val requestHeaders = HttpHeadersBuilder(11).apply {
      for ((key, value) in headers) append(key, value)
      append("srcPortal", requestBody)
    }.build()

    val callback = CallbackAdapter(24, method)
    val resp = HttpCall.fetch(client, url, requestHeaders, false, callback)

    val bodyType = try { typeOf<String>() } catch (e: Throwable) { null }
    val body = resp.call.readBody(ResponseType(String::class, bodyType)) as String

    if (body.contains("<title>INPS - Autenticazione</title>")) {
      throw SessionExpiredException(0)
    }

    if (!body.contains("<segnalazione>") && useCache && Build.VERSION.SDK_INT >= 23) {
      val methodName = headers["Metodo"] ?: url.substringAfterLast("/", url)
      withContext(Dispatchers.IO) { CacheWriter.write(methodName, body, context) }
    }

    return body
  }
}
