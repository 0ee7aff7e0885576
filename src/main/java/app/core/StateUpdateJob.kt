package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Forwards everything the reducer produces in this scope to the producer.
 */
private suspend fun CoroutineScope.StateUpdateJob(
    producer: ValueProducer,
    reducer: StateReducer,
) {
    val values = reducer.produceIn(this)
    forwardAll(producer, values, true)
}
