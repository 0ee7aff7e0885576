package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Copies [source] into both sinks chunk by chunk until the source is closed.
 * On failure the error is propagated to the source and both sinks.
 */
suspend fun CoroutineScope.pipeCopy(
    source: IntOffsetValue,
    firstSink: TransferClient,
    secondSink: TransferClient
) {
    // The buffer goes back to the pool in finally on every path.
    val buffer = bufferPool.borrow()

    try {
        while (!source.isClosed()) {
            val n = Coroutines.readAvailable(source, buffer, buffer.size)
            if (n > 0) {
                // Both sinks write the same n bytes from the shared buffer at once; the next read
                // waits for both, so the buffer is never overwritten mid-write.
                listOf(
                    async { writeChunk(firstSink, buffer, n) },
                    async { writeChunk(secondSink, buffer, n) }
                ).awaitAll()
            }
        }


        // A source closed with a cause counts as failure and goes to catch.
        source.closedCause()?.let { throw it }
    } catch (t: Throwable) {
        source.cancel(t)
        firstSink.cancel(t)
        secondSink.cancel(t)
    } finally {
        bufferPool.recycle(buffer)
        // Sinks are closed on every path, after cancel on failure.
        firstSink.close()
        secondSink.close()
    }
}
