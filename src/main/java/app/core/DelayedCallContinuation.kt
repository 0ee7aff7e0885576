/*
 * Suspend function object that, when invoked, sends host.controller to the stored position and
 * ignores its scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DelayedCallContinuation(
    val host: PositionHost,
    val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.controller.goTo(position)
    }
}
