/*
 * Suspends until cancelled or resumed by an observer registered on owner, which holds the start
 * event, scope, mutex and block. The finally block cancels any job stored in jobHolder and
 * unregisters the observer, whichever way the wait ends.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun LifecycleStateWaiter(
    owner: DataRepository,
    minState: CoroutineContextHolder,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
): Unit {
    // A destroyed owner returns at once, with nothing registered.
    if (owner.currentState() === CoroutineContextHolder.DESTROYED) return
    val jobHolder = HolderState()
    val observerHolder = HolderState()
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            // Event that starts the block once the lifecycle reaches minState
            val event: EventType2? = when (minState.ordinal) {
                2 -> EventType2.ON_CREATE
                3 -> EventType2.ON_START
                4 -> EventType2.ON_RESUME
                else -> null
            }
            val minEvent = ResumeContinuation.forState(minState)
            val mutex = SimpleMutex()

            val observer = Holder3(event, jobHolder, scope, minEvent, continuation, mutex, block)

            observerHolder.value = observer
            owner.addObserver(observer)
        }
    } finally {
        (jobHolder.value as JobHandle?)?.cancel(null)
        (observerHolder.value as LifecycleListener?)?.let(owner::removeObserver)
    }
}
