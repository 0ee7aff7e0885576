package app.core

class SendCountLimiter(val client: HttpClient) : Executor2 {
    var sendCount = 0
    var lastCall: HttpCall? = null

    override suspend fun execute(request: HttpRequestBuilder): HttpCall {
        // The previous call is cancelled first, so only the latest call stays active.
        lastCall?.let { Coroutines2.cancel(it, null) }
        // The counter never resets, so the 21st send on this instance throws.
        if (sendCount >= 20) throw ClientStateException("Max send count 20 exceeded. Consider increasing the property maxSendCount if more is required.", 8)
        sendCount++
        val result = client.sendPipeline.execute(request, request.body)
        val call = result as? HttpCall
            ?: throw IllegalStateException("Failed to execute send pipeline. Expected [HttpClientCall], but received $result")
        lastCall = call
        return call
    }
}
