package it.inps.spid.model

import java.io.Serializable

/**
 * How a SPID sign-in ended; [spidResponse] holds the session cookies on SUCCESS.
 */
data class SpidResult(val spidEvent: SpidEvent, val spidResponse: SpidResponse? = null) : Serializable {

    /** The callers branch on the ordinal: keep this order. */
    enum class SpidEvent {
        GENERIC_ERROR,
        NETWORK_ERROR,
        SESSION_TIMEOUT,
        SPID_CONFIG_ERROR,
        SUCCESS,
        USER_CANCELLED
    }
}
