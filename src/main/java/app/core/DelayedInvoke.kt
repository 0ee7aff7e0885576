/*
 * Waits 16 ms, then calls the wrapped block with the current System.nanoTime reading and returns
 * its result.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Represents delayed update. */
class DelayedInvoke(private val block: (Long) -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        delay(16L)
        val frameTimeNanos = System.nanoTime()
        return block(frameTimeNanos)
    }
}
