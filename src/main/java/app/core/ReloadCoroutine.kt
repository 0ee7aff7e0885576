/*
 * Suspend function object that, when run, calls q33.l with scope and a FlowValueCollector over
 * repository.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ReloadCoroutine(
    val scope: FlowValue,
    val repository: ListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        q33.l(scope, FlowValueCollector(repository, null))
    }
}
