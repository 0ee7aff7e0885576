/*
 * Kotlinx-serializable record pairing an endpoint with a stored response body, its status code,
 * content type and timestamp.
 */
package it.inps.mobile.network

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CacheEntry(
    val endpoint: String,
    val responseBody: String,
    val statusCode: Int,
    val contentType: String,
    val timestamp: Long
)
