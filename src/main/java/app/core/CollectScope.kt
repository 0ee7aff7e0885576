package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a scoped block that turns [producer] into a flow and collects it,
 * handing the values to [action] within the receiving scope.
 */
fun <T> collectScope(producer: () -> T, action: suspend (T) -> Unit): suspend CoroutineScope.() -> Unit = {
    val state = CollectorState()
    producerFlow(producer).collect(ScopedCollector(state, this, action, 0))
}
