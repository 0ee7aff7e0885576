package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel

private suspend fun ItemScope2.TimedReceiveJob(
    source: IntOffsetValue,
    response: HttpResponseBase,
) {
    try {
        source.copyTo(channel, Long.MAX_VALUE)
    } catch (e: CancellationException) {
        response.cancel(e)
        throw e
    } catch (e: Throwable) {
        response.cancel(CancellationException("Receive failed", e))
        throw e
    }
}
