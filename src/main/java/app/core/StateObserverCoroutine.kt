/*
 * Builds a flow from the state holder and feeds each emission into a collector tied to the
 * animatable and the given scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class StateObserverCoroutine(
    private val stateHolder: MutableStateHolder2,
    private val animatable: AngleAnimatable
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = createCompositionScope(StateLambda(16, stateHolder))
        val collector = FlowCollectorWrapper(5, animatable, scope)
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(collector)
    }
}
