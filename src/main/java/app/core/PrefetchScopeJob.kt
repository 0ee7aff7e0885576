/*
 * Splits a chunk at its pivot and builds head and tail slices from the chunk's origin. It then
 * starts a worker that runs the action on the head in the builder's client scope, and sends the
 * tail to the sink's output.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch

public class PrefetchScopeJob(
    private val builder: PluginBuilder,
    private val action: suspend (Chunk) -> Unit
) : suspend (ChunkSink, Chunk) -> Unit {
    override suspend fun invoke(sink: ChunkSink, chunk: Chunk) {
        val parts = splitChunk(chunk.pivot(), chunk)
        val head = parts.first
        val tail = parts.second

        val tailChunk = sliceOf(chunk.origin(), tail).build()
        val headChunk = sliceOf(chunk.origin(), head).build()

        val client = builder.client
        // Run the head part concurrently, falling back to the default element when the context has none
        val context = coroutineContext[ScopeElement.Key] ?: DefaultScopeElement
        client.launch(context, block = ChunkWorker(headChunk, action))

        // The launch is not awaited, so the tail is sent while the head may still be running.
        sink.output.send(tailChunk)
    }
}
