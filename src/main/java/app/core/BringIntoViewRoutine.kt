/*
 * Asks a viewport node to scroll a child's bounds into view, and suspends until that request is
 * resumed, cancelled or dropped. If the bounds are null or already fully visible, it returns at
 * once. Otherwise a BringRequest holding the bounds provider and the continuation is put into the
 * node's request queue. The queue is ordered by containment, and queued requests whose bounds
 * neither hold the new bounds nor lie inside them are cancelled. The node's animation is then
 * started if it is not already running.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BringIntoViewRoutine(private val parent: BringIntoViewHost, private val rect: ChildCoordinates, private val callback: () -> Any?) {
    suspend fun run() {
        val node: ViewportNode = parent.contentNode
        val boundsProvider = BoundsProvider(parent, rect, callback)
        // The provider is called again inside the suspend block, so the bounds checked here only
        // decide whether to suspend at all.
        val bounds = boundsProvider.invoke() as Bounds?
        if (bounds != null && !node.isFullyVisible(bounds, node.viewportSize)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = BringRequest(boundsProvider, continuation)
                val queue: RequestQueue = node.requestQueue
                // The bounds are re-read here, and if they have become null the caller resumes at
                // once without being queued.
                val currentBounds = boundsProvider.invoke() as Bounds?
                if (currentBounds == null) {
                    continuation.resume(Unit)
                } else {
                    // The cancellation handler is registered before the request is inserted, so
                    // cancelling the caller hands this queue and request to CancellationCallback.
                    continuation.invokeOnCancellation(CancellationCallback(17, queue, request))
                    val vector: ObjectVector = queue.requests
                    // Equals vector.size - 1, so an empty queue gives -1 and skips the walk, and
                    // the request is then inserted at index 0.
                    var vecIndex = IntRange(0, vector.size - 1).last
                    run insert@{
                        if (vecIndex >= 0) {
                            // Walk the queue from the newest request backwards
                            while (true) {
                                // Queued requests whose provider now returns null are skipped and
                                // do not affect where the new request goes.
                                val searchBounds = (vector.content[vecIndex] as BringRequest).boundsProvider.invoke() as Bounds?
                                if (searchBounds != null) {
                                    val intersection = currentBounds.intersect(searchBounds)
                                    // An intersection equal to the new bounds means the new rect
                                    // lies inside the queued one. For example, new 10..20 inside
                                    // queued 0..50 gives 10..20, so the request is inserted just
                                    // after it.
                                    if (intersection == currentBounds) {
                                        // Queue the request right behind the one containing it
                                        vector.add(vecIndex + 1, request)
                                        return@insert
                                    }
                                    // The queued rect is not inside the new one, so the two only
                                    // partly overlap or are disjoint. Every request from this
                                    // index to the end of the queue is cancelled, newest first.
                                    if (intersection != searchBounds) {
                                        val cancellationException = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                        var size = vector.size - 1
                                        if (vecIndex <= size) {
                                            while (true) {
                                                (vector.content[size] as BringRequest).continuation.cancel(cancellationException)
                                                if (size == vecIndex) {
                                                    break
                                                }
                                                size--
                                            }
                                        }
                                    }
                                }
                                // If the walk reaches the front without finding a containing
                                // request, the request is inserted at index 0.
                                if (vecIndex == 0) {
                                    break
                                }
                                vecIndex--
                            }
                        }
                        vector.add(0, request)
                    }
                    if (!node.isAnimating) {
                        node.startAnimation()
                    }
                }
            }
        }
    }
}
