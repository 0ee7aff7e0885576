package app.core

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

/**
 * The splash's Ktor client (kind 16): no request logging.
 */
class HttpClientSetup(private val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(p1: HttpClientConfig<*>) {
        p1.install(Logging) {
            level = LogLevel.NONE
        }
    }
}
