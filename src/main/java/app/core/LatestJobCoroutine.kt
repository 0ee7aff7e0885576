package app.core

import java.util.concurrent.atomic.AtomicReference

suspend fun latestJob(
    scope: CoroutineScope,
    producer: (CoroutineScope) -> Any?,
    slot: AtomicReference<LatestJob?>,
    collector: suspend (Any?) -> Any?
): Any? {
    val job = LatestJob(jobOf(scope.coroutineContext), producer(scope))
    // Swapping in first, then joining the previous handle, makes each call wait for the job it
    // replaced.
    val prev = slot.getAndSet(job)
    prev?.handle?.join()
    try {
        return collector(job.value)
    } finally {
        // Clear the slot unless another job has already replaced this one
        while (!slot.compareAndSet(job, null) && slot.get() === job) {
        }
    }
}
