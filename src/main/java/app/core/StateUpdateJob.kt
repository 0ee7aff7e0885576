package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.produceIn

/**
 * Forwards everything the reducer produces in this scope to the producer.
 */
private suspend fun CoroutineScope.StateUpdateJob(
    producer: FlowCollector<Any?>,
    reducer: Flow<Any?>,
) {
    val values = reducer.produceIn(this)
    producer.emitAll(values)
}
