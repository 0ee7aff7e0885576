/*
 * Sends requests through the client's send pipeline and allows at most 20 sends per instance, so
 * the 21st throws SendCountExceedException.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.SendCountExceedException
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.cancel

class SendCountLimiter(val client: HttpClient) : Sender {
    var sendCount = 0
    var lastCall: HttpClientCall? = null

    override suspend fun execute(request: HttpRequestBuilder): HttpClientCall {
        // The previous call is cancelled even when this send is then rejected by the limit.
        lastCall?.let { it.cancel(null) }
        if (sendCount >= 20) throw SendCountExceedException("Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.")
        sendCount++
        val result = client.sendPipeline.execute(request, request.body)
        // Any pipeline result other than an HttpClientCall throws IllegalStateException.
        val call = result as? HttpClientCall
            ?: throw IllegalStateException("Failed to execute send pipeline. Expected [HttpClientCall], but received $result")
        lastCall = call
        return call
    }
}
