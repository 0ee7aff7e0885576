/*
 * Copies the source into the writer's channel with no byte limit. If the copy fails or is
 * cancelled, the HTTP response is cancelled with that cause and the error is rethrown.
 */
package app.core

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel

private suspend fun WriterScope.TimedReceiveJob(
    source: ByteReadChannel,
    response: HttpResponse,
) {
    try {
        source.copyTo(channel, Long.MAX_VALUE)
    } catch (e: CancellationException) {
        response.cancel(e)
        throw e
    } catch (e: Throwable) {
        // Other errors are wrapped so that response.cancel receives a CancellationException.
        response.cancel(CancellationException("Receive failed", e))
        throw e
    }
}
