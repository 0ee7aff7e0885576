package app.core

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Copies [source] into both sinks chunk by chunk until the source is closed.
 * On failure the error is propagated to the source and both sinks.
 */
suspend fun CoroutineScope.pipeCopy(
    source: ByteReadChannel,
    firstSink: ByteChannel,
    secondSink: ByteChannel
) {
    // The buffer goes back to the pool in finally on every path.
    val buffer = ByteArrayPool.borrow()

    try {
        while (!source.isClosedForRead) {
            val n = source.readAvailable(buffer, 0, buffer.size)
            if (n > 0) {
                // Both sinks write the same n bytes from the shared buffer at once; the next read
                // waits for both, so the buffer is never overwritten mid-write.
                listOf(
                    async { firstSink.writeFully(buffer, 0, n) },
                    async { secondSink.writeFully(buffer, 0, n) }
                ).awaitAll()
            }
        }


        // A source closed with a cause counts as failure and goes to catch.
        source.closedCause?.let { throw it }
    } catch (t: Throwable) {
        source.cancel(t)
        firstSink.cancel(t)
        secondSink.cancel(t)
    } finally {
        ByteArrayPool.recycle(buffer)
        // Sinks are closed on every path, after cancel on failure.
        firstSink.close()
        secondSink.close()
    }
}
