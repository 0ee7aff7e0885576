/*
 * Collects scope.events into a fresh list through an EventCollector tied to coroutineScope and
 * impl.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class CollectFlowContinuation(private val scope: ScopeHolder, private val impl: ResizeAnimator) {


    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val items = ArrayList<Any>()
        scope.events.collect(EventCollector(items, coroutineScope, impl, 2))
    }
}
