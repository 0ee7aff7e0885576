/*
 * Immutable snapshot of a profile screen: loading and logout-request flags, two optional HTTP
 * status results, and a generic error flag with an optional message.
 */
package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import io.ktor.http.HttpStatusCode
import java.io.Serializable

@Keep
data class ProfileScreenState(

    val isLoading: Boolean = false,

    val isLogoutRequestStarted: Boolean = false,

    val resultPassi: HttpStatusCode? = null,

    val resultGateway: HttpStatusCode? = null,

    val isErroreGenerico: Boolean = false,

    val error: String? = null
) : Serializable
