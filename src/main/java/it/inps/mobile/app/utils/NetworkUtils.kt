package it.inps.mobile.app.utils

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

class NetworkUtils {

    /**
     * Voce di cache con la risposta di un endpoint e il momento in cui è stata salvata.
     */
    @Keep
    @Serializable
    data class CacheEntry(
        val endpoint: String,
        val responseBody: String,
        val timestamp: Long
    )
    
}
