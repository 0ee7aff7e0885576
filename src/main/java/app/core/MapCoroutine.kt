/*
 * Waits for the map view to hand over its MapController, then applies a SportelliScreenContent
 * slot through a CompositionSession bound to that controller and view. The session stays alive
 * until the calling coroutine is cancelled. The function must run on the main thread, which
 * ThreadChecks.checkMainThread enforces before the map is requested.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.suspendCoroutine

suspend fun CoroutineScope.mapCoroutine(mapView: MapHostView, parentComposition: CompositionParent,
                                        config: MapContentConfig, flags: Int,
                                        firstState: ObservedState, secondState: ObservedState,
                                        thirdState: ObservedState, fourthState: ObservedState,
                                        fifthState: ObservedState, sixthState: ObservedState): Nothing
{
    val content = ComposableSlot(
        102586552,
        SportelliScreenContent(config, flags, firstState, secondState, thirdState, fourthState, fifthState, sixthState),
        true
    )

    // Suspends until the continuation held by ResultListener is resumed; if it never is, nothing
    // after this point runs.
    val map = suspendCoroutine<MapController> { continuation ->
        val listener = ResultListener(continuation)
        ThreadChecks.checkMainThread("getMapAsync() must be called on the main thread")
        // hand the listener to the map delegate, or queue it until the delegate exists
        val holder = mapView.delegateHolder
        val delegate = holder.delegate as MapDelegate?
        if (delegate != null) {
            delegate.requestMap(listener)
        } else {
            (holder.pendingCallbacks as ArrayList<Any?>).add(listener)
        }
    }
    val binding = MapBinding(map, mapView)
    val session = CompositionSession(parentComposition, binding)
    session.apply(content)
    try {
        // Never returns normally, hence the Nothing return type; cancelling the coroutine lands in
        // finally, which disposes the session.
        awaitCancellation()
    } finally {
        session.dispose()
    }
}
