package it.inps.mobile.app.home.viewmodel

import androidx.annotation.Keep
import app.core.HttpStatus
import java.io.Serializable

/**
 * Immutable screen state; the defaults describe an idle screen with no logout, result or error
 * yet.
 */
@Keep
data class ProfileScreenState(

    val isLoading: Boolean = false,

    val isLogoutRequestStarted: Boolean = false,

    val resultPassi: HttpStatus? = null,

    val resultGateway: HttpStatus? = null,

    val isErroreGenerico: Boolean = false,

    val error: String? = null
) : Serializable
