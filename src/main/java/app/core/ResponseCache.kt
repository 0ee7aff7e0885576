package app.core

import android.content.Context
import io.ktor.http.HttpStatusCode
import it.inps.mobile.network.CacheEntry
import kotlinx.serialization.json.Json

/**
 * Keeps one answer of the portal's REST calls (body, status, content type, time) in the private
 * "cache" preferences, under the method name followed by the cache key.
 */
fun saveResponseCache(
    context: Context,
    metodo: String,
    cacheKey: String,
    body: String,
    status: HttpStatusCode,
    contentType: String
) {
    val entry = CacheEntry(metodo, body, status.value, contentType, System.currentTimeMillis())
    context.getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
        .putString(metodo + cacheKey, Json.encodeToString(CacheEntry.serializer(), entry))
        .apply()
}
