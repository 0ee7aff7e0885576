/*
 * Wraps a Poller so that each invocation runs exactly one poll call.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PollingCoroutine(
    val source: Poller,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.poll()
    }
}
