/*
 * Runs the given suspending block with the calling CoroutineScope as its receiver.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.receiverCoroutine(block: suspend CoroutineScope.() -> Unit) {
    block()
}
