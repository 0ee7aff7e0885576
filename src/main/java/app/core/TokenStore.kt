package app.core

import android.content.Context
import io.ktor.client.HttpClient

/**
 * The client of the smart-TV login's token call: the Ktor client it sends with, the context its
 * messages come from, the log tag.
 */
class TokenStore(val context: Context) {
    val tag = "TokenStore"
    val httpClient: HttpClient by lazy { HttpClient(HttpClientSetup(12)) }
}
