/*
 * Network call outcome: Success wraps typed data, Error carries codice and descrizione; both can
 * keep the raw body.
 */
package it.inps.mobile.network

import androidx.annotation.Keep

sealed class ApiResponse {

    @Keep
    data class Success<T>(val data: T, val rawData: String? = null) : ApiResponse()

    @Keep
    data class Error(
        val codice: String,
        val descrizione: String,
        val rawData: String? = null,
        val exception: Exception? = null
    ) : ApiResponse()
}
